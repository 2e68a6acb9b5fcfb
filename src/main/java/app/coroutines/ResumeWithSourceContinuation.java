/*
 * Paused state of ResumeSource.resume with no saved inputs beyond flags and the resumed value;
 * invokeSuspend calls resume(null, this) and returns its result.
 */
package app.coroutines;

import runtime.Continuation2;

public final class ResumeWithSourceContinuation extends Continuation2 {
    public final ResumeSource owner;
    public int flags;
    public Object result;

    public ResumeWithSourceContinuation(ResumeSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
