/*
 * Suspension state for UserRepository.importData: L$0 holds the repository and L$1 holds a String
 * that must survive the suspension. Resuming stores the value and reenters importData with this
 * frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImportContinuation extends ContinuationImpl {
    public UserRepository L$0;
    public String L$1;
    public Object result;
    public int label;
    public final UserRepository this$0;

    public ImportContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.importData(null, null, this);
    }
}
