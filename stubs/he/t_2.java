// Stand-in for kotlin.math's rounding as the minifier left it (he.t_2): r is Float.roundToInt().
package he;

public final class t_2 {
    private t_2() {
    }

    /** value.roundToInt(): NaN can't be rounded and throws, as in Kotlin. */
    public static int r(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
