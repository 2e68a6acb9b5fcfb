// Compose foundation's snap-fling approach (SnapFlingBehavior.kt: ApproachAnimation,
// DecayApproachAnimation, AnimationResult and the private animateDecay, all internal to foundation)
// under the names the minifier left (snapping.*). The decay runs through Compose's public
// AnimationState.animateDecay.
package snapping

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay as animateStateDecay
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs

/** Called with each delta the approach scrolled by. */
typealias StepCallback = (Float) -> Unit

/** What an approach left: the offset still to go and the animation state it ended in. */
class ApproachResult(
    val remainingOffset: Float,
    val currentAnimationState: AnimationState<Float, AnimationVector1D>
)

/** Brings a fling near its snap position, scrolling [scope] by the deltas it animates. */
interface DecayApproach {
    suspend fun approach(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: StepCallback
    ): ApproachResult
}

/**
 * Decays [animationState] with [decayAnimationSpec], scrolling [scope] by each step until the total
 * reaches [targetOffset] (the last step is cut to land on it) or the scroll stops consuming.
 */
suspend fun animateDecay(
    scope: ScrollScope,
    targetOffset: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    onAnimationStep: StepCallback
): ApproachResult {
    var previousValue = 0f

    fun AnimationScope<Float, AnimationVector1D>.consumeDelta(delta: Float) {
        val consumed = with(scope) { scrollBy(delta) }
        onAnimationStep(consumed)
        // The scroll reached a bound: stop the animation.
        if (abs(delta - consumed) > 0.5f) cancelAnimation()
    }

    animationState.animateStateDecay(
        decayAnimationSpec,
        sequentialAnimation = animationState.velocity != 0f
    ) {
        if (abs(value) >= abs(targetOffset)) {
            val finalValue = when {
                targetOffset == 0f -> 0f
                targetOffset > 0 -> value.coerceAtMost(targetOffset)
                else -> value.coerceAtLeast(targetOffset)
            }
            val finalDelta = finalValue - previousValue
            consumeDelta(finalDelta)
            cancelAnimation()
            previousValue = finalValue
        } else {
            val delta = value - previousValue
            consumeDelta(delta)
            previousValue = value
        }
    }
    return ApproachResult(targetOffset - previousValue, animationState)
}
