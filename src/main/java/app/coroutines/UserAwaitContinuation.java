/*
 * Paused state of UserResolver.resolve, like ObjectAwaitContinuation but with an extra public User
 * slot; invokeSuspend stores the resumed value, sets the sign bit of flags and calls
 * resolve(this).
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import app.progress.di.UserResolver;
import runtime.Continuation2;

public final class UserAwaitContinuation extends Continuation2 {
    public final UserResolver owner;
    public int flags;
    public Object result;
    public UserResolver source;
    public User user;

    public UserAwaitContinuation(UserResolver owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resolve(this);
    }
}
