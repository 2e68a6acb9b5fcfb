// Names the minifier left for Material 3's sheet state as the modal sheet's predictive-back layer
// reads it: SheetState.d is its anchored drag state, whose e is the sheet's offset state. The library
// keeps both internal, so d hands out a view of the offset through the public requireOffset (NaN
// while the sheet has not been laid out, as the library's offset is).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P0

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** SheetState.anchoredDraggableState, as far as its offset */
class SheetDragOffsets(private val sheet: SheetState) {
    /** The sheet's current offset from the top (NaN before layout). */
    val e: MutableFloatState
        get() = mutableFloatStateOf(runCatching { sheet.requireOffset() }.getOrDefault(Float.NaN))

    /** The sheet's confirmValueChange (internal in the library): whether the sheet may move to a value. */
    val h: (androidx.compose.material3.SheetValue) -> Boolean
        get() = sheet.confirmValueChange
}

val SheetState.d: SheetDragOffsets get() = SheetDragOffsets(this)
