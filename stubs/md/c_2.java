// Stand-in for Compose UI's ColorResources_androidKt as the minifier left it (md.c_2):
// o(composer, id) is colorResource(id), returned as the packed Color value.
package md;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class c_2 {
    private c_2() {
    }

    /** colorResource(id) */
    public static long o(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
