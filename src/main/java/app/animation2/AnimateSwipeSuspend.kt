/*
 * Moves the swipe offset animatable to a target chosen by swipe direction. It springs there with
 * stiffness 400 when the view model enables animation and snaps there instantly otherwise.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

class AnimateSwipeSuspend(
    private val `$swipeDismissVisible`: ContentViewModel,
    private val `$swipeAnim`: Animatable<Dp, AnimationVector1D>,
    private val `$maxWidth`: MutableState<Dp>,
    private val `$swipeDismissThreshold`: Float,
    private val `$swipeDismissThresholdPx`: Float,
    private val `$isForwardSwipe$delegate`: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // A backward swipe targets maxWidth divided by the threshold, so 300.dp / 2f gives 150.dp.
        // A forward swipe divides the pixel threshold, so 600f / 2f gives 300, which is wrapped
        // directly as a Dp.
        if (`$isForwardSwipe$delegate`.value == false) {
            if (`$swipeDismissVisible`.isAnimationEnabled.value) {
                `$swipeAnim`.animateTo(`$maxWidth`.value / `$swipeDismissThreshold`, spring(stiffness = 400f))
            } else {
                `$swipeAnim`.snapTo(`$maxWidth`.value / `$swipeDismissThreshold`)
            }
        } else {
            if (`$swipeDismissVisible`.isAnimationEnabled.value) {
                `$swipeAnim`.animateTo(Dp(`$swipeDismissThresholdPx` / `$swipeDismissThreshold`), spring(stiffness = 400f))
            } else {
                `$swipeAnim`.snapTo(Dp(`$swipeDismissThresholdPx` / `$swipeDismissThreshold`))
            }
        }
    }
}
