// Readable names the decompiled progress sheet (com.bumptech.glide.d_2) gives to Material 3's
// rememberModalBottomSheetState and ModalBottomSheet in compiled form (P0.i2_2), handing on to them.
package app.actions2;

import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModalComponents {
    private ModalComponents() {
    }

    /** rememberModalBottomSheetState(skipPartiallyExpanded) (P0.i2_2.f). */
    public static SheetState rememberSheetState(boolean skipPartiallyExpanded, Composer composer, int changed, int defaults) {
        return P0.i2_2.f(skipPartiallyExpanded, composer, changed, defaults);
    }

    /** ModalBottomSheet(...) with $changed, $changed1 and $default (P0.i2_2.a). */
    public static void modalBottomSheet(Function0 onDismissRequest, Modifier modifier, SheetState sheetState,
            float sheetMaxWidth, boolean sheetGesturesEnabled, Shape shape, long containerColor, long contentColor,
            float tonalElevation, long scrimColor, Function2 dragHandle, Function2 contentWindowInsets,
            ModalBottomSheetProperties properties, Function3 content, Composer composer, int changed, int changed1,
            int defaults) {
        P0.i2_2.a(onDismissRequest, modifier, sheetState, sheetMaxWidth, sheetGesturesEnabled, shape, containerColor,
                contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content, composer,
                changed, changed1, defaults);
    }
}
