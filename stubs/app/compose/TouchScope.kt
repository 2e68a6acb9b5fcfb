// Readable names the decompiled code gives to Compose UI's pointer-input step (package app.compose):
// the scope a pointer-input block awaits events in, the pass it awaits them for, and the checks on one
// change.
package app.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.unit.IntSize

/** androidx.compose.ui.input.pointer.AwaitPointerEventScope */
typealias TouchScope = AwaitPointerEventScope

/** androidx.compose.ui.input.pointer.PointerEventPass */
typealias TouchPass = PointerEventPass

/** The checks on one change (PointerEventKt's). */
object TouchPoints {
    @JvmStatic
    fun changedToUp(change: PointerInputChange): Boolean = change.changedToUp()

    @JvmStatic
    fun isOutOfBounds(change: PointerInputChange, size: IntSize, extendedTouchPadding: Size): Boolean =
        change.isOutOfBounds(size, extendedTouchPadding)
}
