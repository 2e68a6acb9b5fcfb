/*
 * Suspension frame for DailyMealRepository.fetchRecord that carries only the result and step
 * label. Resuming it calls fetchRecord with null and this frame and returns that value.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRecordContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DailyMealRepository dailyMealRepository;

    public FetchRecordContinuation(DailyMealRepository dailyMealRepository, ContinuationImpl completion) {
        super(completion);
        this.dailyMealRepository = dailyMealRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.dailyMealRepository.fetchRecord(null, this);
    }
}
