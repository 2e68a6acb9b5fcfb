/*
 * Suspension frame for DailyMealRepository.addMealItem, with slots for a repository, a MealItem, a
 * Date and a user id string. Resuming it calls addMealItem with three nulls and this frame and
 * returns that value.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem;

import java.util.Date;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MealItemContinuation extends ContinuationImpl {
    public DailyMealRepository savedRepository;
    public MealItem mealItem;
    public Date date;
    public String userId;
    public Object result;
    public int label;
    public final DailyMealRepository dailyMealRepository;

    public MealItemContinuation(DailyMealRepository dailyMealRepository, ContinuationImpl completion) {
        super(completion);
        this.dailyMealRepository = dailyMealRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 0 becomes Integer.MIN_VALUE and label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.dailyMealRepository.addMealItem(null, null, null, this);
    }
}
