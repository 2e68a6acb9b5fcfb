/*
 * Clears isAnimating, animates the offset to the negated decaySpec value, and sets isSettled only
 * after the animation finishes.
 */
package app.meals.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState

class OffsetResetCoroutine(
    private val offsetAnimatable: Animatable<Float, *>,
    private val isAnimating: MutableState<Boolean>,
    private val decaySpec: FloatState,
    private val isSettled: MutableState<Boolean>,
) {

  suspend fun run() {
    isAnimating.value = false
    // For example, a floatValue of 120 gives a target of -120.
    offsetAnimatable.animateTo(targetValue = -decaySpec.floatValue)
    isSettled.value = true
  }
}
