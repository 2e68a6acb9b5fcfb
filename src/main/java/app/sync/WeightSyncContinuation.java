/*
 * Frame for RegularItemsFacade.syncWeights with no saved locals. Resuming records the value in
 * result, sets the sign bit of label and calls syncWeights again with this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeightSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RegularItemsFacade this$0;

    public WeightSyncContinuation(RegularItemsFacade regularItemsFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = regularItemsFacade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncWeights(null, this);
    }
}
