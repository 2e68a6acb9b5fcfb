// Readable name the decompiled Compose code gives to Compose UI's ColorResources_androidKt (package
// colors): the color comes in its packed (compiled) form.
package colors;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class ColorResources {
    private ColorResources() {
    }

    /** colorResource(id), packed. */
    public static long colorOf(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }

    /** colorResource(id), packed (the name util/AppUtils.kt calls it by). */
    public static long colorResource(Composer composer, int id) {
        return colorOf(composer, id);
    }
}
