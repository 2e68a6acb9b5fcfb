package app.ui.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Text sizes that ignore the user's font scale: the day-progress labels keep their size whatever the
 * system font setting, so that the seven day columns fit the row.
 */
public final class u_2 {
    private u_2() {
    }

    /**
     * size sp divided by the current density's font scale (so it renders at size sp at any font
     * scale), as the packed TextUnit value. Reads LocalDensity from the composition.
     */
    public static long e(Composer composer, int size) {
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        return TextUnitKt.getSp(size / density.getFontScale());
    }
}
