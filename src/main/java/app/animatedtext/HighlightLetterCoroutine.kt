/*
 * Moves one letter to Highlighting after a wait, holds it there for enterOnceDuration, then
 * returns it to Visible. Each step writes a fresh copy of the list.
 */
package app.animatedtext

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun highlightLetterCoroutine(
    shouldAnimate: Boolean, index: Int,
    delayPerLetter: Long, enterOnceDuration: Long,
    animatedLetterState: MutableState<List<AnimatedLetter>>

) {
    // Staggered by position when animating, otherwise a flat delay
    if (shouldAnimate) {
        delay(index * delayPerLetter)
    } else {
        delay(delayPerLetter)
    }

    val updated = animatedLetterState.value.toMutableList()
    updated[index] = updated[index].withState(LetterState.Highlighting)
    animatedLetterState.value = updated

    delay(enterOnceDuration)

    // Re-reads the list after the delay so that changes other letters made in the meantime are
    // kept. The index must still fall within the list.
    val updated2 = animatedLetterState.value.toMutableList()
    updated2[index] = updated2[index].withState(LetterState.Visible)
    animatedLetterState.value = updated2
}
