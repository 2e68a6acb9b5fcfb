/*
 * A one-shot suspend block that asks the view model to reload the full-screen chart for a date
 * range. $isSingleAxis chooses between the one-series loader and the widget loader. create copies
 * every captured value into a new instance bound to the given continuation, and invoke builds that
 * copy and runs invokeSuspend on it directly. A null view model makes the block do nothing, and
 * missing chart data becomes an empty list.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenChartUiState;

import app.chart.LineChartData;
import kotlin.collections.EmptyList;
import app.progress.ProgressTrackerViewModel;
import app.progressdata.ChartViewMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.time.LocalDate;
import java.util.List;

public final class FullScreenChartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ boolean $isSingleAxis;
    public final /* synthetic */ ProgressTrackerViewModel $handler;
    public final /* synthetic */ LocalDate $startDate;
    public final /* synthetic */ LocalDate $endDate;
    public final /* synthetic */ LineChartData $data;
    public final /* synthetic */ FullScreenChartUiState $state;
    public final /* synthetic */ ChartViewMode $period;
    public final /* synthetic */ LineChartData $dataSecondary;

    public FullScreenChartCoroutine(boolean z, ProgressTrackerViewModel progressTrackerViewModel, LocalDate localDate, LocalDate localDate2, LineChartData lineChartData, FullScreenChartUiState fullScreenChartUiState, ChartViewMode chartViewMode, LineChartData lineChartData2, Continuation continuation2) {
        // Arity 2 matches the Function2 invoke below, which takes a scope and a continuation.
        super(2, continuation2);
        this.$isSingleAxis = z;
        this.$handler = progressTrackerViewModel;
        this.$startDate = localDate;
        this.$endDate = localDate2;
        this.$data = lineChartData;
        this.$state = fullScreenChartUiState;
        this.$period = chartViewMode;
        this.$dataSecondary = lineChartData2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChartViewMode period = this.$period;
        LineChartData dataSecondary = this.$dataSecondary;
        return new FullScreenChartCoroutine(this.$isSingleAxis, this.$handler, this.$startDate, this.$endDate, this.$data, this.$state, period, dataSecondary, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value that invokeSuspend returns is discarded, and Unit is returned whatever it
        // yields.
        FullScreenChartCoroutine coroutine = (FullScreenChartCoroutine) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LineChartData dataSecondary;
        // Rethrows if the resumed value is a failure result, so a failed earlier step aborts
        // before any load is requested.
        ResultKt.throwOnFailure(obj);
        // Shared fallback so the loaders receive an empty list, not null, when $data or its
        // entries are null.
        EmptyList emptyList = EmptyList.INSTANCE;
        if (this.$isSingleAxis) {
            ProgressTrackerViewModel progressTrackerViewModel = this.$handler;
            if (progressTrackerViewModel != null) {
                List data;
                // getEntries is called only when $data is non-null; if it then returns null, the
                // empty list is used.
                if (this.$data == null || (data = this.$data.getEntries()) == null) {
                    data = emptyList;
                }
                // The widget id is read from $state when the coroutine runs, not when it is
                // constructed; the trailing false is passed unchanged.
                progressTrackerViewModel.loadRangeChart(this.$startDate, this.$endDate, data, this.$state.getSelectedWidgetId(), this.$period, false);
            }
        } else {
            ProgressTrackerViewModel progressTrackerViewModel2 = this.$handler;
            if (progressTrackerViewModel2 != null) {
                List data2;
                if (this.$data == null || (data2 = this.$data.getEntries()) == null) {
                    data2 = emptyList;
                }
                List data3;
                if (this.$data == null || (data3 = this.$data.getEntries()) == null) {
                    data3 = emptyList;
                }
                dataSecondary = this.$dataSecondary;
                // Unlike the primary lists, the secondary series is passed as null, not as an
                // empty list, when $dataSecondary is null.
                progressTrackerViewModel2.loadWidgetChart(this.$startDate, this.$endDate, data2, data3, dataSecondary != null ? dataSecondary.getEntries() : null, this.$state.getSelectedWidgetId(), this.$period, false);
            }
        }
        return Unit.INSTANCE;
    }
}
