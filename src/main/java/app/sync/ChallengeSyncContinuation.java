/*
 * Resume frame for MealRepository.syncChallenges with no saved locals. It records the resumed
 * value and flags label, then calls syncChallenges again and passes this frame as the
 * continuation.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChallengeSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MealRepository this$0;

    public ChallengeSyncContinuation(MealRepository mealRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mealRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncChallenges(null, this);
    }
}
