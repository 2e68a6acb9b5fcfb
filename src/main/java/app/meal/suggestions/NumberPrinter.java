/*
 * Flow collector that joins each emitted number with a fixed label through HelpersKt.concatWithInt
 * and prints the result to standard output; a value that is not a Number throws
 * ClassCastException.
 */
package app.meal.suggestions;

import support.HelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class NumberPrinter implements FlowCollector {

    public static final NumberPrinter INSTANCE = new NumberPrinter();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String msg = HelpersKt.concatWithInt(((Number) obj).intValue(), "number of filtres ");
        System.out.println(msg);
        return Unit.INSTANCE;
    }
}
