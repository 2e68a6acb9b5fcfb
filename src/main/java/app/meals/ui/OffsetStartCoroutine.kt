/*
 * Springs the offset back to zero with the default spring and suspends until it settles.
 */
package app.meals.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring

class OffsetStartCoroutine(
    private val offsetAnimatable: Animatable<Float, *>,
) {

  suspend fun run() {
    offsetAnimatable.animateTo(
        targetValue = 0.0f,
        animationSpec = spring(),
    )
  }
}
