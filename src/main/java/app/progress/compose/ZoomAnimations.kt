// The compiled suspend lambdas the photo-compare zoom (AnimateOffsetsContinuation) launches, under the
// names it builds them with: each is a (scope, continuation) block for CoroutineLauncher.launch that runs
// the 300 ms animation the Kotlin code beside it runs (animateFloat; animateTo the clamped offset as
// PhotoCompareComposables' drag does). The Java caller passes a null continuation it doesn't use.
package app.progress.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Animates the scale to [scale]. */
class AnimateFloatCoroutine(
    private val scale: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val animatable: Animatable<Float, AnimationVector1D>
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { animateFloat(scale, animatable) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Animates the X offset to [target], clamped to the image's overhang at [scale]. */
class AnimateOffsetCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: Float,
    private val scale: Float,
    private val imageSize: State<Size>,
    private val layoutSize: State<IntSize>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        animatable.animateIn300(clampOffsetX(imageSize, layoutSize, target, scale), continuation)
}

/** Animates the Y offset to [target], clamped to the image's overhang at [scale]. */
class ProgressValueAnimator(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: Float,
    private val scale: Float,
    private val imageSize: State<Size>,
    private val layoutSize: State<IntSize>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        animatable.animateIn300(clampOffsetY(imageSize, layoutSize, target, scale), continuation)
}

/** Animates to [target] over 300 ms in [continuation]: the offset zooms' one step. */
private fun Animatable<Float, AnimationVector1D>.animateIn300(target: Float, continuation: Continuation<Unit>): Any? =
    suspend {
        animateTo(target, tween(durationMillis = 300))
        Unit
    }.startCoroutineUninterceptedOrReturn(continuation)
