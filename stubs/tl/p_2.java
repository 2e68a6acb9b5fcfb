// Stand-in for kotlin.text.StringsKt as the minifier left it (tl.p_2): each member hands on to the
// Kotlin string function named in its comment; where the minifier kept a default mask (b1, q1) the
// defaults are the library's own (start index 0, case-sensitive, no limit).
package tl;

import java.util.List;

import kotlin.text.StringsKt;

public final class p_2 {
    private p_2() {
    }

    /** text.contains(other, ignoreCase) */
    public static boolean L0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** text.contains(ch) */
    public static boolean M0(CharSequence text, char ch) {
        return StringsKt.contains(text, ch, false);
    }

    /** text.split(*delimiters) */
    public static List<String> q1(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    /** text.trim() */
    public static CharSequence F1(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** text.indexOf(string) */
    public static int b1(int mask, CharSequence text, String string) {
        return StringsKt.indexOf(text, string, 0, false);
    }

    /** text.replaceRange(startIndex, endIndex, replacement) */
    public static CharSequence n1(CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
        return StringsKt.replaceRange(text, startIndex, endIndex, replacement);
    }

    /** text.substringBefore(delimiter, missingDelimiterValue) */
    public static String v1(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    /** trim(text) */
    public static String m1(String text) {
        return StringsKt.trim((CharSequence) text).toString();
    }

    /** substringBefore(text, delimiter), the whole text when delimiter is missing. */
    public static String k1(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** substringBefore(text, "(").trim(): the part of a portion before its bracket. */
    public static String l1(String text) {
        return StringsKt.trim((CharSequence) StringsKt.substringBefore(text, "(", text)).toString();
    }

    /** text.trim() */
    public static CharSequence G1(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** text.trim() */
    public static CharSequence I1(CharSequence text) {
        return StringsKt.trim(text);
    }
}
