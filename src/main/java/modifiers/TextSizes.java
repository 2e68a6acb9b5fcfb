package modifiers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * The app's text sizes that don't follow the user's font scale, in the compiled form the decompiled
 * Compose code of util/AppUtils.kt calls (with the composer, the size packed as TextUnit's long).
 */
public final class TextSizes {
    private TextSizes() {
    }

    /**
     * value sp divided by the font scale of the current density, so the text keeps the size the
     * layout was drawn for (15 gives 15 sp at font scale 1 and 10 sp at font scale 1.5).
     */
    public static long scaledSp(Composer composer, int value) {
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        return TextUnitKt.getSp(value / density.getFontScale());
    }
}
