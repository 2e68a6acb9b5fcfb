// Readable names the decompiled code gives Compose animation types (LambdaDispatcher's sheet cases):
// AnimatedOffset is the predictive-back progress Animatable of a modal bottom sheet, MotionSpec the
// animation specs a SheetState moves with.
package motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec

/** androidx.compose.animation.core.Animatable of a Float */
typealias AnimatedOffset = Animatable<Float, AnimationVector1D>

/** androidx.compose.animation.core.FiniteAnimationSpec of a Float */
typealias MotionSpec = FiniteAnimationSpec<Float>

/** androidx.compose.animation.core.AnimationSpec of a Float */
typealias MotionCurve = androidx.compose.animation.core.AnimationSpec<Float>

/** The state of one Float animation of an InfiniteTransition (animateFloat), whose values it updates. */
typealias AnimationStateHolder =
    androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>

/** The AnimationSpec a pager scrolls to a page with. */
typealias MotionSettings = androidx.compose.animation.core.AnimationSpec<Float>
