package app.diary;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import coroutine.Continuation2;
import coroutine2.CoroutineSingletons;
import coroutine3.SuspendLambda;
import coroutines.CoroutineScope;
import core2.Unit;
import functional.Function2;
import util.ResultChecks;

/**
 * Applies a loaded daily record to the view model, then publishes it as both the selected and the
 * current record.
 */
public final class DailyRecordLoadCoroutine extends SuspendLambda implements Function2 {
    public final Response.Success $record;
    public final PlanCalendarViewModel this$0;

    public DailyRecordLoadCoroutine(Response.Success success, PlanCalendarViewModel planCalendarViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.$record = success;
        this.this$0 = planCalendarViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new DailyRecordLoadCoroutine(this.$record, this.this$0, continuation);
    }

    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DailyRecordLoadCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // Throws ClassCastException if the success payload is not a DailyRecord.
        DailyRecord dailyRecord = (DailyRecord) this.$record.getData();
        PlanCalendarViewModel planCalendarViewModel = this.this$0;
        // The record is passed to updateDailyRecord before it is published, so readers of
        // selectedRecord and currentRecord see it after that update.
        planCalendarViewModel.updateDailyRecord(dailyRecord, true);
        planCalendarViewModel.selectedRecord.setValue(dailyRecord);
        planCalendarViewModel.currentRecord.setValue(dailyRecord);
        // loadingState is set to TRUE only after both records are published.
        planCalendarViewModel.loadingState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
