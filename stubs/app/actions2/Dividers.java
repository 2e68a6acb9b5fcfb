// Readable name the decompiled Compose code gives to Material 3's HorizontalDivider (package
// app.actions2), called in compiled form with the composer; its JVM name carries the value-class
// mangling, which Java source can't write, so it is looked up once.
package app.actions2;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Dividers {
    private Dividers() {
    }

    private static final MethodHandle HORIZONTAL_DIVIDER;

    static {
        try {
            HORIZONTAL_DIVIDER = MethodHandles.publicLookup().findStatic(DividerKt.class, "HorizontalDivider-9IZ8Weo",
                    MethodType.methodType(void.class, Modifier.class, float.class, long.class, Composer.class,
                            int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** HorizontalDivider(modifier, thickness.dp, color), color packed. */
    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer,
            int changed, int defaults) {
        try {
            HORIZONTAL_DIVIDER.invokeExact(modifier, thickness, color, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** The same divider, under the name the meal suggestion cards use. */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed,
            int defaults) {
        horizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }
}
