// Stand-in for the class the minifier merged as a.a_2 from Compose helpers, in the compiled form its
// callers use: D is Modifier.clip(shape), i0 isSystemInDarkTheme() (composer, no changed flags) and x0
// IntSize.toSize() on packed values. Each hands on to the library; toSize takes an inline class, so its
// compiled name carries a hyphen Java can't write and it is looked up once through a method handle.
package a;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.IntSizeKt;

public final class a_2 {
    private a_2() {
    }

    private static final MethodHandle TO_SIZE;

    static {
        try {
            TO_SIZE = MethodHandles.publicLookup().findStatic(IntSizeKt.class, "toSize-ozmzZPI",
                    MethodType.methodType(long.class, long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** modifier.clip(shape) */
    public static Modifier D(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** isSystemInDarkTheme() */
    public static boolean i0(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }

    /** IntSize(packed).toSize(), packed */
    public static long x0(long intSize) {
        try {
            return (long) TO_SIZE.invokeExact(intSize);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** A sheet shown while visible, closed through onDismiss (ui.widgets.DismissibleSheet), as DismissCallbackLambda calls it. */
    public static void c(boolean visible, kotlin.jvm.functions.Function0<?> onDismiss, androidx.compose.runtime.Composer composer,
            int changed) {
        ui.widgets.DismissibleSheetKt.dismissibleSheet(visible, (kotlin.jvm.functions.Function0<Object>) onDismiss, composer, changed);
    }
}
