// Stands in for two loggers the minifier merged into package logging: media3's
// androidx.media3.common.util.Log (error) and Firestore's util Logger (log with a level and a
// format). Both write to android.util.Log.
package logging;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    private Logger() {}

    /** media3 Log.e: logs message and throwable at error level under tag. */
    public static void error(String tag, String message, Throwable throwable) {
        androidx.media3.common.util.Log.e(tag, message, throwable);
    }

    /**
     * Firestore's Logger.doLog: level 1 debug, 2 warn, anything else error; the message is
     * String.format(format, args).
     */
    public static void log(int level, String tag, String format, Object... args) {
        String message = String.format(Locale.US, format, args);
        String fullTag = "Firestore " + tag;
        switch (level) {
            case 1:
                Log.d(fullTag, message);
                break;
            case 2:
                Log.w(fullTag, message);
                break;
            default:
                Log.e(fullTag, message);
                break;
        }
    }
}
