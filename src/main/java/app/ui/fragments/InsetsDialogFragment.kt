package app.ui.fragments

import android.app.Dialog
import android.os.Bundle
import app.animation2.SheetDialog
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet

/**
 * A bottom sheet drawn edge to edge whose coordinator pads itself through MultiModeCallback mode 28.
 * Its dialog is SheetDialog kind 9, which sets the sheet's behavior ([mBottomSheetBehavior]) when
 * the window attaches.
 */
abstract class InsetsDialogFragment : BaseBottomSheet() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = SheetDialog(this, requireContext(), theme, 9)
}
