// Stand-in for androidx.compose.animation.EnterExitTransitionKt as the minifier left it (e0.I_2):
// each member is the library function in its compiled default-argument form (the mask says which
// arguments take the library's defaults). Call sites: d/e fade a view in and out, f scales a card
// in together with its fade, k/n slide a title or subtitle in and out vertically, j/m slide a page in and out horizontally, b expands a row.
// The default-argument forms are synthetic (and scaleIn's name carries the value-class mangling),
// which Java source can't call, so they are looked up once through method handles.
package e0;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function1;

public final class I_2 {
    private I_2() {
    }

    private static final MethodHandle SCALE_IN;
    private static final MethodHandle FADE_IN;
    private static final MethodHandle FADE_OUT;
    private static final MethodHandle EXPAND_VERTICALLY;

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
            SCALE_IN = lookup.findStatic(EnterExitTransitionKt.class, "scaleIn-L8ZKh-E$default",
                    MethodType.methodType(EnterTransition.class, FiniteAnimationSpec.class, float.class, long.class,
                            int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** fadeIn(animationSpec, initialAlpha) */
    public static EnterTransition d(FiniteAnimationSpec animationSpec, int mask) {
        try {
            return (EnterTransition) FADE_IN.invokeExact(animationSpec, 0.0f, mask, (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** fadeOut(animationSpec, targetAlpha) */
    public static ExitTransition e(FiniteAnimationSpec animationSpec, int mask) {
        try {
            return (ExitTransition) FADE_OUT.invokeExact(animationSpec, 0.0f, mask, (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** scaleIn(animationSpec, initialScale, transformOrigin) */
    public static EnterTransition f(FiniteAnimationSpec animationSpec, int mask) {
        try {
            return (EnterTransition) SCALE_IN.invokeExact(animationSpec, 0.0f, 0L, mask | 6, (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** expandVertically(animationSpec, expandFrom), clip and initial height at their defaults. */
    public static EnterTransition b(FiniteAnimationSpec animationSpec, Alignment.Vertical expandFrom, int mask) {
        try {
            return (EnterTransition) EXPAND_VERTICALLY.invokeExact(animationSpec, expandFrom, false, (Function1) null,
                    mask | 12, (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** slideInHorizontally(animationSpec, initialOffsetX) */
    public static EnterTransition j(FiniteAnimationSpec<IntOffset> animationSpec, Function1<Integer, Integer> initialOffsetX) {
        return EnterExitTransitionKt.slideInHorizontally(animationSpec, initialOffsetX);
    }

    /** slideOutHorizontally(animationSpec, targetOffsetX) */
    public static ExitTransition m(FiniteAnimationSpec<IntOffset> animationSpec, Function1<Integer, Integer> targetOffsetX) {
        return EnterExitTransitionKt.slideOutHorizontally(animationSpec, targetOffsetX);
    }

    /** slideInVertically(animationSpec, initialOffsetY) */
    public static EnterTransition k(Function1 initialOffsetY, FiniteAnimationSpec animationSpec) {
        return EnterExitTransitionKt.slideInVertically(animationSpec, initialOffsetY);
    }

    /** slideOutVertically(animationSpec, targetOffsetY) */
    public static ExitTransition n(Function1 targetOffsetY, FiniteAnimationSpec animationSpec) {
        return EnterExitTransitionKt.slideOutVertically(animationSpec, targetOffsetY);
    }
}
