// Firestore's internal assertions (app.util4.Assert, a name the minified code left for
// com.google.firebase.firestore.util.Assert; Firestore is not served by Maven).
package app.util4;

public final class Assert {
    private Assert() {
    }

    /** Throws when [condition] is false, with the message formatted from [format] and [args]. */
    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            throw fail(format, args);
        }
    }

    /** Throws an assertion failure with the message formatted from [format] and [args]. */
    public static AssertionError fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }
}
