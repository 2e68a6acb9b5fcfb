/*
 * Continuation for ParameterUpdater.fetchDumbKeywords that saves a ParameterUpdater and a long
 * across suspension.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDumbKeywordsContinuation extends ContinuationImpl {
    public ParameterUpdater L$0;
    /**
     * A primitive long slot, so the value is kept without boxing.
     */
    public long J$0;
    public Object result;
    public int label;
    public final ParameterUpdater this$0;

    public FetchDumbKeywordsContinuation(ParameterUpdater parameterUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = parameterUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDumbKeywords(this);
    }
}
