// Readable name the decompiled Compose code gives to Compose UI's painterResource and to the kcal to
// kJ conversion the calorie labels use (package app.res).
package app.res;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class ResourceHelpers {
    private ResourceHelpers() {
    }

    /** Kilojoules per kilocalorie. */
    public static final double KJ_PER_KCAL = 4.184;

    /** painterResource(id) */
    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** kcal in kJ (the app shows energy in kJ when the user chose kilojoules). */
    public static double toKj(double kcal) {
        return kcal * KJ_PER_KCAL;
    }
}
