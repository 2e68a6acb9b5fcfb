// Stand-in for the string-building helpers the minifier left under de.a_2 (Kotlin's outlined string
// concatenations): m(value, prefix) and p(prefix, value) are prefix followed by the value.
package de;

public final class a_2 {
    private a_2() {
    }

    /** prefix + value */
    public static String m(long value, String prefix) {
        return prefix + value;
    }

    /** prefix + value */
    public static String p(String prefix, Boolean value) {
        return prefix + value;
    }
}
