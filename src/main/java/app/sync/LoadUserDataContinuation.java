/*
 * Resume state for MealRepository.loadUserData, with slots for the repository, a UserModel and two
 * ArrayLists. Each resume stores the value, ORs Integer.MIN_VALUE into label, so a label of 1
 * becomes -2147483647, and calls loadUserData with this object.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;

import java.util.ArrayList;

public final class LoadUserDataContinuation extends Vj.c_2 {
    public MealRepository L$0;

    public UserModel L$1;

    public ArrayList L$2;

    public ArrayList L$3;

    public int label;

    public Object result;

    public final MealRepository outer;

    public LoadUserDataContinuation(MealRepository mealRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = mealRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadUserData(this);
    }
}
