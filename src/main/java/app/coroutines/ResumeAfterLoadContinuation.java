/*
 * Paused state of LoaderSource.load with no saved inputs, only the resumed value and flags;
 * invokeSuspend calls load(null, this).
 */
package app.coroutines;

import runtime.Continuation2;

public final class ResumeAfterLoadContinuation extends Continuation2 {
    public final LoaderSource owner;
    public Object result;
    public int flags;

    public ResumeAfterLoadContinuation(LoaderSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
