// Firestore's logger (app.navigation.LogHelper, a name the minified code left for
// com.google.firebase.firestore.util.Logger; Firestore is not served by Maven). The level is
// numbered as the minified code passes it (Logger.Level's position plus one): 1 debug, 2 warn,
// 3 none. Messages go to android.util.Log under "Firestore".
package app.navigation;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void log(int level, String tag, String format, Object... args) {
        String message = "[" + tag + "]: " + String.format(format, args);
        if (level == 1) {
            Log.d("Firestore", message);
        } else if (level == 2) {
            Log.w("Firestore", message);
        }
    }
}
