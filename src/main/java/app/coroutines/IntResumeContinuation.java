/*
 * Paused state of IntSource.fetchInt, with only flags and the last resumed value as mutable
 * fields.
 */
package app.coroutines;

import runtime.Continuation2;

public final class IntResumeContinuation extends Continuation2 {
    public final IntSource owner;
    public int flags;
    public Object result;

    public IntResumeContinuation(IntSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Here the continuation is the middle argument, between 0 and null.
        return this.owner.fetchInt(0, this, null);
    }
}
