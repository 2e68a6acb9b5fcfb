/*
 * Suspension frame for DailyMealRepository.updateRecord holding only the result and step label.
 * Resuming it calls updateRecord with two nulls and this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateRecordContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DailyMealRepository dailyMealRepository;

    public UpdateRecordContinuation(DailyMealRepository dailyMealRepository, ContinuationImpl completion) {
        super(completion);
        this.dailyMealRepository = dailyMealRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the step and sets bit 31, so 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.dailyMealRepository.updateRecord(null, null, this);
    }
}
