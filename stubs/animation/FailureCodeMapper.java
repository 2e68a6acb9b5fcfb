// Stands in for Compose animation-core's VectorizedAnimationSpec as the minifier left it in classes
// that wrap another spec (package animation): the same four calculations, with isInfinite a method.
package animation;

import androidx.compose.animation.core.AnimationVector;

public interface FailureCodeMapper {
    AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector getEndVelocity(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    boolean isInfinite();
}
