/*
 * Suspends the caller while the given Float animatable animates to targetValue using the supplied
 * animation spec, and returns when that animation finishes.
 */
package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

suspend fun FloatAnimation(animatable: Animatable<Float, AnimationVector1D>, targetValue: Float, animationSpec: AnimationSpec<Float>) {
    animatable.animateTo(targetValue, animationSpec)
}
