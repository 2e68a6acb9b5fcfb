package app.actions2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * The owner of a predictive-back progress (app.actions2's animate-to steps): [state] follows the back
 * gesture's eased progress (snapTo) and goes back to 0 when the gesture is cancelled (animateTo). Nothing
 * in the tree builds one yet.
 */
class AdjustServingsSuspend(
    val state: Animatable<Float, AnimationVector1D> = Animatable(0f),
)
