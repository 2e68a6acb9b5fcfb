/*
 * Keeps the AuthRepository in L$0 while AuthRepository.lookupFood is suspended. On resume the
 * delivered value lands in result, label gets its sign bit set, and lookupFood continues with this
 * frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FoodLookupContinuation extends ContinuationImpl {
    public AuthRepository L$0;
    public Object result;
    public int label;
    public final AuthRepository this$0;

    public FoodLookupContinuation(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lookupFood(null, this);
    }
}
