/*
 * Waits 150 ms and then invokes the handler, but only when the visibility flag is true; otherwise
 * it does nothing.
 */
package app.calendar.week

import androidx.compose.runtime.MutableState
import app.ui.compose2.MultiActionHandler
import kotlinx.coroutines.delay

suspend fun showAfterDelay(
    meallisteners: MultiActionHandler,
    visible: MutableState<Boolean>,
) {
    if (visible.value) {
        delay(150L)
        meallisteners.invoke()
    }
}
