/*
 * Paused state of UserResolver.resolve, with a public source slot; on resume it stores the value,
 * sets the sign bit of flags and calls resolve(this).
 */
package app.coroutines;

import app.progress.di.UserResolver;
import runtime.Continuation2;

public final class ObjectAwaitContinuation extends Continuation2 {
    public final UserResolver owner;
    public int flags;
    public Object result;
    public UserResolver source;

    public ObjectAwaitContinuation(UserResolver owner, Continuation2 continuation) {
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
