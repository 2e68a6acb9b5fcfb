// Stand-in for Compose's PointerEvent (androidx.compose.ui.input.pointer.PointerEvent) as the mouse
// wheel scroll code reads it: its pointer changes.
package pointer

import androidx.compose.ui.input.pointer.PointerEvent

class PointerEventData(@JvmField val changes: List<PointerChange>) {
    /** The changes of a real pointer event. */
    constructor(event: PointerEvent) : this(event.changes.map { PointerChange(it) })
}
