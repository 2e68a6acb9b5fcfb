package callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The insets listener of a sheet body in InsetBottomSheetDialog (host types 1, 2 and 4 to 6,
 * [kind] 17 to 21, [host] the sheet): the body is padded at the top by the status bar and keeps
 * no bottom padding, so the sheet reaches the screen's lower edge.
 */
class ListenerCallback(val host: Any, val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, 0)
        return insets
    }
}
