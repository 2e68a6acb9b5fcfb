/*
 * Frame for UserRepository.deleteProfile with no saved locals. On resume it stores the value in
 * result, sets the sign bit of label and calls deleteProfile again with this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileDeleteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserRepository this$0;

    public ProfileDeleteContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteProfile(null, this);
    }
}
