// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics) under the
// name the code imports it by (analytics2.CrashLogger): every call hands on to the real
// FirebaseCrashlytics of the default Firebase app. Where that app has no Crashlytics component (a
// host without Firebase's component discovery entries in its manifest), the reports go to the log.
package analytics2;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashLogger {
    private static final String TAG = "CrashLogger";
    private static CrashLogger shared;

    /** The real Crashlytics, or null where the default app has none. */
    private final FirebaseCrashlytics crashlytics;

    /** Crashlytics' core, which the code also calls directly for custom keys. */
    public final Core core;

    private CrashLogger(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
        this.core = new Core();
    }

    public static synchronized CrashLogger getInstance() {
        if (shared == null) {
            FirebaseCrashlytics real = null;
            try {
                real = FirebaseCrashlytics.getInstance();
            } catch (RuntimeException e) {
                Log.w(TAG, "Crashlytics is not available here; reports go to the log", e);
            }
            shared = new CrashLogger(real);
        }
        return shared;
    }

    /** The same logger as getInstance(), as a field (the Room DAO code reads CrashLogger.instance). */
    public static final CrashLogger instance = getInstance();

    /** The shared logger, as the decompiled screens call it (getInstance()). */
    public static CrashLogger get() {
        return getInstance();
    }

    public static CrashLogger instance() {
        return getInstance();
    }

    public void recordException(Throwable throwable) {
        if (crashlytics != null) {
            crashlytics.recordException(throwable);
        } else {
            Log.e(TAG, "non-fatal", throwable);
        }
    }

    /** A failure to record as a non-fatal report. */
    public void record(Throwable throwable) {
        recordException(throwable);
    }

    /** A failure to record as a non-fatal report. */
    public void capture(Throwable throwable) {
        recordException(throwable);
    }

    /** A failure to record as a non-fatal report. */
    public void logException(Throwable throwable) {
        recordException(throwable);
    }

    /** A failure to record as a non-fatal report. */
    public void log(Throwable throwable) {
        recordException(throwable);
    }

    /** A line of the log that goes with the next report. */
    public void log(String message) {
        if (crashlytics != null) {
            crashlytics.log(message);
        } else {
            Log.i(TAG, message);
        }
    }

    /** A log line under a tag, as Crashlytics' log takes it: "tag: message". */
    public void log(String tag, String message) {
        logMessage(tag, message);
    }

    /** A log line under a tag, as Crashlytics' log takes it: "tag: message". */
    public void logMessage(String tag, String message) {
        log(tag + ": " + message);
    }

    public void setCustomKey(String key, String value) {
        if (crashlytics != null) {
            crashlytics.setCustomKey(key, value);
        } else {
            Log.i(TAG, key + " = " + value);
        }
    }

    public void setUserId(String userId) {
        if (crashlytics != null) {
            crashlytics.setUserId(userId);
        } else {
            Log.i(TAG, "user " + userId);
        }
    }

    /** Crashlytics' core: custom keys set here go with every later report. */
    public final class Core {
        public void setCustomKey(String key, String value) {
            CrashLogger.this.setCustomKey(key, value);
        }
    }
}
