/*
 * Resume state for MealRepository.loadUserModel, holding two Object slots and a UserModel. On
 * resume the value goes to result, label gets its sign bit and loadUserModel is called again with
 * null and this object.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;

public final class LoadUserModelContinuation extends Vj.c_2 {

    public Object L$0;

    public Object L$1;

    public UserModel L$2;

    public int label;

    public Object result;

    public final MealRepository outer;

    public LoadUserModelContinuation(MealRepository mealRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = mealRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadUserModel(null, this);
    }
}
