package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

// The three steps the streak card's entrance (streakNotification, StreakNotificationContinuation.kt)
// launches side by side. Each runs only while the notification is meant to be visible, with the
// springs the entrance's other steps use (damping 0.65, stiffness 200).

/** The card grows to its size [notif] (dp). */
suspend fun scaleAnimation(
    notif: Float,
    globalNotificationVisible: MutableState<Boolean>,
    scale: Animatable<Dp, AnimationVector1D>,
) {
    if (!globalNotificationVisible.value) return
    scale.animateTo(targetValue = Dp(notif), animationSpec = spring(dampingRatio = 0.65f, stiffness = 200f))
}

/** The card turns from [initialRotation] degrees back to upright. */
suspend fun rotateAnimation(
    initialRotation: Float,
    globalNotificationVisible: MutableState<Boolean>,
    rotation: Animatable<Dp, AnimationVector1D>,
) {
    if (!globalNotificationVisible.value) return
    rotation.snapTo(Dp(initialRotation))
    rotation.animateTo(targetValue = Dp(0f), animationSpec = spring(dampingRatio = 0.65f, stiffness = 200f))
}

/** The card's fade runs to fully shown (1). */
suspend fun fadeOutAnim(
    globalNotificationVisible: MutableState<Boolean>,
    fade: Animatable<Dp, AnimationVector1D>,
) {
    if (!globalNotificationVisible.value) return
    fade.animateTo(targetValue = Dp(1f), animationSpec = spring(dampingRatio = 0.65f, stiffness = 200f))
}
