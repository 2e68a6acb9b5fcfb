/*
 * Resume state for MealRepository.loadUser, with two untyped Object slots and a UserModel slot.
 * Resuming stores the value in result, sets label's sign bit and calls loadUser with null and this
 * object.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;

public final class LoadUserContinuation2 extends Vj.c_2 {
    public Object L$0;

    public Object L$1;

    public UserModel L$2;

    public int label;

    public Object result;

    public final MealRepository outer;

    public LoadUserContinuation2(MealRepository mealRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = mealRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadUser(null, this);
    }
}
