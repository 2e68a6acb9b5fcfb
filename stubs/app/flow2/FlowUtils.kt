// The pointer waits the minifier left under this holder (app.flow2.FlowUtils): foundation's
// AwaitPointerEventScope.awaitFirstDown and waitForUpOrCancellation, taking the scope as their first
// argument (app/calendar/CollectFlagCoroutine.kt); measureDefault/measureAlternate are foundation's
// PointerInputScope.detectDragGestures and detectDragGesturesAfterLongPress (app/lazylist/LazyLayoutStrategy,
// the reorderable library's draggable and longPressDraggable handles).
package app.flow2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.geometry.Offset

object FlowUtils {
    /** scope.awaitFirstDown(): the first pointer going down. */
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    suspend fun awaitDown(scope: AwaitPointerEventScope): PointerInputChange = scope.awaitFirstDown()

    /** scope.waitForUpOrCancellation(pass): the last pointer going up, or null when the press is cancelled. */
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    suspend fun awaitUp(scope: AwaitPointerEventScope, pass: PointerEventPass): PointerInputChange? = scope.waitForUpOrCancellation(pass)

    /** scope.detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag). */
    @JvmStatic
    suspend fun measureDefault(scope: PointerInputScope, onDragStart: (Offset) -> Unit, onDragEnd: () -> Unit, onDragCancel: () -> Unit, onDrag: (PointerInputChange, Offset) -> Unit) =
        scope.detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag)

    /** scope.detectDragGesturesAfterLongPress(onDragStart, onDragEnd, onDragCancel, onDrag). */
    @JvmStatic
    suspend fun measureAlternate(scope: PointerInputScope, onDragStart: (Offset) -> Unit, onDragEnd: () -> Unit, onDragCancel: () -> Unit, onDrag: (PointerInputChange, Offset) -> Unit) =
        scope.detectDragGesturesAfterLongPress(onDragStart, onDragEnd, onDragCancel, onDrag)
}
