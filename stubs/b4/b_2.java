// Stand-in for Compose UI's TextUnitKt as the minifier left it (b4.b_2): T(value) is value.sp
// (S the same for a double),
// returned as the packed TextUnit value; a0 is Compose UI util's lerp(start, stop, fraction). The
// minifier merged geometry's OffsetKt into the same class: l(x, y) is Offset(x, y), packed. w is
// Compose foundation's text SelectionHandle(offsetProvider, isStartHandle, direction,
// handlesCrossed, minTouchTargetSize, lineHeight, modifier) in its compiled form. j is Material 3's
// BottomSheetDefaults.DragHandle(width, height, shape) in the compiled form the sheets' columns call
// first (a reading of the two calls: three defaulted values, then composer, $changed, $default). C is
// Kotlin's checkRadix (kotlin.text); c is the discount screen's loading indicator (LoadingIndicatorNames.kt).
package b4;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import androidx.compose.ui.unit.TextUnitKt;

public final class b_2 {
    private b_2() {
    }

    // SelectionHandle's JVM name carries the hash of its DpSize parameter ("SelectionHandle-wLIcFTc"),
    // which Java source cannot spell.
    private static MethodHandle selectionHandle;

    private static synchronized MethodHandle selectionHandle() throws ReflectiveOperationException {
        if (selectionHandle == null) {
            selectionHandle = MethodHandles.publicLookup().findStatic(AndroidSelectionHandles_androidKt.class,
                    "SelectionHandle-wLIcFTc",
                    MethodType.methodType(void.class, OffsetProvider.class, boolean.class, ResolvedTextDirection.class,
                            boolean.class, long.class, float.class, Modifier.class, Composer.class, int.class, int.class));
        }
        return selectionHandle;
    }

    /**
     * SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize,
     * lineHeight, modifier) with the composer, $changed and $default arguments of its compiled form.
     */
    public static void w(OffsetProvider offsetProvider, boolean isStartHandle, ResolvedTextDirection direction,
            boolean handlesCrossed, long minTouchTargetSize, float lineHeight, Modifier modifier,
            Composer composer, int changed, int defaults) {
        try {
            selectionHandle().invoke(offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize,
                    lineHeight, modifier, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static MethodHandle dragHandle;

    // DragHandle's JVM name carries the hash of its Dp and Color parameters ("DragHandle-lgZ2HuY").
    private static synchronized MethodHandle dragHandle() throws ReflectiveOperationException {
        if (dragHandle == null) {
            dragHandle = MethodHandles.publicLookup().findVirtual(androidx.compose.material3.BottomSheetDefaults.class,
                    "DragHandle-lgZ2HuY",
                    MethodType.methodType(void.class, Modifier.class, float.class, float.class,
                            androidx.compose.ui.graphics.Shape.class, long.class, Composer.class, int.class, int.class))
                    .bindTo(androidx.compose.material3.BottomSheetDefaults.INSTANCE);
        }
        return dragHandle;
    }

    /**
     * BottomSheetDefaults.DragHandle(modifier, width, height, shape, color) with width, height and
     * shape given (each kept at DragHandle's default where its bit 1, 2, 4 of defaults is set), the
     * modifier and the colour at their defaults.
     */
    public static void j(float width, float height, androidx.compose.ui.graphics.Shape shape,
            Composer composer, int changed, int defaults) {
        // DragHandle's own mask: bit 0 modifier, 1 width, 2 height, 3 shape, 4 color.
        int mask = 1 | ((defaults & 7) << 1) | 16;
        try {
            dragHandle().invoke((Modifier) null, width, height, shape, 0L, composer, 0, mask);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** value.sp */
    public static long T(int value) {
        return TextUnitKt.getSp(value);
    }

    /** value.sp for a double */
    public static long S(double value) {
        return TextUnitKt.getSp(value);
    }

    /** lerp(start, stop, fraction) from Compose UI util: start + (stop - start) * fraction */
    public static float a0(float start, float stop, float fraction) {
        return androidx.compose.ui.util.MathHelpersKt.lerp(start, stop, fraction);
    }

    /** Offset(x, y), packed. */
    public static long l(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    /** checkRadix(radix): the radix, or IllegalArgumentException when it is outside 2..36. */
    public static int C(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    /**
     * The loading indicator in its compiled form (modifier, a second value no call sets, composer, $changed,
     * $default): a null modifier (or bit 1 of mask) leaves the indicator on the whole space.
     */
    public static void c(androidx.compose.ui.Modifier modifier, Object unused, androidx.compose.runtime.Composer composer,
            int changed, int mask) {
        LoadingIndicatorNamesKt.LoadingIndicator((mask & 1) != 0 ? null : modifier, composer, changed & 0xe);
    }

    /** The import-data preview's indicator in its compiled form (a boxed Dp size, composer, $changed, $default). */
    public static void k(Object size, androidx.compose.runtime.Composer composer, int changed, int mask) {
        LoadingIndicatorNamesKt.SizedLoadingIndicator(size, composer, changed & 0xe);
    }
}
