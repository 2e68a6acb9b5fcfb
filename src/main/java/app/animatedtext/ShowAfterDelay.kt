/*
 * With withoutDelay set, only scheduleHighlight runs and showLetters is left untouched. Otherwise
 * showLetters turns true after 300 ms, before scheduleHighlight runs.
 */
package app.animatedtext

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun showAfterDelay(
    withoutDelay: Boolean, scheduleHighlight: () -> Unit, showLetters: MutableState<Boolean>

) {
    if (withoutDelay) {
        scheduleHighlight()
    } else {
        delay(300L)
        showLetters.value = true
        scheduleHighlight()
    }
}
