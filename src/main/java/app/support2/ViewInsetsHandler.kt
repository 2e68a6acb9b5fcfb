package app.support2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Insets listener by [kind]: 26 pads a sheet body (the family-plan sheet) at the top by the
 * status bar with no bottom padding; any other kind (27: a full screen's root) pads the top by
 * the status bar and the bottom by the navigation bar.
 */
class ViewInsetsHandler(val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val bottom = if (kind == 26) 0 else systemBars.bottom
        view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, bottom)
        return insets
    }
}
