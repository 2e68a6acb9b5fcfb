/*
 * Continuation for UserRepository.loadUser that saves the repository, a HashMap and a String
 * across suspension; invokeSuspend calls loadUser again with a null argument and itself.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashMap;

public final class LoadUserContinuation extends ContinuationImpl {
    public UserRepository L$0;
    public HashMap L$1;
    public String L$2;
    public Object result;
    public int label;
    public final UserRepository this$0;

    public LoadUserContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadUser(null, this);
    }
}
