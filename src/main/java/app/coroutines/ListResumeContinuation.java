/*
 * Paused state of PerfectWeekUpdater.validatePerfectWeeks, with public slots for the updater, two
 * booleans, a raw List, a Date and two Serializable values.
 */
package app.coroutines;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import runtime.Continuation2;

public final class ListResumeContinuation extends Continuation2 {
    public final PerfectWeekUpdater owner;
    public int flags;
    public Object result;
    public PerfectWeekUpdater updater;
    public boolean force;
    public boolean flag;
    public List list;
    public Date date;
    public Serializable key;
    public Serializable value;

    public ListResumeContinuation(PerfectWeekUpdater owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Re-enters validatePerfectWeeks with null, false and itself; the force and flag fields
        // are not passed but stay readable on this object.
        return this.owner.validatePerfectWeeks(null, false, this);
    }
}
