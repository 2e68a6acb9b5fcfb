/*
 * Paused state of DailyRecordSync.syncDailyRecord, with public slots for a source and two
 * DailyRecord values, current and previous, all null until written from outside.
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;

import runtime.Continuation2;

public final class DailyRecordPairContinuation extends Continuation2 {
    public final DailyRecordSync owner;
    public int flags;
    public Object result;
    public DailyRecordSync source;
    public DailyRecord current;
    public DailyRecord previous;

    public DailyRecordPairContinuation(DailyRecordSync owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Re-enters syncDailyRecord with null and itself; its return value becomes this method's
        // return.
        return this.owner.syncDailyRecord(null, this);
    }
}
