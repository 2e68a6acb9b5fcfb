/*
 * Continuation for a CalendarPointerHandler: on resumption it stores the result and calls
 * invoker.invoke again with itself.
 */
package app.calendar.week;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.meal.actions.CalendarPointerHandler;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final CalendarPointerHandler invoker;

    public ContinuationWrapper(CalendarPointerHandler invoker, Continuation cont) {
        super(cont);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, so invoker.invoke can see this
        // object coming back as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Reports whatever invoker.invoke returned, suspension or a result.
        return this.invoker.invoke(null, this);
    }
}
