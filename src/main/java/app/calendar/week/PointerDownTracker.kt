/*
 * Inside a pointer-input block, sets the shared isDraggable flag to false on the first touch down,
 * waits until every pointer is lifted, and then launches ShareDraggableDelay to set it back to
 * true later.
 */
package app.calendar.week

import android.util.Log
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PointerDownTracker(
    private val params: ComposeParams,
    private val coroutineScope: CoroutineScope
) {
    suspend fun AwaitPointerEventScope.run() {
        // Passing requireUnconsumed = false means a down that a child has already consumed still
        // switches dragging off.
        val firstDown = awaitFirstDown(requireUnconsumed = false)
        val shareViewModel = params.shareViewModel
        if (shareViewModel != null) {
            shareViewModel.isDraggable.value = false
        }
        Log.d(
            "BWC_PointerInput",
            "BoxWithConstraints DOWN (id: ${firstDown.id}). Setting Draggable FALSE."
        )

        // Wait until no pointer is pressed any more
        var released = false
        while (!released) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // The loop ends only on an event where no change is pressed, so with two fingers down
            // it waits for both to lift.
            released = event.changes.none { it.pressed }
        }

        // The delay is launched in the outer scope rather than awaited, so this handler returns at
        // once and the flag only turns true about 500 ms after the log below.
        coroutineScope.launch {
            ShareDraggableDelay(params).run()
        }

        Log.d("BWC_PointerInput", "BoxWithConstraints UP/CANCELLED. Setting Draggable TRUE.")
    }
}
