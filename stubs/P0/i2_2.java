// Stand-in for Material 3's ModalBottomSheetKt as the minifier left it (P0.i2_2): f is
// rememberModalBottomSheetState and a is ModalBottomSheet, each called in compiled form with the
// composer; d and e are the sheet's predictive-back scales. ModalBottomSheet's JVM name carries the value-class mangling, which Java source can't
// write, so it is looked up once.
package P0;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class i2_2 {
    private i2_2() {
    }

    private static final MethodHandle MODAL_BOTTOM_SHEET;

    static {
        try {
            MODAL_BOTTOM_SHEET = MethodHandles.publicLookup().findStatic(ModalBottomSheetKt.class,
                    "ModalBottomSheet-YbuCTN8",
                    MethodType.methodType(void.class, Function0.class, Modifier.class, SheetState.class, float.class,
                            boolean.class, Shape.class, long.class, long.class, float.class, long.class,
                            Function2.class, Function2.class, ModalBottomSheetProperties.class, Function3.class,
                            Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange); defaults bit 2 leaves
     * confirmValueChange at the library's default (every change confirmed).
     */
    public static SheetState f(boolean skipPartiallyExpanded, Composer composer, int changed, int defaults) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(skipPartiallyExpanded, null, composer, changed,
                defaults);
    }

    /**
     * ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, sheetGesturesEnabled, shape,
     * containerColor, contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties,
     * content) with $changed, $changed1 and $default; colours packed.
     */
    public static void a(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float sheetMaxWidth,
            boolean sheetGesturesEnabled, Shape shape, long containerColor, long contentColor, float tonalElevation,
            long scrimColor, Function2 dragHandle, Function2 contentWindowInsets, ModalBottomSheetProperties properties,
            Function3 content, Composer composer, int changed, int changed1, int defaults) {
        try {
            MODAL_BOTTOM_SHEET.invokeExact(onDismissRequest, modifier, sheetState, sheetMaxWidth, sheetGesturesEnabled,
                    shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets,
                    properties, content, composer, changed, changed1, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * The sheet's horizontal scale while a predictive back gesture is [progress] along
     * (ModalBottomSheet's calculatePredictiveBackScaleX, reached through its public accessor).
     */
    public static float d(androidx.compose.ui.graphics.GraphicsLayerScope scope, float progress) {
        return scale("access$calculatePredictiveBackScaleX", scope, progress);
    }

    /** The sheet's vertical scale for the same gesture (calculatePredictiveBackScaleY). */
    public static float e(androidx.compose.ui.graphics.GraphicsLayerScope scope, float progress) {
        return scale("access$calculatePredictiveBackScaleY", scope, progress);
    }

    /** The accessors are synthetic, which javac doesn't show to Java source: they are looked up by name. */
    private static float scale(String name, androidx.compose.ui.graphics.GraphicsLayerScope scope, float progress) {
        try {
            return (float) MethodHandles.lookup().findStatic(ModalBottomSheetKt.class, name,
                    MethodType.methodType(float.class, androidx.compose.ui.graphics.GraphicsLayerScope.class, float.class))
                    .invoke(scope, progress);
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
