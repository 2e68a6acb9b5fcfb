/*
 * Paused state of MealSaveSource.save with nothing saved beyond flags and the last resumed value;
 * invokeSuspend calls save(this) and returns its result.
 */
package app.coroutines;

import runtime.Continuation2;

public final class ObjectResumeContinuation2 extends Continuation2 {
    public final MealSaveSource owner;
    public int flags;
    public Object result;

    public ObjectResumeContinuation2(MealSaveSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.save(this);
    }
}
