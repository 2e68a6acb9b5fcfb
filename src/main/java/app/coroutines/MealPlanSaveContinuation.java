/*
 * Paused state of PlanSource.buildPlan, holding the booleans force, keepPlan, reload and notify, a
 * Date, an int index and several Object and Serializable slots.
 */
package app.coroutines;

import java.io.Serializable;
import java.util.Date;

import runtime.Continuation2;

public final class MealPlanSaveContinuation extends Continuation2 {
    public final PlanSource owner;
    public int flags;
    public Object result;
    public PlanSource source;
    public boolean force;
    public boolean keepPlan;
    public boolean reload;
    public Object meal;
    public boolean notify;
    public Date date;
    public Object dailyRecord;
    public Serializable key;
    public Object user;
    public Serializable extra;
    public Object plan;
    public Object item;
    public int index;

    public MealPlanSaveContinuation(PlanSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Re-enters buildPlan with nine arguments and the continuation last; the others are null,
        // false or 0, and none of the saved fields is passed.
        return this.owner.buildPlan(null, false, false, null, false, 0, false, null, this);
    }
}
