package common

import android.app.Dialog
import android.os.Bundle
import app.animation2.BottomSheetShowListener
import app.animation2.SheetDialog
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet

/**
 * A bottom sheet that opens expanded at the full screen height and can't be dragged: SheetDialog
 * kind 8 sets its behavior when the window attaches, and BottomSheetShowListener (its default
 * branch) expands it again each time it shows.
 */
abstract class ExpandedBottomSheet : BaseBottomSheet() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = SheetDialog(this, requireContext(), theme, 8)
        dialog.setOnShowListener(BottomSheetShowListener(this, -1))
        return dialog
    }
}
