/*
 * Suspension frame for RegularItemsFacade.updateTotals holding only the result and step label.
 * Resuming it calls updateTotals with null, null, 0.0, null and this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TotalsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RegularItemsFacade regularItemsFacade;

    public TotalsContinuation(RegularItemsFacade regularItemsFacade, ContinuationImpl completion) {
        super(completion);
        this.regularItemsFacade = regularItemsFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 2 becomes -2147483646 here.
        this.label |= Integer.MIN_VALUE;
        return this.regularItemsFacade.updateTotals(null, null, 0.0d, null, this);
    }
}
