package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/**
 * Springs offsetX back to zero and suspends until it settles or is cancelled.
 */
suspend fun ResetAnimationCoroutine(offsetX: Animatable<Float, AnimationVector1D>) {
    offsetX.animateTo(0f, spring())
}
