package app.onboarding.weight

import android.app.Dialog
import android.os.Bundle
import app.animation2.SheetDialog
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet

/**
 * A value picker sheet drawn edge to edge whose coordinator takes the insets through CallbackDispatcher kind 26.
 * Its dialog is SheetDialog kind 12, which sets the sheet's behavior ([mBottomSheetBehavior]) when
 * the window attaches.
 */
abstract class ValuePickerBottomSheet : BaseBottomSheet() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = SheetDialog(this, requireContext(), theme, 12)
}
