// Compose animation types under the names the minifier left (picker.*): each alias is the real Compose
// type; animationState is Compose's AnimationState(initialValue, initialVelocity).
package picker

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** A decay animation spec of Float values. */
typealias DecaySpec = androidx.compose.animation.core.DecayAnimationSpec<Float>

/** Compose's FloatAnimationSpec: the animation of one float dimension of a vector. */
typealias FloatSpec = androidx.compose.animation.core.FloatAnimationSpec

/** A Float animation state starting at [initialValue] with [initialVelocity] (Compose's AnimationState). */
fun animationState(initialValue: Float, initialVelocity: Float): AnimationState<Float, AnimationVector1D> =
    AnimationState(initialValue, initialVelocity)

/** An animation spec of Float values (the spec a pager scroll or an Animatable<Float> runs with). */
typealias AnimatableFloat = androidx.compose.animation.core.AnimationSpec<Float>

/** Compose's AnimationVector: the values of an animation in 1 to 4 float dimensions. */
typealias AnimationVector = androidx.compose.animation.core.AnimationVector
