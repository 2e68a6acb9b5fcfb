package Ee

import android.content.DialogInterface
import android.widget.FrameLayout
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The show listener of a sheet's dialog (kind 1: the log-items sheet): once shown, the sheet takes
 * the dialog's bottom-sheet behaviour as its mBottomSheetBehavior and opens fully, with no
 * half-open peek.
 */
class j_2(
    private val sheet: BaseBottomSheet,
    private val dialog: BottomSheetDialog,
    val kind: Int,
) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface) {
        val container = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        // Open fully: the sheet's content fills the screen's height.
        container.layoutParams = container.layoutParams.apply { height = android.view.ViewGroup.LayoutParams.MATCH_PARENT }
        val behavior = BottomSheetBehavior.from(container)
        sheet.mBottomSheetBehavior = behavior
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
