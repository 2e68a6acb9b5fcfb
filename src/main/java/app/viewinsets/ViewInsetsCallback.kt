package app.viewinsets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.dialogs2.ComposeFragment

/**
 * The insets listener of the compose sheet's coordinator ([coordinator], SheetDialog kind 19): it
 * is padded below the status bar and gets no bottom padding; the compose content gets the insets.
 * [mode] is the caller's number for the sheet.
 */
class ViewInsetsCallback(val fragment: ComposeFragment, val coordinator: View, val mode: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        coordinator.setPadding(coordinator.paddingLeft, statusBars.top, coordinator.paddingRight, 0)
        return insets
    }
}
