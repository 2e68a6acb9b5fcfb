/*
 * Continuation for UserRepository.fetchUserPlan with no saved locals; resuming stores the value
 * and calls fetchUserPlan again with a null argument and this object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserPlanContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserRepository this$0;

    public FetchUserPlanContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchUserPlan(null, this);
    }
}
