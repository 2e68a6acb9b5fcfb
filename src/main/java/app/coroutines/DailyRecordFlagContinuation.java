/*
 * Keeps the paused state of DailyRecordFlagSource.checkFlag: the fixed owner, a flags word, the
 * resumed value, and public DailyRecord, boolean and source slots that start as null or false.
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;

import runtime.Continuation2;

public final class DailyRecordFlagContinuation extends Continuation2 {
    public final DailyRecordFlagSource owner;
    public int flags;
    public Object result;
    public DailyRecord dailyRecord;
    public boolean flag;
    public DailyRecordFlagSource source;

    public DailyRecordFlagContinuation(DailyRecordFlagSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stores the resumed value first, so it is already in result when checkFlag runs.
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.checkFlag(null, false, false, this);
    }
}
