/*
 * Paused state of PlanSource.savePlan: the fixed owner, a flags word, the last resumed value, and
 * public source and DailyRecord slots.
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;

import runtime.Continuation2;

public final class DailyRecordPlanContinuation extends Continuation2 {
    public final PlanSource owner;
    /**
     * Bits are written from outside; invokeSuspend only adds the sign bit, so flags 2 becomes 2 |
     * Integer.MIN_VALUE = -2147483646.
     */
    public int flags;
    public Object result;
    public PlanSource source;
    public DailyRecord dailyRecord;

    public DailyRecordPlanContinuation(PlanSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.savePlan(null, this);
    }
}
