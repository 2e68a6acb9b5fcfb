// Compose UI's checks on one pointer change (PointerEventKt's) under the name the decompiled pointer
// code gives them (package app.compose).
package app.compose

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

object PointerChanges {
    /** Whether the pointer went up in this event (PointerInputChange.changedToUp()). */
    @JvmStatic
    fun isReleased(change: PointerInputChange): Boolean = change.changedToUp()
}
