// Stand-in for Compose's VectorizedDurationBasedAnimationSpec in the shape the minified code left it
// (picker.DurationBasedSpec, as VectorizedSnapSpec implements it): the value (selectByThreshold,
// getValueFromNanos) and velocity (selectFallback, getVelocityFromNanos) of a vector animation at a
// play time, with its delay and duration in milliseconds.
package picker;

import androidx.compose.animation.core.AnimationVector;

public interface DurationBasedSpec {
    int delayMillis();

    int durationMillis();

    /** The value at [playTimeNanos], given the initial and target values and the initial velocity. */
    AnimationVector selectByThreshold(long playTimeNanos, AnimationVector initialValue,
            AnimationVector targetValue, AnimationVector initialVelocity);

    /** The velocity at [playTimeNanos]. */
    AnimationVector selectFallback(long playTimeNanos, AnimationVector initialValue,
            AnimationVector targetValue, AnimationVector initialVelocity);
}
