/*
 * Holds result and label for a suspended RecordFlowCollector.emit; resuming saves the result,
 * turns on label's sign bit and re-enters emit passing null and this continuation.
 */
package app.diary;

import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;

public final class EmitContinuationTwo extends ContinuationImpl {
    public int label;
    public Object result;
    public final RecordFlowCollector flow;

    public EmitContinuationTwo(RecordFlowCollector flowCollector, Continuation continuation2) {
        super(continuation2);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
