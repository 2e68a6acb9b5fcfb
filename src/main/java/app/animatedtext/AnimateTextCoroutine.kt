/*
 * Runs one cycle of a rotating-text animation on shared Compose state: the letter list and the
 * index of the text to show. If letters are already on screen, per-letter child coroutines first
 * highlight them and then mark them Exiting, with waits sized to cover each stagger. The list is
 * then replaced by the next text in the Entering state, and per-letter coroutines settle it to
 * Visible. Afterwards currentIndex advances, and reaching maxCycles sets animationFinished2 so
 * that later calls only run scheduleHighlight.
 */
package app.animatedtext

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID

suspend fun CoroutineScope.animateTextCoroutine(
    textList: List<String>, delayPerLetter: Long,
    enterOnceDuration: Long, onAnimationFinished: () -> Unit,
    appearingTime: Long, animationFinished: Long,
    maxCycles: Int?, animationFinished2: MutableState<Boolean>,
    currentIndex: MutableIntState,
    animatedLetterState: MutableState<List<AnimatedLetter>>,
    shouldAnimate: Boolean, scheduleHighlight: () -> Unit

) {
    if (animationFinished2.value) {
        scheduleHighlight()
        return
    }


    val currentText = textList[currentIndex.intValue % textList.size]

    val letterCount = animatedLetterState.value.size

    val exitTime = delayPerLetter * letterCount.toLong()

    // Highlight and exit phases only run when there is a previous text on screen
    if (animatedLetterState.value.isNotEmpty()) {
        animatedLetterState.value.indices.forEach { index ->

            launch {
                highlightLetterCoroutine(
                    shouldAnimate,
                    index,
                    delayPerLetter,
                    enterOnceDuration,
                    animatedLetterState,
                )
            }
        }

        // The last letter starts its highlight after this stagger. For example, 5 letters at 50 ms
        // give 200 ms, so with enterOnceDuration 300 the wait below is 700 ms, ending 200 ms after
        // the last highlight.
        val totalStagger = (letterCount - 1) * delayPerLetter
        onAnimationFinished()
        delay(totalStagger + enterOnceDuration + 200L)


        animatedLetterState.value.indices.forEach { index ->

            launch {
                exitLetterCoroutine(
                    shouldAnimate, index, delayPerLetter, animatedLetterState
                )
            }
        }

        launch {
            // Runs alongside the wait below, and waitThenInvokeCoroutine fires onAnimationFinished
            // at about a third of this time, before the new text is built.
            waitThenInvokeCoroutine(exitTime + appearingTime, onAnimationFinished)
        }

        delay(exitTime + appearingTime)
    }


    animatedLetterState.value = currentText.map { char ->
        AnimatedLetter(
            char, LetterState.Entering, UUID.randomUUID()
        )
    }


    // Suspends until the next frame so that the Entering letters are shown before any of them
    // turns Visible.
    withFrameNanos { }



    animatedLetterState.value.indices.forEach { index ->

        launch {
            settleLetterCoroutine(
                shouldAnimate, index, delayPerLetter, animatedLetterState
            )
        }
    }

    val appearanceDelay = (currentText.length * delayPerLetter).toLong()
    delay(appearanceDelay + animationFinished)

    if (maxCycles != null) {
        // Finishes once the number of shown texts reaches maxCycles; the text lookup still wraps.
        if (currentIndex.intValue + 1 >= maxCycles) {
            animationFinished2.value = true
        }
    }
    // Counts shown texts; the lookup wraps to the first text. An empty textList fails earlier, at the index lookup.
    currentIndex.intValue = currentIndex.intValue + 1
    return

}
