package app.flows

import app.animation2.SheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A sheet dialog's answer to its exit question, 5: staying, so the sheet that was held open while
 * asking (not hideable, not draggable) can be dragged and hidden again, expanded.
 */
class SheetDialogActionLambda(
    private val dialog: SheetDialog,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        dialog.behavior.isHideable = true
        dialog.behavior.isDraggable = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return Unit
    }
}
