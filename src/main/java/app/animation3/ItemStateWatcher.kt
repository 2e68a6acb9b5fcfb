/*
 * Follows one press from its first down until release. Unless isLocked is set, it marks the item
 * as not released when the press starts. It then reads pointer events until no pointer is pressed
 * or keepTracking turns false, and finally marks the item released.
 */
package app.animation3

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

suspend fun AwaitPointerEventScope.itemStateWatcher(
    isLocked : MutableState<Boolean>,
    isReleased : MutableState<Boolean>,
    keepTracking : MutableState<Boolean>
) {
    awaitFirstDown()
    if (!isLocked.value) {
        isReleased.value = false
    }
    // Wait for the release while tracking is enabled
    while (true){
        val changes = awaitPointerEvent(PointerEventPass.Main).changes
        // Turning keepTracking off ends the wait at the next event even while a finger is still
        // down.
        if (changes.any { it.pressed } && keepTracking.value) {
            continue
        } else {
            isReleased.value = true
            break
        }
    }
}
