// Stand-in for Compose's PointerEvent (androidx.compose.ui.input.pointer.PointerEvent) under the name
// the decompiled pointer code gives it (package app.compose): the Java steps read its pointer changes
// as a field.
package app.compose

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange

class PointerEventData(@JvmField val changes: List<PointerInputChange>) {
    /** The changes of a real pointer event. */
    constructor(event: PointerEvent) : this(event.changes)
}
