// Readable name the decompiled Compose code of util/AppUtils.kt gives to Material 3's indeterminate
// CircularProgressIndicator (package material), called in compiled form. Its JVM name carries the
// value-class mangling, which Java source can't write, so it is called through a method handle.
package material;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    private static final MethodHandle CIRCULAR;

    static {
        try {
            CIRCULAR = MethodHandles.publicLookup().findStatic(ProgressIndicatorKt.class,
                    "CircularProgressIndicator-4lLiAd8",
                    MethodType.methodType(void.class, Modifier.class, long.class, float.class, long.class, int.class,
                            float.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth.dp, trackColor, strokeCap, gapSize.dp) */
    public static void circularProgressIndicator(Modifier modifier, long color, float strokeWidth, long trackColor,
            int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
        try {
            CIRCULAR.invokeExact(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed,
                    defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** The same call with the stroke width given as a whole number of dp. */
    public static void circularProgressIndicator(Modifier modifier, long color, int strokeWidth, long trackColor,
            int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
        circularProgressIndicator(modifier, color, (float) strokeWidth, trackColor, strokeCap, gapSize, composer,
                changed, defaults);
    }
}
