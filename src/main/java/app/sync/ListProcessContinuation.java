/*
 * Resume state for DailyRecordSyncRepository.insertDailyRecords, with two ArrayList slots beside
 * the repository. invokeSuspend stores the value, sets label's sign bit and re-enters
 * insertDailyRecords with a null first argument and this object.
 */
package app.sync;

import java.util.ArrayList;

public final class ListProcessContinuation extends Vj.c_2 {
    public DailyRecordSyncRepository L$0;

    public ArrayList L$1;

    public ArrayList L$2;

    public int label;

    public Object result;

    public final DailyRecordSyncRepository outer;

    public ListProcessContinuation(DailyRecordSyncRepository dailyRecordSyncRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = dailyRecordSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.insertDailyRecords(null, this);
    }
}
