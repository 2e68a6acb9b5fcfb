/*
 * Continuation for DayRepository.fetchDayByName that keeps one String across a suspension in L$0.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDayByNameContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final DayRepository this$0;

    public FetchDayByNameContinuation(DayRepository dayRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dayRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the String, leaving L$0 as the only copy kept here.
        return this.this$0.fetchDayByName(null, this);
    }
}
