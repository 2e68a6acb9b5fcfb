/*
 * Frame for MealRepository.syncInterests with nothing saved but result and label. On resume it
 * stores the value, sets the sign bit of label and calls syncInterests again.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InterestSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MealRepository this$0;

    public InterestSyncContinuation(MealRepository mealRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mealRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncInterests(null, this);
    }
}
