/*
 * Paused state of MealCacheSource.fetchMeal, with public slots for a Serializable key, the cache
 * source and a Meal, all null until set from outside.
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal;

import java.io.Serializable;

import runtime.Continuation2;

public final class MealResumeContinuation extends Continuation2 {
    public final MealCacheSource owner;
    public int flags;
    public Object result;
    public Serializable key;
    public MealCacheSource cacheSource;
    public Meal meal;

    public MealResumeContinuation(MealCacheSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Re-enters fetchMeal with three nulls and itself, returning its result unchanged.
        return this.owner.fetchMeal(null, null, null, this);
    }
}
