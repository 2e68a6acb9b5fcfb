/*
 * Coroutine body that republishes a given DailyRecord to a MealPlanBuilderViewModel when the
 * record currently held in its recordFlow falls on one of the listed dates. It reads the current
 * record, normalizes its real registration date with AppUtils.normalizeDate and looks that date up
 * in the list. On a match it writes the given record into selectedRecord and then into
 * currentRecord.
 */
package app.diary;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;

import app.util.dates.AppUtils;
import collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import flow.StateFlowImpl;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.Date;
import java.util.List;

public final class DailyRecordReloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List records;
    public final MealPlanBuilderViewModel viewModel;
    public final DailyRecord record;

    public DailyRecordReloader(List list, MealPlanBuilderViewModel planCalendarViewModel, DailyRecord dailyRecord, Continuation continuation) {
        super(2, continuation);
        this.records = list;
        this.viewModel = planCalendarViewModel;
        this.record = dailyRecord;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DailyRecordReloader(this.records, this.viewModel, this.record, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DailyRecordReloader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List records = this.records;
        MealPlanBuilderViewModel viewModel = this.viewModel;
        // Reads the flow's value at this moment only, so later changes to recordFlow are not seen.
        DailyRecord dailyRecord = (DailyRecord) ((StateFlowImpl) viewModel.recordFlow.state).getValue();
        Date date;
        // With no current record, or no registration date, null is looked up in the list instead
        // of a date.
        if (dailyRecord == null || (date = dailyRecord.getRealRegistrationDate()) == null) {
            date = null;
        } else {
            date = AppUtils.normalizeDate(date);
        }
        // Publish the record again only when the shown day is one of the given dates
        if (CollectionUtils.contains((Iterable) records, date)) {
            StateFlowImpl selectedRecord = viewModel.selectedRecord;
            DailyRecord record = this.record;
            // getClass throws NullPointerException here if the flow field is null, before any
            // state is written.
            selectedRecord.getClass();
            selectedRecord.updateState(null, record);
            StateFlowImpl currentRecord = viewModel.currentRecord;
            currentRecord.getClass();
            currentRecord.updateState(null, record);
        }
        return Unit.INSTANCE;
    }
}
