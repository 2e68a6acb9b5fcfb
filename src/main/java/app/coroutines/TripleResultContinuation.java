/*
 * Paused state of CacheSource.fetch, with three untyped Object slots named first, second and
 * third; invokeSuspend re-enters fetch with two nulls and itself.
 */
package app.coroutines;

import runtime.Continuation2;

public final class TripleResultContinuation extends Continuation2 {
    public final CacheSource owner;
    public int flags;
    public Object result;
    public Object first;
    public Object second;
    public Object third;

    public TripleResultContinuation(CacheSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, this);
    }
}
