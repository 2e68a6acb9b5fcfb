// Stand-in for Material 3's ModalBottomSheetKt as the minifier left it (P0.i2_2): f is
// rememberModalBottomSheetState, called in compiled form with the composer.
package P0;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

public final class i2_2 {
    private i2_2() {
    }

    /**
     * rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange); defaults bit 2 leaves
     * confirmValueChange at the library's default (every change confirmed).
     */
    public static SheetState f(boolean skipPartiallyExpanded, Composer composer, int changed, int defaults) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(skipPartiallyExpanded, null, composer, changed,
                defaults);
    }
}
