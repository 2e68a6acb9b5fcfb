/*
 * Coroutine body that takes the scope given to create and, for each FoodModel in foods, adds to
 * jobs the Job that wl.D_2.f returns for that scope and a new FoodItemLambda wrapping the food.
 * The jobs list is the one passed to the constructor, and create hands the same list on, so the
 * caller sees every added Job. It returns Unit right after the loop and does not wait on any Job.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class FoodWorkLambda extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;

    public final ArrayList foods;

    public final ArrayList jobs;

    public FoodWorkLambda(ArrayList foods, ArrayList jobs, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.foods = foods;
        this.jobs = jobs;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        FoodWorkLambda lambda = new FoodWorkLambda(this.foods, this.jobs, continuation);
        // invokeSuspend reads the scope back from L$0, so the body must run on an instance built
        // by create.
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FoodWorkLambda) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        Iterator iterator = this.foods.iterator();

        // start one async job per food in the given scope
        while (iterator.hasNext()) {
            FoodModel food = (FoodModel) iterator.next();
            kotlinx.coroutines.Job deferred = wl.D_2.f(scope, null, new FoodItemLambda(food, null), 3);
            this.jobs.add(deferred);
        }

        return kotlin.Unit.INSTANCE;
    }
}
