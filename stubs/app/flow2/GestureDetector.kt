// The minified name under which the compiled drag handlers (app.animation3.PointerGestureHandler2) call
// Compose foundation's drag-gesture detector: hands on to detectDragGestures with an end callback
// and a drag callback, the other callbacks left at their defaults.
package app.flow2

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

object GestureDetector {
    @JvmStatic
    suspend fun detectDragAndTap(
        scope: PointerInputScope,
        onDragEnd: () -> Unit,
        onDrag: (PointerInputChange, Offset) -> Unit,
    ) = scope.detectDragGestures(onDragEnd = onDragEnd, onDrag = onDrag)
}
