// Stand-in for Compose foundation's PaddingKt as the minifier left it
// (androidx.compose.foundation.layout.b_2): k, l, m and o are Modifier.padding in its all-sides,
// horizontal/vertical and start/top/end/bottom forms; m and o keep the default mask the callers
// pass; j is its PaddingValues form; p is IntrinsicKt's width(IntrinsicSize.Max), merged into the same
// class (a reading of the one caller, a dropdown menu column's copy). The Dp overloads' JVM names
// ("padding-3ABfNKs" ...) cannot be written in Java source, so they are looked up once.
package androidx.compose.foundation.layout;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.ui.Modifier;

public final class b_2 {
    private b_2() {
    }

    private static final MethodHandle ALL;
    private static final MethodHandle HORIZONTAL_VERTICAL;
    private static final MethodHandle HORIZONTAL_VERTICAL_DEFAULT;
    private static final MethodHandle SIDES_DEFAULT;
    private static final MethodHandle VALUES_DEFAULT;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            ALL = lookup.findStatic(PaddingKt.class, "padding-3ABfNKs",
                    MethodType.methodType(Modifier.class, Modifier.class, float.class));
            HORIZONTAL_VERTICAL = lookup.findStatic(PaddingKt.class, "padding-VpY3zN4",
                    MethodType.methodType(Modifier.class, Modifier.class, float.class, float.class));
            HORIZONTAL_VERTICAL_DEFAULT = lookup.findStatic(PaddingKt.class, "padding-VpY3zN4$default",
                    MethodType.methodType(Modifier.class, Modifier.class, float.class, float.class, int.class, Object.class));
            SIDES_DEFAULT = lookup.findStatic(PaddingKt.class, "padding-qDBjuR0$default",
                    MethodType.methodType(Modifier.class, Modifier.class, float.class, float.class, float.class, float.class, int.class, Object.class));
            VALUES_DEFAULT = lookup.findStatic(PaddingKt.class, "PaddingValues-YgX7TsA$default",
                    MethodType.methodType(PaddingValues.class, float.class, float.class, int.class, Object.class));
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

    /** modifier.padding(all.dp) */
    public static Modifier k(Modifier modifier, float all) {
        try {
            return (Modifier) ALL.invokeExact(modifier, all);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp) */
    public static Modifier l(Modifier modifier, float horizontal, float vertical) {
        try {
            return (Modifier) HORIZONTAL_VERTICAL.invokeExact(modifier, horizontal, vertical);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** modifier.padding(horizontal, vertical) with the sides the mask marks left at their default. */
    public static Modifier m(Modifier modifier, float horizontal, float vertical, int mask) {
        try {
            return (Modifier) HORIZONTAL_VERTICAL_DEFAULT.invokeExact(modifier, horizontal, vertical, mask, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** modifier.padding(start, top, end, bottom) with the sides the mask marks left at their default. */
    public static Modifier o(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        try {
            return (Modifier) SIDES_DEFAULT.invokeExact(modifier, start, top, end, bottom, mask, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** modifier.padding(start, top, end, bottom), every side given. */
    public static Modifier n(Modifier modifier, float start, float top, float end, float bottom) {
        return o(modifier, start, top, end, bottom, 0);
    }

    /** modifier.padding(paddingValues) */
    public static Modifier j(Modifier modifier, PaddingValues paddingValues) {
        return PaddingKt.padding(modifier, paddingValues);
    }

    /** modifier.width(IntrinsicSize.Max) */
    public static Modifier p(Modifier modifier) {
        return IntrinsicKt.width(modifier, IntrinsicSize.Max);
    }

    /** PaddingValues(horizontal, vertical) with the sides the mask marks left at their default (0.dp). */
    public static PaddingValues a(float horizontal, float vertical, int mask) {
        try {
            return (PaddingValues) VALUES_DEFAULT.invokeExact(horizontal, vertical, mask, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
