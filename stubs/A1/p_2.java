// Stand-in for the string-building helpers the minifier merged under A1.p_2 (Kotlin's outlined string
// concatenations): n joins two parts, m builds a five-part message around two numbers.
package A1;

public final class p_2 {
    private p_2() {
    }

    /** first + second */
    public static String n(String first, String second) {
        return first + second;
    }

    /** prefix + first + middle + second + suffix, as in "Both size 3 and step 0 must be greater than zero." */
    public static String m(String prefix, int first, int second, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
