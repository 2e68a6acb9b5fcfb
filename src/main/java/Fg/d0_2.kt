package Fg

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * The meal plan loading banner's effect (AppUtils.mealPlanLoadingBanner), keyed on the animation's
 * progress. Reading: the Lottie animation plays once each time [isPlaying] turns true (each typed
 * message turns it on, D0.i_2 kind 20); once it has reached its end it is turned off, so the next
 * message can play it again. [continuation] is the compiled lambda's slot, always null here.
 */
fun d0_2(
    progress: State<*>,
    isPlaying: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
): suspend CoroutineScope.() -> Unit = {
    if ((progress.value as Number).toFloat() >= 1f) {
        isPlaying.value = false
    }
}
