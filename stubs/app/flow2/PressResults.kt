// The outcomes app/flow2/CollectLambda.kt writes for a press (foundation's LongPressResult, internal to
// its tap detector): released with the last change, confirmed (a deep press), or canceled; and the
// scope members it reads under the names it gives them (the scope's node is the pointer-input node whose
// bounds the press is tested against; the scope itself holds their size).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import androidx.compose.foundation.gestures.LongPressResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize

internal typealias PressReleased = LongPressResult.Released
internal typealias PressConfirmed = LongPressResult.Success
internal typealias PressCanceled = LongPressResult.Canceled

/** The next pointer event for [pass]: AwaitPointerEventScope.awaitPointerEvent. */
suspend fun AwaitPointerEventScope.awaitEvent(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

/** The pointer-input node the scope reads events for (the scope stands for it). */
val AwaitPointerEventScope.node: AwaitPointerEventScope get() = this

/** The size of the node's bounds: AwaitPointerEventScope.size. */
val AwaitPointerEventScope.boundsSize: IntSize get() = size

/** The touch padding around the bounds: AwaitPointerEventScope.extendedTouchPadding. */
fun AwaitPointerEventScope.extendedTouchPadding(): Size = extendedTouchPadding

/** Whether the change was consumed: PointerInputChange.isConsumed. */
fun PointerInputChange.isConsumed(): Boolean = isConsumed

