package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;

import runtime.Continuation2;

/**
 * Re-enters DailyRecordRecalculator.recalculate; six fields hold values kept between resumptions.
 */
public final class MultiFieldContinuation extends Continuation2 {
    public final DailyRecordRecalculator owner;
    public int flags;
    public Object result;
    public DailyRecordRecalculator recalculator;
    public Object first;
    public Object second;
    public DailyRecord dailyRecord;
    public Object third;
    public Object fourth;

    public MultiFieldContinuation(DailyRecordRecalculator owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // The continuation goes last, after the two null arguments.
        return this.owner.recalculateDailyRecord(null, null, this);
    }
}
