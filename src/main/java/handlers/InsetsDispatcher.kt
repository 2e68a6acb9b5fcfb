package handlers

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import plans.PlanHost

/**
 * The insets listener of the body of a [PlanHost] sheet (InsetBottomSheetDialog host type 11,
 * [kind] 19): padded at the top by the status bar, no bottom padding.
 */
class InsetsDispatcher(val host: PlanHost, val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, 0)
        return insets
    }
}
