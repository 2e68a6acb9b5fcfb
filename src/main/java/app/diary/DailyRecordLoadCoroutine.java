/*
 * Coroutine body that applies a successfully loaded daily record to the meal plan builder view
 * model. It unpacks the record from the Response.Success and pushes it into the model's record
 * holders, then sets the loading state to TRUE. create and invoke build a fresh instance for each
 * run with the same captured success and view model.
 */
package app.diary;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DailyRecordLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response.Success $record;
    public final MealPlanBuilderViewModel this$0;

    public DailyRecordLoadCoroutine(Response.Success success, MealPlanBuilderViewModel planCalendarViewModel, Continuation continuation) {
        super(2, continuation);
        this.$record = success;
        this.this$0 = planCalendarViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DailyRecordLoadCoroutine(this.$record, this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DailyRecordLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no view model state changes on
        // error.
        ResultKt.throwOnFailure(obj);
        DailyRecord dailyRecord = (DailyRecord) this.$record.getData();
        MealPlanBuilderViewModel planCalendarViewModel = this.this$0;
        // The record is passed to updateDailyRecord with true, and the same record then becomes
        // both the selected and the current record.
        planCalendarViewModel.updateDailyRecord(dailyRecord, true);
        planCalendarViewModel.getSelectedRecord().setValue(dailyRecord);
        planCalendarViewModel.getCurrentRecord().setValue(dailyRecord);
        // The loading state is set last, only after both record holders hold the new record.
        planCalendarViewModel.getLoadingState().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
