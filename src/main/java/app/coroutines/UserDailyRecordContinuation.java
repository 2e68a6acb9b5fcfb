/*
 * Paused state of CalendarPlanLoader.loadCalendarPlan, with untyped start and end date slots, a
 * Serializable key, a boolean, a raw List of records, a User and a DailyRecord.
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import java.io.Serializable;
import java.util.List;

import runtime.Continuation2;

public final class UserDailyRecordContinuation extends Continuation2 {
    public final CalendarPlanLoader owner;
    public int flags;
    public Object result;
    public Object startDate;
    public Object endDate;
    public Serializable key;
    public boolean flag;
    public List records;
    public User user;
    public DailyRecord dailyRecord;

    public UserDailyRecordContinuation(CalendarPlanLoader owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Re-enters loadCalendarPlan with null, null, false and itself; the fields are left
        // unchanged on this object.
        return this.owner.loadCalendarPlan(null, null, false, this);
    }
}
