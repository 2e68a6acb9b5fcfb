/*
 * Marks one letter Exiting after a wait, replacing the whole list so that Compose sees a new state
 * value.
 */
package app.animatedtext

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun exitLetterCoroutine(
    shouldAnimate: Boolean, index: Int,
    delayPerLetter: Long, animatedLetterState: MutableState<List<AnimatedLetter>>

) {
    // Staggered by position when animating, otherwise a flat delay
    if (shouldAnimate) {
        // For example, index 3 at 50 ms waits 150 ms, so letters leave in list order.
        delay(index * delayPerLetter)
    } else {
        delay(delayPerLetter)
    }

    val updated = animatedLetterState.value.toMutableList()
    updated[index] = updated[index].withState(LetterState.Exiting)
    animatedLetterState.value = updated
}
