package app.dialog

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The buttons of ComposeFragment's discard confirmation; kind picks the button. Kinds 1 (the back
 * key's "ok") and 4 (the slide's "cancel") leave the sheet, discarding it; kinds 2 (the back key's
 * "cancel") and 3 (the slide's "stay") keep it: the alert is closed and the sheet can be dragged
 * and hidden again, back at its expanded state.
 */
class DialogCallback(private val target: ComposeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        target.isDialogShown = false
        when (kind) {
            1, 4 -> target.dismiss()
            else -> target.bottomSheetBehavior?.let {
                it.isHideable = true
                it.isDraggable = true
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
