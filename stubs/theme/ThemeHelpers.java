// Readable name the decompiled Compose code gives to foundation's DarkThemeKt (package theme).
package theme;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

public final class ThemeHelpers {
    private ThemeHelpers() {
    }

    /** isSystemInDarkTheme() */
    public static boolean isDarkTheme(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }
}
