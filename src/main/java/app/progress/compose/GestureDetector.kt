package app.progress.compose

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

/** The pointer input of PointerGestureHandler: every gesture goes to [swipe] (SwipeDispatchCoroutine.run). */
object GestureDetector {
    @JvmStatic
    suspend fun detect(scope: PointerInputScope, swipe: SwipeDispatchCoroutine) =
        scope.awaitEachGesture { with(swipe) { run() } }
}
