// Stand-in for kotlin.text.StringsKt's indexOf with default arguments as the minifier left it
// (tl.StringUtils.indexOf(text, string, startIndex, ignoreCase, mask)): the mask says which
// arguments take the library's default (mask bit 2: startIndex = 0, mask bit 4: ignoreCase = false).
package tl;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /** text.indexOf(string, startIndex, ignoreCase), with the defaults the mask names. */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) startIndex = 0;
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}
