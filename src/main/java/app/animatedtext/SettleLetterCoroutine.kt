/*
 * Turns one Entering letter Visible after a wait, writing a fresh copy of the list so that Compose
 * sees the change.
 */
package app.animatedtext

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun settleLetterCoroutine(
    shouldAnimate: Boolean, index: Int, delayPerLetter: Long,
    animatedLetterState: MutableState<List<AnimatedLetter>>

) {
    // Staggered by position when animating, otherwise a flat delay
    if (shouldAnimate) {
        // For example, index 4 at 40 ms waits 160 ms. Without animation, every letter waits
        // delayPerLetter and they change together.
        delay(index * delayPerLetter)
    } else {
        delay(delayPerLetter)
    }

    val updated = animatedLetterState.value.toMutableList()
    updated[index] = updated[index].withState(LetterState.Visible)
    animatedLetterState.value = updated
}
