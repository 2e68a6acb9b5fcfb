package common

import android.app.Dialog
import android.os.Bundle
import app.animation2.BottomSheetShowListener
import app.animation2.SheetDialog
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet

/**
 * A bottom sheet that opens expanded at the full screen height and can't be dragged: SheetDialog
 * kind 8 sets its behavior when the window attaches, and BottomSheetShowListener (its default
 * branch) expands it again each time it shows. Its members are injected as BaseBottomSheet's are
 * (Hilt_BaseBottomSheet); the coach's feature sheet (bottomsheets.BaseBottomSheetFragment) is one.
 */
abstract class ExpandedBottomSheet : Hilt_BaseBottomSheet() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = SheetDialog(this, requireContext(), theme, 8)
        dialog.setOnShowListener(BottomSheetShowListener(this, -1))
        return dialog
    }
}
