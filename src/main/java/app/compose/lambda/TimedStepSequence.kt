/*
 * Runs a timed reveal: counting from the call, the first flag turns on at 100 ms, the second at
 * 450 ms, at 1000 ms the second turns off as the third turns on, the fourth and fifth follow at
 * 1500 ms, and the counter state at 4300 ms.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState as b0_2
import androidx.fragment.app.Fragment as C_2
import app.onboarding2.OnBoardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimedStepSequence(
    private val firstVisible: b0_2<Boolean>,
    private val secondVisible: b0_2<Boolean>,
    private val thirdVisible: b0_2<Boolean>,
    private val fourthVisible: b0_2<Boolean>,
    private val fifthVisible: b0_2<Boolean>,
    private val viewModel: OnBoardingViewModel,
    private val fragment: C_2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(100)
        firstVisible.value = true
        delay(350)
        secondVisible.value = true
        delay(550)
        secondVisible.value = false
        thirdVisible.value = true
        // Launched in the given scope so its own 250 ms wait runs alongside the next delay instead
        // of holding it back.
        scope.launch {
            DelayedAnimation(fragment)()
        }
        delay(500)
        fourthVisible.value = true
        fifthVisible.value = true
        delay(2800)
        viewModel.animatedCounterState.value = true
    }
}
