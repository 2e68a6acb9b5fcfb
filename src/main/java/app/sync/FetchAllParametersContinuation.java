/*
 * Continuation for ParameterUpdater.fetchAllParameters with no saved locals; invokeSuspend records
 * the resumed value in result, flags label's sign bit, and re-enters fetchAllParameters with
 * itself.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAllParametersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ParameterUpdater this$0;

    public FetchAllParametersContinuation(ParameterUpdater parameterUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = parameterUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAllParameters(this);
    }
}
