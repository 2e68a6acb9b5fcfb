/*
 * Configures a bottom sheet's BottomSheetBehavior when its dialog is shown, with one branch per
 * kind. Each branch looks up the Material design_bottom_sheet container in the shown dialog. Kinds
 * 0 and 3 and the default store the behavior on the owner, expand it and lock dragging. Kind 1
 * stores it and sets a peek height, and kind 2 stretches the container to full height without
 * storing the behavior. The listener holds no state beyond the owner and kind passed in.
 */
package bottomsheets

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PriveRiaBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.notifications.NotificationsFragment
import android.view.View
import dialogs.SheetFragment
import app.dialogs2.PlanBottomSheetFragment

/**
 * Show listener whose kind fixes the owner type: 0 GeassBottomSheet, 1 NotificationsFragment, 2
 * SheetFragment, 3 PriveRiaBottomSheet, any other PlanBottomSheetFragment. A mismatched owner
 * makes onShow throw ClassCastException, and d must be a BottomSheetDialog.
 */
class SheetShowListener(
    val owner: BottomSheetDialogFragment,
    val kind: Int
) : DialogInterface.OnShowListener {

    override fun onShow(d: DialogInterface?) {
        when (kind) {
            0 -> {
                val dialog = d as BottomSheetDialog
                // bottomSheet!! throws NullPointerException if the dialog has no
                // design_bottom_sheet view.
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                (owner as GeassBottomSheet).mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                // The behavior is stored either way, but expanding and locking happen only while
                // the owner has a context.
                val displayMetrics = (owner as GeassBottomSheet).context?.resources?.displayMetrics
                if (displayMetrics != null) {
                    (owner as GeassBottomSheet).mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    (owner as GeassBottomSheet).mBottomSheetBehavior.isDraggable =
                        false
                }
            }
            1 -> {
                val dialog = d as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                (owner as NotificationsFragment).mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)

                // The peek height is 88% of the screen height in pixels, truncated: a 2,000 px
                // tall display gives 1,760 px. This branch leaves the state unchanged.
                owner.context?.resources?.displayMetrics?.let { displayMetrics ->
                    val width = (displayMetrics.heightPixels * 0.88).toInt()
                    (owner as NotificationsFragment).mBottomSheetBehavior.peekHeight = width
                }
            }
            2 -> {
                // Unlike the other branches, a missing container is skipped without an exception,
                // and the behavior is not saved on the owner.
                val dialog = d as BottomSheetDialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                if (bottomSheet != null) {

                    // The height is set to MATCH_PARENT and the params are reassigned so that the
                    // change takes effect on the container.
                    val layoutParams = bottomSheet.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.layoutParams = layoutParams
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // The peek height is the full screen height; requireActivity throws
                    // IllegalStateException if the fragment is detached.
                    behavior.peekHeight = (owner as SheetFragment).requireActivity().resources.displayMetrics.heightPixels
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }


            }
            3 -> {
                val dialog = d as BottomSheetDialog
                // Same steps as kind 0, with the owner cast to PriveRiaBottomSheet.
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                (owner as PriveRiaBottomSheet).mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                val displayMetrics = (owner as PriveRiaBottomSheet).context?.resources?.displayMetrics
                if (displayMetrics != null) {
                    (owner as PriveRiaBottomSheet).mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    (owner as PriveRiaBottomSheet).mBottomSheetBehavior.isDraggable =
                        false
                }
            }
            else -> {
                // Every kind other than 0 to 3 lands here, so an unlisted number is treated as a
                // PlanBottomSheetFragment owner.
                val dialog = d as BottomSheetDialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                (owner as PlanBottomSheetFragment).mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                val displayMetrics = (owner as PlanBottomSheetFragment).context?.resources?.displayMetrics
                if (displayMetrics != null) {
                    (owner as PlanBottomSheetFragment).mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    (owner as PlanBottomSheetFragment).mBottomSheetBehavior.isDraggable = false
                }
            }
        }
    }
}
