package app.animation2

import android.app.Dialog
import android.os.Bundle
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet

/**
 * A draggable bottom sheet that opens expanded with the screen's height (BaseBottomSheet.getScreenHeight) as its peek height, so a
 * drag down slides it away (SheetSlideCallback kind 0). Its dialog is SheetDialog kind 0, which sets
 * the sheet's behavior ([mBottomSheetBehavior]) when the window attaches.
 */
abstract class SlidingBottomSheet : BaseBottomSheet() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = SheetDialog(this, requireContext(), theme, 0)
}
