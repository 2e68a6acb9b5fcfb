// Readable name the decompiled Compose code gives to animation's EnterExitTransitionKt (package
// app.transitions): each member is the library function in its compiled default-argument form (the
// mask marks the arguments left at the library's defaults). Those forms are synthetic, which Java
// source can't call, so they are looked up once through method handles.
package app.transitions;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

/**
 * Calls the library's compiled default-argument forms of fadeIn, fadeOut, expandVertically and
 * shrinkVertically through method handles looked up once when the class loads; a failed lookup
 * stops class initialisation.
 */
public final class Transitions {
    private Transitions() {
    }

    private static final MethodHandle FADE_IN;
    private static final MethodHandle FADE_OUT;
    private static final MethodHandle EXPAND_VERTICALLY;
    private static final MethodHandle SHRINK_VERTICALLY;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            FADE_IN = lookup.findStatic(EnterExitTransitionKt.class, "fadeIn$default", MethodType.methodType(
                    EnterTransition.class, FiniteAnimationSpec.class, float.class, int.class, Object.class));
            FADE_OUT = lookup.findStatic(EnterExitTransitionKt.class, "fadeOut$default", MethodType.methodType(
                    ExitTransition.class, FiniteAnimationSpec.class, float.class, int.class, Object.class));
            EXPAND_VERTICALLY = lookup.findStatic(EnterExitTransitionKt.class, "expandVertically$default",
                    MethodType.methodType(EnterTransition.class, FiniteAnimationSpec.class, Alignment.Vertical.class,
                            boolean.class, Function1.class, int.class, Object.class));
            SHRINK_VERTICALLY = lookup.findStatic(EnterExitTransitionKt.class, "shrinkVertically$default",
                    MethodType.methodType(ExitTransition.class, FiniteAnimationSpec.class, Alignment.Vertical.class,
                            boolean.class, Function1.class, int.class, Object.class));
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

    /** fadeIn(animationSpec, initialAlpha = 0) */
    public static EnterTransition fadeIn(FiniteAnimationSpec animationSpec, int mask) {
        try {
            return (EnterTransition) FADE_IN.invokeExact(animationSpec, 0.0f, mask, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** fadeOut(animationSpec, targetAlpha = 0) */
    public static ExitTransition fadeOut(FiniteAnimationSpec animationSpec, int mask) {
        try {
            return (ExitTransition) FADE_OUT.invokeExact(animationSpec, 0.0f, mask, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** expandVertically(animationSpec, expandFrom); clip and initial height at their defaults. */
    public static EnterTransition expandVertically(FiniteAnimationSpec animationSpec, Alignment.Vertical expandFrom,
            int mask) {
        try {
            // Or-ing 12 sets mask bits 4 and 8, so the library uses its own defaults for clip and
            // initial height and ignores the false and null passed here, whatever mask the caller
            // gives.
            return (EnterTransition) EXPAND_VERTICALLY.invokeExact(animationSpec, expandFrom, false, (Function1) null,
                    mask | 12, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** shrinkVertically(animationSpec, shrinkTowards); clip and target height at their defaults. */
    public static ExitTransition shrinkVertically(FiniteAnimationSpec animationSpec, Alignment.Vertical shrinkTowards,
            int mask) {
        try {
            return (ExitTransition) SHRINK_VERTICALLY.invokeExact(animationSpec, shrinkTowards, false, (Function1) null,
                    mask | 12, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
