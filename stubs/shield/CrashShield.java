// Facebook SDK's CrashShieldHandler under the name the minifier left (shield.CrashShield): isCrashing
// is isObjectCrashing, handleThrowable(owner, e) is handleThrowable(e, owner).
package shield;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class CrashShield {
    private CrashShield() {
    }

    /** CrashShieldHandler.isObjectCrashing(owner) */
    public static boolean isCrashing(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    /** CrashShieldHandler.handleThrowable(e, owner) */
    public static void handleThrowable(Object owner, Throwable e) {
        CrashShieldHandler.handleThrowable(e, owner);
    }
}
