// Facebook SDK's CrashShieldHandler under the name the minifier left (O7.a_2): b is isObjectCrashing,
// a(object, throwable) is handleThrowable(throwable, object).
package O7;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class a_2 {
    private a_2() {
    }

    /** CrashShieldHandler.isObjectCrashing(o) */
    public static boolean b(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    /** CrashShieldHandler.handleThrowable(e, o) */
    public static void a(Object o, Throwable e) {
        CrashShieldHandler.handleThrowable(e, o);
    }
}
