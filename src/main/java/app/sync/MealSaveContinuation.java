/*
 * Keeps MealRepository.saveMeal state between suspensions: an untyped L$0, a Meal in L$1 and an
 * ArrayList in L$2. Each resume writes the value to result, sets the sign bit on label and
 * reenters saveMeal.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class MealSaveContinuation extends ContinuationImpl {
    public Object L$0;
    public Meal L$1;
    public ArrayList L$2;
    public Object result;
    public int label;
    public final MealRepository this$0;

    public MealSaveContinuation(MealRepository mealRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mealRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveMeal(null, null, this);
    }
}
