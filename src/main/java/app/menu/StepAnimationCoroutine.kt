package app.menu

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Moves stepState through 1..11 on a fixed schedule. Step 11 lands 6.7 s after the start, and the
 * coroutine ends 0.5 s later. Cancelling the coroutine stops it at the last step set.
 */
suspend fun runStepAnimation(
    isLoading: MutableState<Boolean>,
    stepState: MutableIntState
) {
    // isLoading is checked only here. If it is false, stepState is left untouched.
    if (!isLoading.value) return

    delay(200)
    PerfectWeekUi.SetintStepState(stepState, 1)

    delay(950)
    PerfectWeekUi.SetintStepState(stepState, 2)

    delay(800)
    PerfectWeekUi.SetintStepState(stepState, 3)

    delay(350)
    PerfectWeekUi.SetintStepState(stepState, 4)

    delay(400)
    PerfectWeekUi.SetintStepState(stepState, 5)
        delay(500)
    PerfectWeekUi.SetintStepState(stepState, 6)
        delay(500)
    PerfectWeekUi.SetintStepState(stepState, 7)
        delay(500)
    PerfectWeekUi.SetintStepState(stepState, 8)
        delay(500)
    PerfectWeekUi.SetintStepState(stepState, 9)


    delay(1500)
    PerfectWeekUi.SetintStepState(stepState, 10)

    delay(500)
    PerfectWeekUi.SetintStepState(stepState, 11)
        delay(500)
}
