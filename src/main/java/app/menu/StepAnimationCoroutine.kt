/*
 * Advances stepState from 1 to 11 on a fixed timeline, reaching 11 about 6.7 seconds after the
 * call, so observers can stage content in order.
 */
package app.menu

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun runStepAnimation(
    isLoading: MutableState<Boolean>,
    stepState: MutableIntState
) {
    // isLoading is checked only here, so cancelling the coroutine is what stops a run midway.
    if (!isLoading.value) return

    delay(200)
    stepState.intValue = 1

    delay(950)
    stepState.intValue = 2

    delay(800)
    stepState.intValue = 3

    delay(350)
    stepState.intValue = 4

    delay(400)
    stepState.intValue = 5
        delay(500)
    stepState.intValue = 6
        delay(500)
    stepState.intValue = 7
        delay(500)
    stepState.intValue = 8
        delay(500)
    stepState.intValue = 9


    delay(1500)
    stepState.intValue = 10

    delay(500)
    stepState.intValue = 11
        delay(500)
}
