/*
 * Captures the arguments for one BarChart call and replays that call when invoked as a (Composer,
 * Int) -> Unit, so the same chart can be composed again later with whatever Composer is handed in.
 * The stored values are forwarded unchanged except for the four changed-flag words, which are
 * rewritten through updateChangedFlags at each invocation.
 */
package app.chart

import androidx.compose.runtime.Composer
import app.state.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.progressdata.ChartViewMode
import androidx.compose.ui.unit.TextUnit
import barcharts.BarChart
import charts.XAxisMode as BarChartStyle
import java.time.LocalDate

/**
 * changedFlags through changedFlags3, defaultFlags and defaultFlags1 hold the caller's Compose
 * bookkeeping words as given; only the four changed words are adjusted, and only when invoke runs.
 */
class BarChartComposable(
    val layoutContext: Modifier,
    val barChartData: LineChartData,
    selectionState: ChartSelectionState,
    val paddingStart: Float,
    val paddingEnd: Float,
    val paddingTop: Float,
    val onSelectionChanged: (Int, LocalDate?) -> Unit,
    val isSwipeEnabled: Boolean,
    val gridLineCount: Int,
    val gridColor: TextUnit,
    val defaultDate: LocalDate,
    val visibleStartDate: LocalDate,
    val visibleEndDate: LocalDate,
    labelColor: Long,
    labelBackground: Long,
    highlightColor: Long,
    barColor: Long,
    val useDefaultDate: Boolean,
    val widgetId: String,
    val xAxisLabelFormatter: ((LocalDate) -> String)?,
    val showGridLines: Boolean,
    val filterToVisibleRange: Boolean,
    val animationProgress: Float,
    val stacked: Boolean,
    val drawState: BarChartStyle,
    val indicatorStyle: Dp?,
    val timeUnit: ChartViewMode,
    val clipToVisibleRange: Boolean,
    val showXAxisLabels: Boolean,
    val showYAxisLabels: Boolean,
    val animateChanges: Boolean,
    val settings: Any?,
    val selectionEnabled: Boolean,
    val highlightToday: Boolean,
    val yAxisLabelCount: Int,
    axisColor: Long,
    selectionColor: Long,
    tooltipColor: Long,
    val changedFlags: Int,
    val changedFlags1: Int,
    val changedFlags2: Int,
    val changedFlags3: Int,
    val defaultFlags: Int,
    val defaultFlags1: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags argument is ignored. Instead, bit 0 is set on the first stored change
        // word before each word passes through updateChangedFlags, and both default masks go
        // through as stored. The argument order must match BarChart's parameter list exactly,
        // because many neighbouring parameters share a type (several Floats, Booleans and
        // LocalDates), so a swap would still compile.
        BarChart(
            layoutContext,
            barChartData,
            paddingStart,
            paddingEnd,
            paddingTop,
            onSelectionChanged,
            isSwipeEnabled,
            gridLineCount,
            gridColor,
            defaultDate,
            visibleStartDate,
            visibleEndDate,
            useDefaultDate,
            widgetId,
            xAxisLabelFormatter,
            showGridLines,
            filterToVisibleRange,
            animationProgress,
            stacked,
            drawState,
            indicatorStyle,
            timeUnit,
            clipToVisibleRange,
            showXAxisLabels,
            showYAxisLabels,
            animateChanges,
            settings,
            selectionEnabled,
            highlightToday,
            yAxisLabelCount,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            updateChangedFlags(changedFlags2),
            updateChangedFlags(changedFlags3),
            defaultFlags,
            defaultFlags1
        )
    }
}
