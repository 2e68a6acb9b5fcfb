// Stand-in for the class the minifier merged as Vc.w_2, in the compiled form its callers use: m is
// foundation's Modifier.border(width, color, shape) (width in dp, color a packed Color), M the border
// code's CornerRadius.shrink(value) (each radius less value, not below 0; packed CornerRadius), and z
// observes a LiveData for a lifecycle owner, handing each value to a function, e Material 3's
// LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap) in compiled form (the AI
// records banner's usage bar; the boolean its caller passes stands where strokeCap is, and its $default
// bit 4 keeps strokeCap's default). The border functions and the indicator take inline-class arguments,
// so their compiled names carry hyphens Java can't write: they are looked up once through method handles.
// j(composer, changed) is an app composable no file describes: a plain stand-in that emits nothing.
package Vc;

import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import kotlin.jvm.functions.Function1;

public final class w_2 {
    private w_2() {
    }

    private static final MethodHandle BORDER;
    private static final MethodHandle SHRINK;
    private static final MethodHandle LINEAR_PROGRESS;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            BORDER = lookup.findStatic(BorderKt.class, "border-xT4_qwU",
                    MethodType.methodType(Modifier.class, Modifier.class, float.class, long.class, Shape.class));
            SHRINK = lookup.findStatic(BorderKt.class, "access$shrink-Kibmq7A",
                    MethodType.methodType(long.class, long.class, float.class));
            LINEAR_PROGRESS = lookup.findStatic(androidx.compose.material3.ProgressIndicatorKt.class,
                    "LinearProgressIndicator-_5eSR-E",
                    MethodType.methodType(void.class, kotlin.jvm.functions.Function0.class, Modifier.class, long.class,
                            long.class, int.class, androidx.compose.runtime.Composer.class, int.class, int.class));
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

    /** modifier.border(width, color, shape) */
    public static Modifier m(Modifier modifier, float width, long color, Shape shape) {
        try {
            return (Modifier) BORDER.invokeExact(modifier, width, color, shape);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** cornerRadius.shrink(value) */
    public static long M(long cornerRadius, float value) {
        try {
            return (long) SHRINK.invokeExact(cornerRadius, value);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** liveData.observe(owner) { block(it) } */
    public static <T> void z(LiveData<T> liveData, LifecycleOwner owner, Function1<? super T, ?> block) {
        liveData.observe(owner, block::invoke);
    }

    /**
     * LinearProgressIndicator(progress, modifier, color, trackColor) with $changed and $default; the
     * strokeCap slot keeps its default (bit 4 of defaults), whatever [strokeCapSlot] holds.
     */
    public static void e(Modifier modifier, kotlin.jvm.functions.Function0<Float> progress, long color, long trackColor,
            boolean strokeCapSlot, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        try {
            LINEAR_PROGRESS.invokeExact((kotlin.jvm.functions.Function0) progress, modifier, color, trackColor, 0, composer,
                    changed, defaults | 16);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * An app composable with no parameters that the minifier merged in here; no file tells what it
     * shows, so this stand-in emits nothing (app.priveria.ui.DispatchLambda calls it in compiled form).
     */
    public static void j(Composer composer, int changed) {
    }
}
