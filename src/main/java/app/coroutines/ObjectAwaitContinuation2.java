/*
 * Paused state for UserResolver.resolve with the same fields as ObjectAwaitContinuation;
 * invokeSuspend saves the resumed value and re-enters resolve with only itself as argument.
 */
package app.coroutines;

import app.progress.di.UserResolver;
import runtime.Continuation2;

public final class ObjectAwaitContinuation2 extends Continuation2 {
    public final UserResolver owner;
    public int flags;
    public Object result;
    public UserResolver source;

    public ObjectAwaitContinuation2(UserResolver owner, Continuation2 continuation) {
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
