/*
 * Adapts the line chart drawing call for callers that give sizes as plain numbers. Every argument
 * goes to drawLineChart unchanged except three. xAxisLabelHeight and pointRadius arrive as Float
 * and become Dp here, and a null viewMode becomes SelectionMarkerLine.FULL. The rangePreset,
 * swipe, selection and date arguments are handed on untouched, so their meaning and checks belong
 * to drawLineChart.
 */
package charts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.chart.LineChartData
import app.chart.SelectionMarkerLine
import app.chart.XAxisLabelMode
import app.chart.drawLineChart
import app.progressdata.ChartViewMode
import java.time.LocalDate

/**
 * The line chart (app.chart.drawLineChart) as the progress widgets call it, in its compiled argument
 * order with the sizes as plain dp numbers ([xAxisLabelHeight], [pointRadius]) and no view mode given
 * (null: the full view).
 */
@Composable
fun LineChart(
    modifier: Modifier,
    lineChartData: LineChartData,
    startPadding: Dp,
    endPadding: Dp,
    xAxisLabelHeight: Float,
    showFill: Boolean,
    showPoints: Boolean,
    onSelect: ((LocalDate, Float) -> Unit)?,
    comparisonData: LineChartData?,
    showSelectionMarkers: Boolean,
    viewMode: SelectionMarkerLine?,
    isInteractive: Boolean,
    labelMode: XAxisLabelMode,
    stepCount: Int?,
    stepDays: Int,
    trimToData: Boolean,
    pointRadius: Float,
    labelFontSize: TextUnit,
    endDate: LocalDate,
    visibleStartDate: LocalDate,
    visibleEndDate: LocalDate,
    isYearView: Boolean,
    animateOnChange: Boolean,
    widgetId: String,
    alignStartToPeriod: Boolean,
    onSwipe: ((Float) -> Unit)?,
    canSwipeForward: Boolean,
    canSwipeBack: Boolean,
    highlightToday: Boolean,
    animateLabels: Boolean,
    rangePreset: ChartViewMode?,
) {
    // Worked example: xAxisLabelHeight 24f and pointRadius 4f reach the chart as 24.dp and 4.dp,
    // and viewMode null reaches it as FULL. A caller that already holds a Dp must pass its value
    // as a Float, since it is converted again here. Nullable callbacks such as onSelect and
    // onSwipe stay null when the caller gives none.
    drawLineChart(
        modifier = modifier,
        lineChartData = lineChartData,
        startPadding = startPadding,
        endPadding = endPadding,
        xAxisLabelHeight = xAxisLabelHeight.dp,
        showFill = showFill,
        showPoints = showPoints,
        onSelect = onSelect,
        comparisonData = comparisonData,
        showSelectionMarkers = showSelectionMarkers,
        viewMode = viewMode ?: SelectionMarkerLine.FULL,
        isInteractive = isInteractive,
        labelMode = labelMode,
        stepCount = stepCount,
        stepDays = stepDays,
        trimToData = trimToData,
        pointRadius = pointRadius.dp,
        labelFontSize = labelFontSize,
        endDate = endDate,
        visibleStartDate = visibleStartDate,
        visibleEndDate = visibleEndDate,
        isYearView = isYearView,
        animateOnChange = animateOnChange,
        widgetId = widgetId,
        alignStartToPeriod = alignStartToPeriod,
        onSwipe = onSwipe,
        canSwipeForward = canSwipeForward,
        canSwipeBack = canSwipeBack,
        highlightToday = highlightToday,
        animateLabels = animateLabels,
        rangePreset = rangePreset,
    )
}
