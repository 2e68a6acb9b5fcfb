// The statics the month navigation's arrow row (app/actions2/ArrowIconLambda.kt) reads through one
// minified holder (package app.ui.compose): the two arrow icons, built on first use and kept (as
// material-icons keeps Icons.AutoMirrored.Filled.KeyboardArrowLeft and KeyboardArrowRight), and a
// string resource read in compiled form (stringResource(id)).
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

public final class BoxRenderer {
    private BoxRenderer() {
    }

    /** The left arrow, once built. */
    public static ImageVector icon;

    /** The right arrow, once built. */
    public static ImageVector rightIcon;

    /** stringResource(id) */
    public static String label(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
