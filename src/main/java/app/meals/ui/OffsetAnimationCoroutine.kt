/*
 * While a drag is active, moves the animated offset by the delta at once, and never lets the
 * offset go above zero.
 */
package app.meals.ui

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState

class OffsetAnimationCoroutine(
    private val offsetDelta: Float,
    private val isDragging: MutableState<Boolean>,
    private val offsetAnimatable: Animatable<Float, *>,
) {

  suspend fun run() {
    if (isDragging.value) {
      val newOffset = offsetAnimatable.value + offsetDelta
      Log.d("OFFESET", "newOffset $newOffset")
      // Example: a value of -30 plus a delta of 50 gives 20, which is clamped to 0.
      val clamped = if (newOffset > 0.0f) 0.0f else newOffset
      offsetAnimatable.snapTo(clamped)
    }
  }
}
