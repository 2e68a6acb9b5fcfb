// Stand-in for Volley's VolleyLog (not on the class path) under the readable name the decompiled code
// gives it (httpcache.HttpLog): formats messages with the calling thread's id and logs them under the
// tag "Volley".
package httpcache;

import android.util.Log;

import java.util.Locale;

public final class HttpLog {
    public static final String TAG = "Volley";

    private HttpLog() {
    }

    /** The message formatted with its arguments, prefixed by the current thread's id. */
    public static String format(String format, Object... args) {
        String message = args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
        return String.format(Locale.US, "[%d] %s", Thread.currentThread().getId(), message);
    }

    /** Logs the formatted message at debug level. */
    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }
}
