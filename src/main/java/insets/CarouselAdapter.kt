package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window insets of the team screens, chosen by kind. Kind 1 (the teams dashboard) keeps its content
 * below the status bar: the top padding becomes the system bars' top inset, the rest stays.
 */
class CarouselAdapter(private val screen: Any, private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (kind) {
            1 -> view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, view.paddingBottom)
            else -> view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, systemBars.bottom)
        }
        return insets
    }
}
