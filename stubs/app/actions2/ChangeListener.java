// Readable name the decompiled theme code (app/theme/ThemeKt.java) gives to Material 3's colour scheme
// builders darkColorScheme/lightColorScheme, called in their compiled $default form: the colours as
// packed longs in the builder's parameter order, then the two default masks (bit i set = role i of
// the 48-parameter order left at the builder's default). The JVM names carry the value-class mangling,
// which Java source can't write, so they are looked up once.
package app.actions2;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

public final class ChangeListener {
    private ChangeListener() {
    }

    /** Roles of darkColorScheme/lightColorScheme (material3 1.4.0), in parameter order. */
    private static final int ROLES = 48;
    /** error, onError, errorContainer, onErrorContainer: positions 22-25, left out of the 44-colour form. */
    private static final int FIRST_ERROR_ROLE = 22;
    private static final int ERROR_ROLES = 4;

    private static final MethodHandle DARK = find("darkColorScheme-_VG5OTI$default");
    private static final MethodHandle LIGHT = find("lightColorScheme-_VG5OTI$default");

    private static MethodHandle find(String name) {
        Class<?>[] params = new Class<?>[ROLES + 3];
        for (int i = 0; i < ROLES; i++) {
            params[i] = long.class;
        }
        params[ROLES] = int.class;
        params[ROLES + 1] = int.class;
        params[ROLES + 2] = Object.class;
        try {
            return MethodHandles.publicLookup().findStatic(ColorSchemeKt.class, name,
                    MethodType.methodType(ColorScheme.class, params));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** darkColorScheme(colours..., mask0, mask1): 44 colours (no error roles) or all 48, then the masks. */
    public static ColorScheme darkScheme(long... colorsAndMasks) {
        return build(DARK, colorsAndMasks);
    }

    /** lightColorScheme(colours..., mask0, mask1), as darkScheme. */
    public static ColorScheme lightScheme(long... colorsAndMasks) {
        return build(LIGHT, colorsAndMasks);
    }

    private static ColorScheme build(MethodHandle builder, long[] colorsAndMasks) {
        int colors = colorsAndMasks.length - 2;
        if (colors != ROLES && colors != ROLES - ERROR_ROLES) {
            throw new IllegalArgumentException("expected 44 or 48 colours and two masks, got " + colorsAndMasks.length + " values");
        }
        int mask0 = (int) colorsAndMasks[colors];
        int mask1 = (int) colorsAndMasks[colors + 1];
        List<Object> args = new ArrayList<>(ROLES + 3);
        for (int i = 0; i < colors; i++) {
            if (colors != ROLES && i == FIRST_ERROR_ROLE) {
                // The error roles are not passed: they keep the builder's defaults.
                for (int e = 0; e < ERROR_ROLES; e++) {
                    args.add(0L);
                }
                mask0 |= ((1 << ERROR_ROLES) - 1) << FIRST_ERROR_ROLE;
            }
            args.add(colorsAndMasks[i]);
        }
        args.add(mask0);
        args.add(mask1);
        args.add(null);
        try {
            return (ColorScheme) builder.invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
