/*
 * Paused state of DateSource.resolveDate, keeping a Date and a source in public fields;
 * invokeSuspend re-enters resolveDate with two nulls and itself as the last argument.
 */
package app.coroutines;

import java.util.Date;

import runtime.Continuation2;

public final class DateResumeContinuation extends Continuation2 {
    public final DateSource owner;
    public int flags;
    public Object result;
    public Date date;
    public DateSource source;

    public DateResumeContinuation(DateSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resolveDate(null, null, this);
    }
}
