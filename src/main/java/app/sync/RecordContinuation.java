/*
 * Suspension frame for DailyMealRepository.saveRecord that keeps only the result and step label.
 * Resuming it calls saveRecord with two nulls and this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DailyMealRepository dailyMealRepository;

    public RecordContinuation(DailyMealRepository dailyMealRepository, ContinuationImpl completion) {
        super(completion);
        this.dailyMealRepository = dailyMealRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is set over the step, so 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.dailyMealRepository.saveRecord(null, null, this);
    }
}
