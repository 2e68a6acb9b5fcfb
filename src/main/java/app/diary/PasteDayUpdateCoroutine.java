/*
 * Coroutine body that shows one day record in the meal plan builder view model by setting it as
 * both the selected and the current record and setting loading state to TRUE. Unlike
 * PasteDayCompleteCoroutine it does not call updateDailyRecord, clear the changes flag or post a
 * clipboard event.
 */
package app.diary;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class PasteDayUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MealPlanBuilderViewModel this$0;
    public final DailyRecord record;

    /**
     * Parameters come as continuation, record, view model, unlike the field order; create passes
     * them in this same order.
     */
    public PasteDayUpdateCoroutine(Continuation continuation, DailyRecord dailyRecord, MealPlanBuilderViewModel planCalendarViewModel) {
        super(2, continuation);
        this.this$0 = planCalendarViewModel;
        this.record = dailyRecord;
    }

    /** The form the builder's save (MealPlanSaveCoroutine) builds and runs in its own coroutine. */
    public PasteDayUpdateCoroutine(DailyRecord dailyRecord, MealPlanBuilderViewModel planCalendarViewModel) {
        this(null, dailyRecord, planCalendarViewModel);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PasteDayUpdateCoroutine(continuation, this.record, this.this$0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PasteDayUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption so no holder changes on error.
        ResultKt.throwOnFailure(obj);
        MealPlanBuilderViewModel planCalendarViewModel = this.this$0;
        planCalendarViewModel.getSelectedRecord().setValue(this.record);
        planCalendarViewModel.getCurrentRecord().setValue(this.record);
        // Loading is set only after both record holders hold the new record.
        planCalendarViewModel.getLoadingState().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

}
