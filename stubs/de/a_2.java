// Stand-in for the string-building helpers the minifier left under de.a_2 (Kotlin's outlined string
// concatenations): m(value, prefix) is prefix followed by the value.
package de;

public final class a_2 {
    private a_2() {
    }

    /** prefix + value */
    public static String m(long value, String prefix) {
        return prefix + value;
    }
}
