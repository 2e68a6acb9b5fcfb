package app.recipe.detail

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Coroutine that shifts the offset by the drag distance, never going above zero.
 * @param animatable Animatable Float object.
 * @param drag Drag distance.
 */
suspend fun offsetAdjustCoroutine(animatable: Animatable<Float, AnimationVector1D>, drag: Float) {
    // Calculate target offset based on current offset and drag distance
    val currentOffset = animatable.value
    // A positive sum is clamped to zero. For example, current -30 with drag 50 gives 20, stored as
    // 0; drag -10 gives -40.
    val newOffsetValue = currentOffset + drag
    Log.d("OFFESET", "newOffset $newOffsetValue")
    val newOffset = if (newOffsetValue > 0) 0f else newOffsetValue

    // Update Animatable's value directly (snap to avoid animation)
    animatable.snapTo(newOffset)
}
