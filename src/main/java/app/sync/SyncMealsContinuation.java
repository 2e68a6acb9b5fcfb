/*
 * Continuation for MealRepository.syncMeals that saves the repository, an ArrayList and a Meal
 * across suspension.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class SyncMealsContinuation extends ContinuationImpl {
    public MealRepository L$0;
    public ArrayList L$1;
    public Meal L$2;
    public Object result;
    public int label;
    public final MealRepository this$0;

    public SyncMealsContinuation(MealRepository mealRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mealRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry, so whatever ArrayList and Meal were saved
        // survive only in L$1 and L$2.
        return this.this$0.syncMeals(null, null, this);
    }
}
