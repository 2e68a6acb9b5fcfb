package app.common

import android.app.Dialog
import android.os.Bundle
import app.animation2.SheetDialog
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet

/**
 * A bottom sheet drawn edge to edge whose coordinator is padded below the status bar (InsetsHandler); SheetDialog's default kind.
 * Its dialog is SheetDialog kind -1 (its default branch), which sets the sheet's behavior ([mBottomSheetBehavior]) when
 * the window attaches.
 */
abstract class EdgeToEdgeBottomSheet : BaseBottomSheet() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = SheetDialog(this, requireContext(), theme, -1)
}
