package app.callbacks3

import android.app.Dialog
import android.os.Bundle
import app.animation2.SheetDialog
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet

/**
 * A full-height bottom sheet (expanded, not draggable) that also paints the status bar in the app's background colour (backgroundApp).
 * Its dialog is SheetDialog kind 16, which sets the sheet's behavior ([mBottomSheetBehavior]) when
 * the window attaches.
 */
abstract class StatusBarColorSheet : BaseBottomSheet() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = SheetDialog(this, requireContext(), theme, 16)
}
