/*
 * Continuation for DayRepository.fetchDay with no saved locals: only the resumed result and the
 * label, flagged with its sign bit before fetchDay is re-entered.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDayContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DayRepository this$0;

    public FetchDayContinuation(DayRepository dayRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dayRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDay(this);
    }
}
