/*
 * Paused state of ResultSource2.fetchResult, with public source and fallback slots of that same
 * type and an Object value.
 */
package app.coroutines;

import runtime.Continuation2;

public final class ResultResumeContinuation extends Continuation2 {
    public final ResultSource2 owner;
    public int flags;
    public Object result;
    public ResultSource2 source;
    public ResultSource2 fallback;
    public Object value;

    public ResultResumeContinuation(ResultSource2 owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Re-enters fetchResult with null and itself and returns its result.
        return this.owner.fetchResult(null, this);
    }
}
