package app.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The insets listener SheetDialog puts on a sheet's coordinator (also named InsetsModeListener and
 * InsetsHandler by its callers): the coordinator is padded below the status bar and gets no bottom
 * padding, so the sheet reaches the bottom edge; the insets go on to the sheet's own views (which
 * keep the navigation bar clear). [mode] is the caller's number for the sheet; the padding is the
 * same for every sheet.
 */
class ModeInsetsListener(val mode: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, 0)
        return insets
    }
}
