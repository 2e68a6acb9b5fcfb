/*
 * Paused state of MealDailyRecordSource.syncMealRecord, keeping the source, a Meal and a
 * DailyRecord in public fields, each null until set from outside.
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal;

import runtime.Continuation2;

public final class MealDailyRecordContinuation extends Continuation2 {
    public final MealDailyRecordSource owner;
    public int flags;
    public Object result;
    public MealDailyRecordSource source;
    public Meal meal;
    public DailyRecord dailyRecord;

    /**
     * Stores the owner that invokeSuspend re-enters and hands the caller's continuation to
     * Continuation2.
     */
    public MealDailyRecordContinuation(MealDailyRecordSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        return this.owner.syncMealRecord(null, null, this);
    }
}
