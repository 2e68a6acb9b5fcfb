package app.diary;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem;
import coroutine.Continuation2;
import coroutine2.CoroutineSingletons;
import coroutine3.SuspendLambda;
import coroutines.CoroutineScope;
import core2.Pair2;
import core2.Unit;
import functional.Function2;
import util.ResultChecks;

/**
 * Coroutine body that publishes the meal-and-record pair to errorState; it finishes without ever
 * suspending.
 */
public final class SetMealItemCoroutine extends SuspendLambda implements Function2 {
    public final PlanCalendarViewModel this$0;
    public final Pair2 $mealAndRecord;

    public SetMealItemCoroutine(PlanCalendarViewModel planCalendarViewModel, Pair2 pair2, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = planCalendarViewModel;
        this.$mealAndRecord = pair2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new SetMealItemCoroutine(this.this$0, this.$mealAndRecord, continuation);
    }

    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance with its own continuation, so one launch never shares
        // state with another.
        return ((SetMealItemCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any view-model state is changed.
        ResultChecks.throwOnFailure(obj);
        this.this$0.errorState.setValue(this.$mealAndRecord);
        MealItem mealItem = (MealItem) this.$mealAndRecord.first;
        return Unit.INSTANCE;
    }
}
