// Stand-in for androidx.compose.animation.core's AnimateAsStateKt as the minifier left it (f0.h_2), in
// the compiled form its callers use: a is animateDpAsState and b animateFloatAsState, each without the
// finished listener (the minifier dropped that unused parameter, and b's visibility threshold); the
// changed and default masks keep the library's parameter positions, so they are handed on as they are.
// animateDpAsState takes a Dp, whose compiled name carries a hyphen that Java can't write, so it is
// looked up once through a method handle.
package f0;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function1;

public final class h_2 {
    private h_2() {
    }

    private static final MethodHandle ANIMATE_DP;

    static {
        try {
            ANIMATE_DP = MethodHandles.publicLookup().findStatic(AnimateAsStateKt.class, "animateDpAsState-AjpBEmI",
                    MethodType.methodType(State.class, float.class, AnimationSpec.class, String.class, Function1.class,
                            Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** animateDpAsState(targetValue, animationSpec, label, composer, changed, defaults), no finished listener. */
    @SuppressWarnings("unchecked")
    public static State<Dp> a(float targetValue, AnimationSpec<Dp> animationSpec, String label, Composer composer,
            int changed, int defaults) {
        try {
            return (State<Dp>) ANIMATE_DP.invoke(targetValue, animationSpec, label, (Function1<?, ?>) null, composer,
                    changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * animateFloatAsState(targetValue, animationSpec, label, composer, changed, defaults), with the
     * library's visibility threshold (0.01) and no finished listener.
     */
    public static State<Float> b(float targetValue, AnimationSpec<Float> animationSpec, String label, Composer composer,
            int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer, changed,
                defaults);
    }
}
