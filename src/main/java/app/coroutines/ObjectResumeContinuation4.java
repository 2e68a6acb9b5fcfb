/*
 * Paused state of FastingFlagFetcher.fetchFastingFlag with only flags and the resumed value; on
 * resume it re-enters fetchFastingFlag with null and itself.
 */
package app.coroutines;

import runtime.Continuation2;

public final class ObjectResumeContinuation4 extends Continuation2 {
    public final FastingFlagFetcher owner;
    public int flags;
    public Object result;

    public ObjectResumeContinuation4(FastingFlagFetcher owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.fetchFastingFlag(null, this);
    }
}
