package Hf

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.onboarding2.OnBoardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import app.compose.compiled.runEffect

/**
 * The effect of the onboarding day-completed screen (Q7.AppHelpers.OnboardingDayCompletedScreen),
 * run once: its parts appear one after the other (animation, title, subtitle, record, list; 400 ms
 * apart, a choice), and then the screen's animation counts as ended (OnBoardingViewModel
 * .streakAnimationEnded, which shows the onboarding's continue button). [activity] is the screen's.
 * It is run in the compiled form LaunchedEffect runs it in.
 */
class d_2(
    private val showAnimation: MutableState<Any?>,
    private val showTitle: MutableState<Any?>,
    private val showSubtitle: MutableState<Any?>,
    private val showRecord: MutableState<Any?>,
    private val showList: MutableState<Any?>,
    private val onBoardingViewModel: OnBoardingViewModel,
    @Suppress("unused") private val activity: Fragment?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    private val effect: suspend (CoroutineScope) -> Unit = {
        for (part in listOf(showAnimation, showTitle, showSubtitle, showRecord, showList)) {
            part.value = true
            delay(STEP_MILLIS)
        }
        onBoardingViewModel.streakAnimationEnded.value = true
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(scope, continuation, effect)

    private companion object {
        const val STEP_MILLIS = 400L
    }
}
