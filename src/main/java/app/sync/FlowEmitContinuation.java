/*
 * Suspension frame for ProgressFlowMapper.emit, with a plain Continuation rather than a
 * ContinuationImpl as its parent. A resume records the value, flags label with the sign bit and
 * reenters emit with this frame.
 */
package app.sync;

import app.meal.suggestions.ProgressFlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProgressFlowMapper this$0;

    public FlowEmitContinuation(ProgressFlowMapper progressFlowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = progressFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
