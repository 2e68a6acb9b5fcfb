package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Starts one job per food and adds each one to the shared jobs list. It does not wait for any of
 * them.
 */
public final class FoodWorkLambda extends Vj.i_2 implements ck.n_2 {
    public Object L$0;

    public final ArrayList foods;

    public final ArrayList jobs;

    public FoodWorkLambda(ArrayList foods, ArrayList jobs, Tj.e_2 continuation) {
        super(2, continuation);
        this.foods = foods;
        this.jobs = jobs;
    }

    @Override
    public final Tj.e_2 create(Object value, Tj.e_2 continuation) {
        FoodWorkLambda lambda = new FoodWorkLambda(this.foods, this.jobs, continuation);
        // The scope passed in is kept so invokeSuspend can start jobs in it.
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FoodWorkLambda) this.create((wl.B_2) scope, (Tj.e_2) continuation)).invokeSuspend(Pj.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Uj.a_2 suspended = Uj.a_2.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        wl.B_2 scope = (wl.B_2) this.L$0;
        Iterator iterator = this.foods.iterator();

        // start one async job per food in the given scope
        while (iterator.hasNext()) {
            FoodModel food = (FoodModel) iterator.next();
            wl.H_2 deferred = wl.D_2.f(scope, null, new FoodItemLambda(food, null), 3);
            // The jobs list belongs to the caller and every copy made in create shares it. An
            // empty foods list leaves it unchanged.
            this.jobs.add(deferred);
        }

        return Pj.D_2.a;
    }
}
