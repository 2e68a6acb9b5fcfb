// The suspend function whose frame app/flow2/SessionContinuation.kt keeps (the pointer-input scope, the
// pointer's id, the slop detector, the current change and the over-slop offset): foundation's
// awaitHorizontalPointerSlopOrCancellation(pointerId, pointerType, onPointerSlopReached), in the compiled
// form the frame calls (the scope, the packed id, the pointer type, the callback, the continuation).
// The library keeps it internal; the first commit's file suppression reaches it. Horizontal and
// vertical share that form; which of the two the frame is, no caller shows.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package app.flow2

import androidx.compose.foundation.gestures.awaitHorizontalPointerSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object SessionHelper {
    @JvmStatic
    fun awaitSlop(
        scope: AwaitPointerEventScope?,
        pointerId: Long,
        pointerType: Int,
        onPointerSlopReached: ((PointerInputChange, Float) -> Unit)?,
        continuation: Continuation<Any?>,
    ): Any? {
        val wait: suspend () -> PointerInputChange? = {
            scope!!.awaitHorizontalPointerSlopOrCancellation(PointerId(pointerId), PointerType(pointerType), onPointerSlopReached!!)
        }
        return wait.startCoroutineUninterceptedOrReturn(continuation)
    }
}
