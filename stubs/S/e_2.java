// Stand-in for the class the minifier merged as S.e_2 (dagger's Preconditions together with app
// composables). Only o is written: an app composable with no parameters that no file describes, called
// in compiled form by app.priveria.ui.DispatchLambda; this plain stand-in emits nothing.
package S;

import androidx.compose.runtime.Composer;

public final class e_2 {
    private e_2() {
    }

    /** The parameterless app composable in compiled form (composer, changed): emits nothing. */
    public static void o(Composer composer, int changed) {
    }
}
