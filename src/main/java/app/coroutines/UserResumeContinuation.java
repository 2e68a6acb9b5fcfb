/*
 * Paused state of UserSource.loadUser, keeping the source and a User in public fields.
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import runtime.Continuation2;

public final class UserResumeContinuation extends Continuation2 {
    public final UserSource owner;
    public int flags;
    public Object result;
    public UserSource source;
    public User user;

    public UserResumeContinuation(UserSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // loadUser takes only the continuation, so the saved User is not passed back in.
        return this.owner.loadUser(this);
    }
}
