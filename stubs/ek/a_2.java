// Stand-in for a class the minifier merged from kotlin.comparisons.ComparisonsKt and
// kotlin.math.MathKt (ek.a_2): l is compareValues, J and K are roundToInt; w is CameraX's
// Futures.nonCancellationPropagating, merged into the same class; x and y are kotlin-reflect's
// javaField and javaMethod (kotlin.reflect.jvm.ReflectJvmMapping).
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

    /** property.javaField: the backing field, or null when it has none. */
    public static java.lang.reflect.Field x(kotlin.reflect.KProperty<?> property) {
        return kotlin.reflect.jvm.ReflectJvmMapping.getJavaField(property);
    }

    /** function.javaMethod: the method behind the function, or null (a constructor has none). */
    public static java.lang.reflect.Method y(kotlin.reflect.KFunction<?> function) {
        return kotlin.reflect.jvm.ReflectJvmMapping.getJavaMethod(function);
    }
}
