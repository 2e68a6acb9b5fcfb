/*
 * Waits half a second and then sets isDraggable back to true on the shared view model, or does
 * nothing if params has no shareViewModel.
 */
package app.calendar.week

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.delay

internal class ShareDraggableDelay(
    private val params: ComposeParams
) {
    suspend fun run() {
        delay(500L)
        val shareViewModel = params.shareViewModel
        if (shareViewModel != null) {
            shareViewModel.isDraggable.value = true
        }
    }
}
