/*
 * Paused state of ValueSource.loadValue, with one untyped value slot.
 */
package app.coroutines;

import runtime.Continuation2;

public final class ValueResumeContinuation extends Continuation2 {
    public final ValueSource owner;
    public int flags;
    public Object result;
    public Object value;

    public ValueResumeContinuation(ValueSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Re-enters loadValue with null and itself, returning what it returns.
        return this.owner.loadValue(null, this);
    }
}
