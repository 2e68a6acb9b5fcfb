// Stand-in for a class the minifier merged from kotlin.comparisons.ComparisonsKt and
// kotlin.math.MathKt (ek.a_2): l is compareValues, J and K are roundToInt.
package ek;

import kotlin.comparisons.ComparisonsKt;
import kotlin.math.MathKt;

public final class a_2 {
    private a_2() {
    }

    /** compareValues(a, b): nulls first, then natural order. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int l(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** value.roundToInt() */
    public static int J(double value) {
        return MathKt.roundToInt(value);
    }

    /** value.roundToInt() */
    public static int K(float value) {
        return MathKt.roundToInt(value);
    }
}
