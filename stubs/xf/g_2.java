// Stand-in for the class the minifier left as xf.g_2: b is an app composable with no parameters that
// no file describes, called in compiled form by app.priveria.ui.DispatchLambda; this plain stand-in
// emits nothing.
package xf;

import androidx.compose.runtime.Composer;

public final class g_2 {
    private g_2() {
    }

    /** The parameterless app composable in compiled form (composer, changed): emits nothing. */
    public static void b(Composer composer, int changed) {
    }
}
