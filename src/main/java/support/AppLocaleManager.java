package support;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * Sets the app's own language, separate from the system language, through AppCompat's per-app
 * locales. Activities are recreated with the new locale.
 */
public final class AppLocaleManager {
    private AppLocaleManager() {
    }

    public static void applyLocale(LocaleListCompat locales) {
        AppCompatDelegate.setApplicationLocales(locales);
    }
}
