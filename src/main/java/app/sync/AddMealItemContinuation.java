/*
 * Keeps the locals of a suspended MealRepository.addMealItem call alive between suspension points,
 * and resumes that call by invoking addMealItem again with this object as its continuation.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddMealItemContinuation extends ContinuationImpl {
    public Object L$0;
    public MealItem L$1;
    public Meal L$2;
    public String L$3;
    public Object result;
    public int label;
    public final MealRepository this$0;

    public AddMealItemContinuation(MealRepository mealRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mealRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells addMealItem it is being resumed with this object
        // rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null, so addMealItem must take what it needs from the saved
        // fields.
        return this.this$0.addMealItem(null, null, null, this);
    }
}
