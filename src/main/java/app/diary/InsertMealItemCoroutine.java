/*
 * Coroutine body run after a meal item insert succeeds: it takes the daily record from the
 * InsertMealItemMealResponse, applies it to the meal plan builder view model and reselects the
 * meal that was edited. The meal is found in the returned record by id, so the selection points at
 * the copy from the response rather than the one captured at launch.
 */
package app.diary;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.domain.InsertMealItemMealResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Iterator;
import kotlin.ResultKt;

public final class InsertMealItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response.Success $success;
    public final MealPlanBuilderViewModel this$0;
    public final Meal meal;


    public InsertMealItemCoroutine(Response.Success success, MealPlanBuilderViewModel planCalendarViewModel, Meal meal, Continuation continuation) {
        super(2, continuation);
        this.$success = success;
        this.this$0 = planCalendarViewModel;
        this.meal = meal;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertMealItemCoroutine(this.$success, this.this$0, this.meal, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertMealItemCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DailyRecord dailyRecord = ((InsertMealItemMealResponse) this.$success.getData()).getDailyrecord();
        MealPlanBuilderViewModel planCalendarViewModel = this.this$0;
        planCalendarViewModel.updateDailyRecord(dailyRecord, true);
        // Searches the record's meals for the first one whose id matches the captured meal's id;
        // if none does, the loop ends with next set to null.
        Iterator it = dailyRecord.getMealProgress().getMeals().iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((Meal) next).getId() == this.meal.getId()) {
                break;
            }
        }
        Meal meal = (Meal) next;
        // With no match the selected meal keeps its old value, while the current record and
        // loading state below are still set.
        if (meal != null) {
            // The pair holds the found meal and the record read again from the response, the same
            // record as dailyRecord.
            planCalendarViewModel.getSelectedMeal().setValue(new Pair(meal, ((InsertMealItemMealResponse) this.$success.getData()).getDailyrecord()));
        }
        planCalendarViewModel.getCurrentRecord().setValue(dailyRecord);
        planCalendarViewModel.getLoadingState().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
