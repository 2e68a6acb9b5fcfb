/*
 * Suspension frame for DailyMealRepository.observeRecords that holds just the result and step
 * label. Resuming it calls observeRecords with null and this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DailyMealRepository dailyMealRepository;

    public ObserveContinuation(DailyMealRepository dailyMealRepository, ContinuationImpl completion) {
        super(completion);
        this.dailyMealRepository = dailyMealRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 goes on over the step, so 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.dailyMealRepository.observeRecords(null, this);
    }
}
