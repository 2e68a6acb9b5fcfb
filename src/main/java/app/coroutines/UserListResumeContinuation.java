/*
 * Paused state of DailyRecordRepository.loadRecords, keeping the repository, a boolean, a Date, an
 * ArrayList and an Object value in public fields.
 */
package app.coroutines;

import java.util.ArrayList;
import java.util.Date;

import runtime.Continuation2;

public final class UserListResumeContinuation extends Continuation2 {
    public final DailyRecordRepository owner;
    public int flags;
    public Object result;
    public DailyRecordRepository repository;
    public boolean flag;
    public Date date;
    public ArrayList list;
    public Object value;

    public UserListResumeContinuation(DailyRecordRepository owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Re-enters loadRecords with three nulls, false and the continuation last, returning what
        // it returns.
        return this.owner.loadRecords(null, null, null, false, this);
    }
}
