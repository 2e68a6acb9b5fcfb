// Stand-in for Compose's PointerInputChange (androidx.compose.ui.input.pointer.PointerInputChange) as
// the scroll code reads it: its scroll delta in packed form (geometry.PackedOffset).
package pointer

import androidx.compose.ui.input.pointer.PointerInputChange

class PointerChange(@JvmField val scrollDelta: Long) {
    /** The scroll delta of a real pointer change. */
    constructor(change: PointerInputChange) : this(
        geometry.PackedOffset.pack(change.scrollDelta.x, change.scrollDelta.y)
    )
}
