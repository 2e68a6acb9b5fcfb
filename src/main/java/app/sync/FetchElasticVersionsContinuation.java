/*
 * Continuation for ParameterUpdater.fetchElasticVersions, saving one ParameterUpdater in L$0 and
 * re-entering fetchElasticVersions with itself once resumed.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchElasticVersionsContinuation extends ContinuationImpl {
    public ParameterUpdater L$0;
    public Object result;
    public int label;
    public final ParameterUpdater this$0;

    public FetchElasticVersionsContinuation(ParameterUpdater parameterUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = parameterUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value delivered on resume is stored before re-entry so the callee can read it from
        // result.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchElasticVersions(this);
    }
}
