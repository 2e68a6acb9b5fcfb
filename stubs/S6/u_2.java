// Volley's VolleyLog (Volley is not served) as the minifier left it (S6.u_2): a is whether verbose
// logging is on, b logs a debug message and c an error, each formatted as httpcache.HttpLog does.
package S6;

import android.util.Log;

import httpcache.HttpLog;

public final class u_2 {
    private u_2() {
    }

    /** Verbose logging (Volley's DEBUG), on where the "Volley" tag is loggable at VERBOSE. */
    public static boolean a = Log.isLoggable(HttpLog.TAG, Log.VERBOSE);

    /** VolleyLog.d */
    public static void b(String format, Object... args) {
        Log.d(HttpLog.TAG, HttpLog.format(format, args));
    }

    /** VolleyLog.e */
    public static void c(String format, Object... args) {
        Log.e(HttpLog.TAG, HttpLog.format(format, args));
    }
}
