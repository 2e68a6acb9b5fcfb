/*
 * Paused state of MealUpdateRepository.updateMeal, with slots for the repository, a Serializable
 * key, two untyped values and a User.
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import java.io.Serializable;

import runtime.Continuation2;

public final class UserMealResumeContinuation extends Continuation2 {
    public final MealUpdateRepository owner;
    public int flags;
    public Object result;
    public MealUpdateRepository repository;
    public Serializable key;
    public Object first;
    public Object second;
    public User user;

    public UserMealResumeContinuation(MealUpdateRepository owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the owner to reuse this continuation on re-entry
        this.flags |= Integer.MIN_VALUE;
        // Re-enters updateMeal with three nulls and itself; the return value passes straight
        // through.
        return this.owner.updateMeal(null, null, null, this);
    }
}
