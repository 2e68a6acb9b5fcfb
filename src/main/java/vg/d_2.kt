package vg

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The effect of Q7.AppHelpers.AnimatedBorderContainer, keyed on [isAnimating]: while animating the
 * border is shown and its colours turn; when the animation stops the border fades out over
 * [fadeDurationMillis], then the colours stop and the border is taken away.
 */
class d_2(
    private val isAnimating: Boolean,
    private val fadeDurationMillis: Long,
    private val colorsRunning: MutableState<Any?>,
    private val borderHidden: MutableState<Any?>,
    private val borderVisible: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isAnimating) {
            colorsRunning.value = true
            borderHidden.value = false
            borderVisible.value = true
        } else {
            borderHidden.value = true
            delay(fadeDurationMillis)
            colorsRunning.value = false
            borderVisible.value = false
        }
    }
}
