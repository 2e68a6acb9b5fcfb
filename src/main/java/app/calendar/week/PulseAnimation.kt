/*
 * Plays one short grow-and-return pulse on a scale animation when a shared flag asks for it, then
 * clears the flag.
 */
package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

private suspend fun PulseAnimation(
    pulse: Ref.ObjectRef<MutableState<Boolean>>,
    scale: Animatable<Float, AnimationVector1D>,
) {
    if (!pulse.element.value) return
    scale.animateTo(1.05f, animationSpec = tween(150))
    delay(125)
    scale.animateTo(1f, animationSpec = tween(150))
    // The flag is cleared only after both animations finish, so a run cancelled partway leaves it
    // true.
    pulse.element.value = false
}
