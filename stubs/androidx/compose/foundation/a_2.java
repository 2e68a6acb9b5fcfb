// Stand-in for Compose foundation's BackgroundKt as the minifier left it
// (androidx.compose.foundation.a_2): b(modifier, color, shape) is modifier.background(color, shape).
// The Color overload's JVM name ("background-bw27NRU") cannot be written in Java source, so it is
// looked up once.
package androidx.compose.foundation;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class a_2 {
    private a_2() {
    }

    private static final MethodHandle BACKGROUND_COLOR;

    static {
        try {
            BACKGROUND_COLOR = MethodHandles.publicLookup().findStatic(BackgroundKt.class, "background-bw27NRU",
                    MethodType.methodType(Modifier.class, Modifier.class, long.class, Shape.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** modifier.background(color, shape) */
    public static Modifier b(Modifier modifier, long color, Shape shape) {
        try {
            return (Modifier) BACKGROUND_COLOR.invokeExact(modifier, color, shape);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
