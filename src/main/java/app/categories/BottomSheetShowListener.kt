package app.categories

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.internal.u_2

/**
 * A sheet's dialog was shown ([kind] 7: the plan's recipe sheet): counts the showings in [shownCount]
 * and opens the sheet fully.
 */
class BottomSheetShowListener(val sheet: BottomSheetDialogFragment, val shownCount: u_2, val kind: Int) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        shownCount.element++
        val bottomSheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
