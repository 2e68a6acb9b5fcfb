package app.sheets

import android.app.Dialog
import android.os.Bundle
import app.animation2.SheetDialog
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet

/**
 * A bottom sheet drawn edge to edge whose coordinator takes the system-bar insets through CallbackDispatcher kind 19.
 * Its dialog is SheetDialog kind 7, which sets the sheet's behavior ([mBottomSheetBehavior]) when
 * the window attaches.
 */
abstract class InsetsBottomSheet : BaseBottomSheet() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = SheetDialog(this, requireContext(), theme, 7)
}
