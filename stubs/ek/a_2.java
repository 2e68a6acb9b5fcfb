// Stand-in for a class the minifier merged from kotlin.comparisons.ComparisonsKt and
// kotlin.math.MathKt (ek.a_2): l is compareValues, J and K are roundToInt; w is CameraX's
// Futures.nonCancellationPropagating, merged into the same class.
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

    /** Futures.nonCancellationPropagating(future): cancelling the result leaves future running. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static com.google.common.util.concurrent.ListenableFuture w(
            com.google.common.util.concurrent.ListenableFuture future) {
        return androidx.camera.core.impl.utils.futures.Futures.nonCancellationPropagating(future);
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
