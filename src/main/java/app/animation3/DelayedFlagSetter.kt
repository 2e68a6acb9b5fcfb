/*
 * Unless skip is true, sets both flags at once, suspends for millis, and then clears resetFlag;
 * when skip is true, no flag changes.
 */
package app.animation3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.delayedFlagSetter(
    skip: Boolean,
    millis: Long,
    resetFlag: MutableState<Boolean>,
    firstFlag: MutableState<Boolean>,
    secondFlag: MutableState<Boolean>
) {
    if (!skip) {
        firstFlag.value = true
        secondFlag.value = true
        // If the coroutine is cancelled during this delay, resetFlag is left unchanged.
        delay(millis)
        resetFlag.value = false
    }
}
