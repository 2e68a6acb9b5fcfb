/*
 * Continuation for UserRepository.updateUserProfile that saves the repository and a UserModel
 * across suspension.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateUserProfileContinuation extends ContinuationImpl {
    public UserRepository L$0;
    public UserModel L$1;
    public Object result;
    public int label;
    public final UserRepository this$0;

    public UpdateUserProfileContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes two nulls, so the saved UserModel field is what the resumed call can
        // rely on.
        return this.this$0.updateUserProfile(null, null, this);
    }
}
