/*
 * Holds the UserRepository in L$0 while UserRepository.savePlan is suspended. A resume stores the
 * value in result, sets the sign bit of label and reenters savePlan with this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlanSaveContinuation extends ContinuationImpl {
    public UserRepository L$0;
    public Object result;
    public int label;
    public final UserRepository this$0;

    public PlanSaveContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.savePlan(null, this);
    }
}
