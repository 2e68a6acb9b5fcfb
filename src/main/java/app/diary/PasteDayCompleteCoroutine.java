/*
 * Coroutine body that finishes a day paste in the meal plan builder view model. It clears the
 * changes flag, applies the day record to the model's record holders, sets loading state to TRUE
 * and posts a PASTE_DAY clipboard event. dailyRecord becomes the selected and current record,
 * while pastedRecord only travels inside the clipboard event.
 */
package app.diary;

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

public final class PasteDayCompleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MealPlanBuilderViewModel this$0;
    public final DailyRecord dailyRecord;
    public final DailyRecord pastedRecord;

    public PasteDayCompleteCoroutine(MealPlanBuilderViewModel planCalendarViewModel, DailyRecord dailyRecord, DailyRecord dailyRecord2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = planCalendarViewModel;
        this.dailyRecord = dailyRecord;
        this.pastedRecord = dailyRecord2;
    }

    /** The form the builder's save (MealPlanSaveCoroutine) builds and runs in its own coroutine. */
    public PasteDayCompleteCoroutine(MealPlanBuilderViewModel planCalendarViewModel, DailyRecord dailyRecord, DailyRecord dailyRecord2) {
        this(planCalendarViewModel, dailyRecord, dailyRecord2, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying both records, so a repeated run applies the same
        // paste.
        return new PasteDayCompleteCoroutine(this.this$0, this.dailyRecord, this.pastedRecord, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PasteDayCompleteCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MealPlanBuilderViewModel planCalendarViewModel = this.this$0;
        // The changes flag is cleared before any record holder is updated.
        planCalendarViewModel.setHasChanges(false);
        planCalendarViewModel.updateDailyRecord(this.dailyRecord, true);
        planCalendarViewModel.getSelectedRecord().setValue(this.dailyRecord);
        planCalendarViewModel.getCurrentRecord().setValue(this.dailyRecord);
        planCalendarViewModel.getLoadingState().setValue(Boolean.TRUE);
        // A new ClipboardEvent pairing pastedRecord with PASTE_DAY is posted each run, after the
        // records and loading state are already set.
        planCalendarViewModel.getPendingRange().setValue(new ClipboardEvent(this.pastedRecord, MealCopyMode.PASTE_DAY));
        return Unit.INSTANCE;
    }
}
