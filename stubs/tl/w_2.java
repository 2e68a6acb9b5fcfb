// Stand-in for kotlin.text.StringsKt's JVM part as the minifier left it (tl.w_2): each member hands on
// to the Kotlin string function named in its comment. The argument order is the one the callers use.
package tl;

import kotlin.text.StringsKt;

public final class w_2 {
    private w_2() {
    }

    /** text.startsWith(prefix, ignoreCase) */
    public static boolean I0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** text.replace(oldValue, newValue, ignoreCase) */
    public static String E0(String text, String oldValue, boolean ignoreCase, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
