/*
 * Each resume saves the incoming value in result, ORs Integer.MIN_VALUE into label and calls
 * fetchCurrentUser on the repository with this object as its only argument.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;

/**
 * Resume state for fetchCurrentUser. The UserModel in L$1 survives a suspension.
 */
public final class UserContinuation2 extends Vj.c_2 {
    public UserRepository L$0;
    public UserModel L$1;
    public int label;
    public Object result;
    public final UserRepository outer;

    public UserContinuation2(UserRepository userRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 changes: a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchCurrentUser(this);
    }
}
