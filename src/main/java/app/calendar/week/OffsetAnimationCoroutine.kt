/*
 * Moves a swiped row by one drag delta and snaps the animatable there without animating, clamping
 * at zero so the row only ever sits left of its rest position.
 */
package app.calendar.week

import android.util.Log
import androidx.compose.animation.core.Animatable

class OffsetAnimationCoroutine(
    private val delta: Float,
    private val offsetAnimatable: Animatable<Float, *>
) {
    suspend fun run(): Unit {
        val newOffset: Float = offsetAnimatable.value + delta
        Log.d("OFFESET", "newOffset $newOffset")
        // For example, a value of -30 with delta 50 gives 20, which is clamped to 0, while delta
        // -10 gives -40.
        val clampedOffset: Float =
            if (newOffset > 0.0f) 0.0f else newOffset
        offsetAnimatable.snapTo(clampedOffset)
    }
}
