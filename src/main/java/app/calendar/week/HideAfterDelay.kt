/*
 * Waits 500 ms and then invokes the handler, but only when the visibility flag is already false;
 * otherwise it returns at once.
 */
package app.calendar.week

import androidx.compose.runtime.MutableState
import app.ui.compose2.MultiActionHandler
import kotlinx.coroutines.delay

suspend fun hideAfterDelay(
    meallisteners: MultiActionHandler,
    visible: MutableState<Boolean>,
) {
    if (!visible.value) {
        delay(500L)
        meallisteners.invoke()
    }
}
