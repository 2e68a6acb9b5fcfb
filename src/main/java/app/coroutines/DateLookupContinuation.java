/*
 * Paused state of DateLookupSource.lookupDate, with public Date and source slots; on resume it
 * records the value, sets the sign bit of flags and calls lookupDate(null, this).
 */
package app.coroutines;

import java.util.Date;

import runtime.Continuation2;

public final class DateLookupContinuation extends Continuation2 {
    public final DateLookupSource owner;
    public int flags;
    public Object result;
    public Date date;
    public DateLookupSource source;

    public DateLookupContinuation(DateLookupSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.lookupDate(null, this);
    }
}
