/*
 * Continuation for DailyRecordRepository2.syncDailyRecords, saving seven references, a boolean and
 * two longs across suspension.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.List;

public final class SyncDailyRecordsContinuation extends ContinuationImpl {
    public DailyRecordRepository2 L$0;
    public Object L$1;
    public Serializable L$2;
    public Object L$3;
    public Serializable L$4;
    public Object L$5;
    public List L$6;
    public boolean Z$0;
    /**
     * Two separate long slots, J$0 and J$1, so two long values can be held at once without boxing.
     */
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final DailyRecordRepository2 this$0;

    public SyncDailyRecordsContinuation(DailyRecordRepository2 dailyRecordRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dailyRecordRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes three nulls and false, so each earlier value comes back only from these
        // fields.
        return this.this$0.syncDailyRecords(null, null, null, false, this);
    }
}
