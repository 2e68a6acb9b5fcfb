/*
 * Continuation for ParameterUpdater.fetchNewFeatures carrying no locals; on resume the value goes
 * to result and fetchNewFeatures is called again with a null first argument.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchNewFeaturesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ParameterUpdater this$0;

    public FetchNewFeaturesContinuation(ParameterUpdater parameterUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = parameterUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchNewFeatures(null, this);
    }
}
