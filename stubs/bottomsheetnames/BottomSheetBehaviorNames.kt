// Names the minifier left for two members of Material's BottomSheetBehavior (package bottomsheetnames):
// N0 is its draggable flag (the sheets log it as "BOTTOMSHEET_DRRAGGABLE") and I(hideable) is
// setHideable, K(state) is setState. Kotlin callers import these; each hands on to the real member.
package bottomsheetnames

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** BottomSheetBehavior.isDraggable. */
var BottomSheetBehavior<*>.N0: Boolean
    get() = isDraggable
    set(value) {
        isDraggable = value
    }

/** BottomSheetBehavior.setHideable. */
fun BottomSheetBehavior<*>.I(hideable: Boolean) {
    isHideable = hideable
}

/** BottomSheetBehavior.setState. */
fun BottomSheetBehavior<*>.K(state: Int) {
    this.state = state
}
