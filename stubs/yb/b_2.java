// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics as the minifier left it (yb.b_2):
// a() is getInstance(), b(throwable) recordException and d(id) setUserId. Each hands on to
// analytics2.CrashLogger, which reports to Crashlytics (to the log where Crashlytics isn't set up).
package yb;

import analytics2.CrashLogger;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    /** FirebaseCrashlytics.getInstance() */
    public static b_2 a() {
        return INSTANCE;
    }

    /** recordException(throwable) */
    public void b(Throwable throwable) {
        CrashLogger.getInstance().recordException(throwable);
    }

    /** setUserId(userId) */
    public void d(String userId) {
        CrashLogger.getInstance().setUserId(userId);
    }
}
