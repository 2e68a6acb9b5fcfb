/*
 * Continuation object for ProgressFlowMapper.emit: on resumption it records the result, flags
 * label and calls emit again with itself.
 */
package app.blog;

import app.meal.suggestions.ProgressFlowMapper;

public final class EmitContinuation extends Vj.c_2 {

    public final ProgressFlowMapper flow;

    public Object result;

    public int label;

    public EmitContinuation(ProgressFlowMapper universalSearchProgressFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = universalSearchProgressFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, leaving the lower bits as they were, before this same object
        // goes back to emit.
        this.label |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
