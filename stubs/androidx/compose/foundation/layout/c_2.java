// Stand-in for Compose foundation's SizeKt as the minifier left it
// (androidx.compose.foundation.layout.c_2): h is height, t is width, p is size (all in dp), j is
// heightIn(min, max), u is widthIn(min, max), b is defaultMinSize(minWidth, minHeight) and f is fillMaxWidth(fraction). The Dp overloads' JVM names ("height-3ABfNKs" ...) cannot be written in
// Java source, so they are looked up once.
package androidx.compose.foundation.layout;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.ui.Modifier;

public final class c_2 {
    private c_2() {
    }

    /** The fillMaxSize() element (fraction 1), the shared FillWholeMaxSize */
    public static final Modifier c = FillElement.Companion.size(1f);

    private static final MethodHandle HEIGHT;
    private static final MethodHandle WIDTH;
    private static final MethodHandle SIZE;
    private static final MethodHandle HEIGHT_IN;
    private static final MethodHandle WIDTH_IN;
    private static final MethodHandle DEFAULT_MIN_SIZE;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            MethodType type = MethodType.methodType(Modifier.class, Modifier.class, float.class);
            HEIGHT = lookup.findStatic(SizeKt.class, "height-3ABfNKs", type);
            WIDTH = lookup.findStatic(SizeKt.class, "width-3ABfNKs", type);
            SIZE = lookup.findStatic(SizeKt.class, "size-3ABfNKs", type);
            HEIGHT_IN = lookup.findStatic(SizeKt.class, "heightIn-VpY3zN4",
                    MethodType.methodType(Modifier.class, Modifier.class, float.class, float.class));
            WIDTH_IN = lookup.findStatic(SizeKt.class, "widthIn-VpY3zN4",
                    MethodType.methodType(Modifier.class, Modifier.class, float.class, float.class));
            DEFAULT_MIN_SIZE = lookup.findStatic(SizeKt.class, "defaultMinSize-VpY3zN4",
                    MethodType.methodType(Modifier.class, Modifier.class, float.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static Modifier call(MethodHandle handle, Modifier modifier, float value) {
        try {
            return (Modifier) handle.invokeExact(modifier, value);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** modifier.height(height.dp) */
    public static Modifier h(Modifier modifier, float height) {
        return call(HEIGHT, modifier, height);
    }

    /** modifier.width(width.dp) */
    public static Modifier t(Modifier modifier, float width) {
        return call(WIDTH, modifier, width);
    }

    /** modifier.size(size.dp) */
    public static Modifier p(Modifier modifier, float size) {
        return call(SIZE, modifier, size);
    }

    /** modifier.fillMaxHeight(fraction) (the call util/AppUtils.kt makes under the name c) */
    public static Modifier c(Modifier modifier, float fraction) {
        return SizeKt.fillMaxHeight(modifier, fraction);
    }

    /**
     * modifier.aspectRatio(ratio) (AspectRatioKt, merged into this class; matchHeightConstraintsFirst
     * false). Q7.AppHelpers' info row calls it with 1 before a size (a reading: w is the one-float
     * call whose name falls outside SizeKt's alphabetical run).
     */
    public static Modifier w(Modifier modifier, float ratio) {
        return AspectRatioKt.aspectRatio(modifier, ratio, false);
    }

    /** modifier.fillMaxWidth(fraction) */
    public static Modifier f(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** heightIn(min, max) as the decompiled caller passes max, a whole Dp (ToggleRowLambda kind 0). */
    public static Modifier j(Modifier modifier, float min, int max, int mask) {
        return j(modifier, min, (float) max, mask);
    }

    /**
     * heightIn(min, max) in its compiled $default form: bit 0 of mask leaves min unspecified, bit 1
     * leaves max unspecified (Dp.Unspecified, NaN).
     */
    public static Modifier j(Modifier modifier, float min, float max, int mask) {
        float minHeight = (mask & 1) != 0 ? Float.NaN : min;
        float maxHeight = (mask & 2) != 0 ? Float.NaN : max;
        try {
            return (Modifier) HEIGHT_IN.invokeExact(modifier, minHeight, maxHeight);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * wrapContentWidth() with its defaults (align CenterHorizontally, unbounded false): the width the
     * content wants (a reading of the one-argument call, beside v's wrapContentHeight).
     */
    public static Modifier x(Modifier modifier) {
        return SizeKt.wrapContentWidth(modifier, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), false);
    }

    /** heightIn(min, max), both given. */
    public static Modifier i(Modifier modifier, float min, float max) {
        return j(modifier, min, max, 0);
    }

    /**
     * widthIn(min, max) in its compiled $default form: bit 0 of mask leaves min unspecified, bit 1
     * leaves max unspecified (Dp.Unspecified, NaN).
     */
    public static Modifier u(Modifier modifier, float min, float max, int mask) {
        float minWidth = (mask & 1) != 0 ? Float.NaN : min;
        float maxWidth = (mask & 2) != 0 ? Float.NaN : max;
        try {
            return (Modifier) WIDTH_IN.invokeExact(modifier, minWidth, maxWidth);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * wrapContentHeight(align, unbounded) in its compiled $default form: bit 0 of mask leaves align at
     * Alignment.CenterVertically, bit 1 leaves unbounded false.
     */
    public static Modifier v(Modifier modifier, int mask) {
        return SizeKt.wrapContentHeight(modifier, androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);
    }

    /**
     * defaultMinSize(minWidth, minHeight) in its compiled $default form: bit 0 of mask leaves minWidth
     * unspecified, bit 1 leaves minHeight unspecified (Dp.Unspecified, NaN).
     */
    public static Modifier b(Modifier modifier, float minWidth, float minHeight, int mask) {
        float width = (mask & 1) != 0 ? Float.NaN : minWidth;
        float height = (mask & 2) != 0 ? Float.NaN : minHeight;
        try {
            return (Modifier) DEFAULT_MIN_SIZE.invokeExact(modifier, width, height);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
