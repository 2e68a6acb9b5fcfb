package app.diary;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import coroutine.Continuation2;
import coroutine2.CoroutineSingletons;
import coroutine3.SuspendLambda;
import coroutines.CoroutineScope;
import core2.Unit;
import functional.Function2;
import util.ResultChecks;

/**
 * Publishes a pasted day record without passing it through updateDailyRecord.
 */
public final class PasteDayUpdateCoroutine extends SuspendLambda implements Function2 {
    public final PlanCalendarViewModel this$0;
    public final DailyRecord record;

    public PasteDayUpdateCoroutine(Continuation2 continuation, DailyRecord dailyRecord, PlanCalendarViewModel planCalendarViewModel) {
        super(2, continuation);
        this.this$0 = planCalendarViewModel;
        this.record = dailyRecord;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The constructor takes the continuation first, unlike the field order, so the arguments
        // must stay in this order.
        return new PasteDayUpdateCoroutine(continuation, this.record, this.this$0);
    }

    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PasteDayUpdateCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        PlanCalendarViewModel planCalendarViewModel = this.this$0;
        // Only selectedRecord and currentRecord are set, and updateDailyRecord is not called.
        planCalendarViewModel.selectedRecord.setValue(this.record);
        planCalendarViewModel.currentRecord.setValue(this.record);
        planCalendarViewModel.loadingState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

}
