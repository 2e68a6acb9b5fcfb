/*
 * Coroutine body applied after a meal paste succeeds. The daily record returned in the
 * Response.Success becomes the model's updated, selected and current record, loading state is set
 * to TRUE, and a PASTE_MEAL clipboard event is posted. The record from the response drives the
 * view, while the dailyRecord captured at launch is what the clipboard event carries.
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
import plan.ui.models.ClipboardEvent;
import plan.ui.models.MealCopyMode;
import kotlin.ResultKt;

public final class PasteMealCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response.Success $success;
    public final MealPlanBuilderViewModel this$0;
    public final DailyRecord dailyRecord;

    public PasteMealCoroutine(Response.Success success, MealPlanBuilderViewModel planCalendarViewModel, DailyRecord dailyRecord, Continuation continuation) {
        super(2, continuation);
        this.$success = success;
        this.this$0 = planCalendarViewModel;
        this.dailyRecord = dailyRecord;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create keeps all three captured values, so each run sees the same success and record.
        MealPlanBuilderViewModel planCalendarViewModel = this.this$0;
        DailyRecord dailyRecord = this.dailyRecord;
        return new PasteMealCoroutine(this.$success, planCalendarViewModel, dailyRecord, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PasteMealCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The data is cast to DailyRecord, so the success must carry a DailyRecord and not another
        // payload.
        DailyRecord dailyRecord = (DailyRecord) this.$success.getData();
        MealPlanBuilderViewModel planCalendarViewModel = this.this$0;
        planCalendarViewModel.updateDailyRecord(dailyRecord, true);
        planCalendarViewModel.getSelectedRecord().setValue(dailyRecord);
        planCalendarViewModel.getCurrentRecord().setValue(dailyRecord);
        planCalendarViewModel.getLoadingState().setValue(Boolean.TRUE);
        // Uses the captured dailyRecord field, not the local record from the response above, which
        // shares its name.
        planCalendarViewModel.getPendingRange().setValue(new ClipboardEvent(this.dailyRecord, MealCopyMode.PASTE_MEAL));
        return Unit.INSTANCE;
    }
}
