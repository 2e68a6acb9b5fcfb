// Stand-in for the default-preferences helper the minifier put under y7 (AndroidX Preference's
// PreferenceManager.getDefaultSharedPreferences, not on the class path here): hands on to the
// framework's PreferenceManager, the same file extensions/Preferences.kt reads APP_LANGUAGE from.
package y7;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class StringResources {
    private StringResources() {
    }

    @SuppressWarnings("deprecation")
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
