/*
 * Continuation for UserRepository.refreshUser with no saved locals; resuming stores the value and
 * re-enters refreshUser with null, false and itself.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshUserContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserRepository this$0;

    /**
     * The parent is typed as a plain Continuation, so it need not be a ContinuationImpl.
     */
    public RefreshUserContinuation(UserRepository userRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshUser(null, false, this);
    }
}
