// Material 3's Icon as the minifier left it (P0.g1_2): a is Icon(painter, contentDescription, modifier)
// with the default tint, b is Icon(painter, contentDescription, modifier, tint) with the tint packed as a
// long, each in its compiled form (composer, $changed, $default). The real function's JVM name carries
// the value-class mangling (Icon-ww6aTOc), which Java source can't write, so it is looked up once.
// Which of the two the minifier called a and which b is a reading of the calls (b is the one given a
// tint); a null modifier is taken as the default modifier.
package P0;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class g1_2 {
    private g1_2() {
    }

    private static final MethodHandle ICON;

    // $default bits of Icon(painter, contentDescription, modifier, tint).
    private static final int MODIFIER_DEFAULT = 1 << 2;
    private static final int TINT_DEFAULT = 1 << 3;

    static {
        try {
            ICON = MethodHandles.publicLookup().findStatic(IconKt.class, "Icon-ww6aTOc",
                    MethodType.methodType(void.class, Painter.class, String.class, Modifier.class, long.class,
                            Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Icon(painter, contentDescription, modifier) with the default tint. */
    public static void a(Painter painter, String contentDescription, Modifier modifier, Composer composer,
            int changed, int defaults) {
        icon(painter, contentDescription, modifier, 0L, composer, changed, defaults | TINT_DEFAULT);
    }

    /** Icon(painter, contentDescription, modifier, tint), the tint packed as a long. */
    public static void b(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        icon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }

    private static void icon(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        if (modifier == null) {
            modifier = Modifier.Companion;
            defaults |= MODIFIER_DEFAULT;
        }
        try {
            ICON.invokeExact(painter, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
