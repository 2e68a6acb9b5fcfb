package app.calories

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched by the macros sheet's save ([SavePlanAction]) when the three macros don't add up to
 * 100 %: it turns the sheet's auto-sliding switch ([autoSlidingState]) on, so that the next edit of
 * one macro moves the other two and the total comes back to 100 %.
 */
class CarouselPageChangeCallback(
    private val autoSlidingState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        autoSlidingState.value = true
    }
}
