package app.fullheight

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.animation2.SheetDialog
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet

/**
 * A draggable bottom sheet that opens expanded at the full screen height, drawn edge to edge (its
 * coordinator is padded below the status bar by [FullHeightInsetsListener]). Its dialog is
 * SheetDialog kind 14, which sets the sheet's behavior when the window attaches.
 */
abstract class FullHeightBottomSheet : BaseBottomSheet() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = SheetDialog(this, requireContext(), theme, 14)
}

/**
 * Pads the coordinator of [sheet]'s dialog below the status bar and gives it no bottom padding
 * (the sheet reaches the bottom edge); the insets go on to the children.
 */
class FullHeightInsetsListener(val sheet: FullHeightBottomSheet) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, 0)
        return insets
    }
}
