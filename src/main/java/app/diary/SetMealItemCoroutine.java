/*
 * Coroutine body that posts a captured pair to the meal plan builder view model's errorState.
 * create and invoke give each run a fresh instance holding the same view model and pair.
 */
package app.diary;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SetMealItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MealPlanBuilderViewModel this$0;
    public final Pair $mealAndRecord;

    public SetMealItemCoroutine(MealPlanBuilderViewModel planCalendarViewModel, Pair pair2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = planCalendarViewModel;
        this.$mealAndRecord = pair2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetMealItemCoroutine(this.this$0, this.$mealAndRecord, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetMealItemCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before errorState is touched.
        ResultKt.throwOnFailure(obj);
        // The whole pair is set, not just its first element, so observers of errorState receive
        // both parts.
        this.this$0.errorState.setValue(this.$mealAndRecord);
        MealItem mealItem = (MealItem) this.$mealAndRecord.getFirst();
        return Unit.INSTANCE;
    }
}
