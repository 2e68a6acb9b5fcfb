/*
 * Resume state for MealRepository.persist, with slots L$0 to L$2 holding two Objects and a
 * Serializable. On resume it calls persist with this object first, then null, null and false.
 */
package app.sync;

import java.io.Serializable;

public final class PersistContinuation extends Vj.c_2 {
    public Object L$0;

    public Serializable L$1;

    public Object L$2;

    public int label;

    public Object result;

    public final MealRepository outer;

    public PersistContinuation(MealRepository mealRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = mealRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.persist(this, null, null, false);
    }
}
