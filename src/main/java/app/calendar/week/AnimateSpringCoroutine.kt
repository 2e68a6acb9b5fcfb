package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset

suspend fun animateSpringCoroutine(
    offsetX: Animatable<Offset, AnimationVector2D>
) {
    // Springs the offset back to the origin. A stiffness of 400 sets how quickly it returns.
    offsetX.animateTo(
        targetValue = Offset.Zero,
        animationSpec = spring(stiffness = 400f)
    )
}
