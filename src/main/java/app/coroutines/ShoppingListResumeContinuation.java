/*
 * Paused state of AwaitSource.await, with a public source slot; invokeSuspend records the resumed
 * value, sets the sign bit of flags and calls await(this).
 */
package app.coroutines;

import dispatch.AwaitSource;
import runtime.Continuation2;

public final class ShoppingListResumeContinuation extends Continuation2 {
    public final AwaitSource owner;
    public int flags;
    public Object result;
    public AwaitSource source;

    public ShoppingListResumeContinuation(AwaitSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
