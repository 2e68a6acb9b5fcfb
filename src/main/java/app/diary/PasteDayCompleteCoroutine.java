package app.diary;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import coroutine.Continuation2;
import coroutine2.CoroutineSingletons;
import coroutine3.SuspendLambda;
import coroutines.CoroutineScope;
import core2.Unit;
import functional.Function2;
import plan.ui.models.ClipboardEvent;
import plan.ui.models.MealCopyMode;
import util.ResultChecks;

/**
 * Finishes a day paste: it clears hasChanges, applies the record, then raises a clipboard event
 * for the pasted record.
 */
public final class PasteDayCompleteCoroutine extends SuspendLambda implements Function2 {
    public final PlanCalendarViewModel this$0;
    public final DailyRecord dailyRecord;
    public final DailyRecord pastedRecord;

    public PasteDayCompleteCoroutine(PlanCalendarViewModel planCalendarViewModel, DailyRecord dailyRecord, DailyRecord dailyRecord2, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = planCalendarViewModel;
        this.dailyRecord = dailyRecord;
        this.pastedRecord = dailyRecord2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new PasteDayCompleteCoroutine(this.this$0, this.dailyRecord, this.pastedRecord, continuation);
    }

    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PasteDayCompleteCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        PlanCalendarViewModel planCalendarViewModel = this.this$0;
        // hasChanges is cleared before the record is applied and published.
        planCalendarViewModel.hasChanges = false;
        // dailyRecord goes to updateDailyRecord and is published; pastedRecord is used only for
        // the clipboard event.
        planCalendarViewModel.updateDailyRecord(this.dailyRecord, true);
        planCalendarViewModel.selectedRecord.setValue(this.dailyRecord);
        planCalendarViewModel.currentRecord.setValue(this.dailyRecord);
        planCalendarViewModel.loadingState.setValue(Boolean.TRUE);
        // The event is raised last, after loadingState is set to TRUE, and carries pastedRecord in
        // PASTE_DAY mode.
        planCalendarViewModel.pendingRange.setValue(new ClipboardEvent(this.pastedRecord, MealCopyMode.PASTE_DAY));
        return Unit.INSTANCE;
    }
}
