// Stand-in for androidx.compose.animation.core's AnimationSpecKt, InfiniteTransitionKt and
// AnimatableKt as the minifier merged them (f0.e_2): each member is the library function in its
// compiled default-argument form, so the mask says which arguments take the library's defaults. The
// default-argument forms are synthetic, which javac doesn't let Java source call, so they are looked
// up once through method handles.
package f0;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import androidx.compose.animation.core.SuspendAnimationKt;
import kotlin.coroutines.CoroutineContext;

public final class e_2 {
    private e_2() {
    }

    private static final MethodHandle SPRING;
    private static final MethodHandle TWEEN;
    private static final MethodHandle REPEATABLE;
    private static final MethodHandle ANIMATABLE;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            SPRING = lookup.findStatic(AnimationSpecKt.class, "spring$default", MethodType.methodType(SpringSpec.class,
                    float.class, float.class, Object.class, int.class, Object.class));
            TWEEN = lookup.findStatic(AnimationSpecKt.class, "tween$default", MethodType.methodType(TweenSpec.class,
                    int.class, int.class, Easing.class, int.class, Object.class));
            REPEATABLE = lookup.findStatic(AnimationSpecKt.class, "infiniteRepeatable-9IiC70o$default",
                    MethodType.methodType(InfiniteRepeatableSpec.class, DurationBasedAnimationSpec.class,
                            RepeatMode.class, long.class, int.class, Object.class));
            ANIMATABLE = lookup.findStatic(AnimatableKt.class, "Animatable$default", MethodType.methodType(
                    Animatable.class, float.class, float.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return new RuntimeException(t);
    }

    /** spring(dampingRatio, stiffness, visibilityThreshold) */
    @SuppressWarnings("unchecked")
    public static <T> SpringSpec<T> r(float dampingRatio, float stiffness, T visibilityThreshold, int mask) {
        try {
            return (SpringSpec<T>) (SpringSpec) SPRING.invokeExact(dampingRatio, stiffness, visibilityThreshold, mask, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** tween(durationMillis, delayMillis, easing) */
    @SuppressWarnings("unchecked")
    public static <T> TweenSpec<T> s(int durationMillis, int delayMillis, Easing easing, int mask) {
        try {
            return (TweenSpec<T>) (TweenSpec) TWEEN.invokeExact(durationMillis, delayMillis, easing, mask, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** infiniteRepeatable(animation, repeatMode, initialStartOffset) */
    @SuppressWarnings("unchecked")
    public static <T> InfiniteRepeatableSpec<T> p(DurationBasedAnimationSpec<T> animation, RepeatMode repeatMode, int mask) {
        try {
            // Unlike the library's infiniteRepeatable, which takes a caller's initialStartOffset,
            // this stub always passes 0L for it, so only the mask bits decide whether the
            // library's default offset is used instead.
            return (InfiniteRepeatableSpec<T>) (InfiniteRepeatableSpec) REPEATABLE.invokeExact(animation, repeatMode, 0L, mask, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** rememberInfiniteTransition(label) */
    public static InfiniteTransition q(String label, Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** InfiniteTransition.animateFloat(initialValue, targetValue, animationSpec, label) */
    public static State<Float> g(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec<Float> animationSpec, String label, Composer composer, int changed, int defaults) {
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer,
                changed, defaults);
    }

    /** Animatable(initialValue), with the default visibility threshold. */
    public static Animatable a(float initialValue) {
        try {
            // Mask 2 makes the library use its own default visibility threshold and ignore the
            // 0.0f passed here. This stub gives callers no way to set a threshold, although the
            // library's Animatable(initialValue, visibilityThreshold) accepts one.
            return (Animatable) ANIMATABLE.invokeExact(initialValue, 0.0f, 2, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The animation duration scale of [context] (SuspendAnimation's CoroutineContext.durationScale:
     * the MotionDurationScale element's factor, 1 without one).
     */
    public static float o(CoroutineContext context) {
        return SuspendAnimationKt.getDurationScale(context);
    }
}
