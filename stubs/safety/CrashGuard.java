// Stands in for com.facebook.internal.instrument.crashshield.CrashShieldHandler as the minifier
// left it (handleThrowable takes the object first); hands on to the Facebook SDK.
package safety;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class CrashGuard {
    private CrashGuard() {}

    /** True once o has thrown inside crash-shielded code; its shielded methods then do nothing. */
    public static boolean isObjectCrashing(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    /** Marks o as crashing and reports e instead of letting it escape. */
    public static void handleThrowable(Object o, Throwable e) {
        CrashShieldHandler.handleThrowable(e, o);
    }

    /** isObjectCrashing under the names other minified call sites give it. */
    public static boolean isBlocked(Object o) {
        return isObjectCrashing(o);
    }

    public static boolean isCrashing(Object o) {
        return isObjectCrashing(o);
    }

    /** handleThrowable under the name the click handlers give it. */
    public static void handle(Object o, Throwable e) {
        handleThrowable(o, e);
    }
}
