package app.chart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.progressdata.ChartViewMode as DateRangePreset
import java.time.LocalDate

/**
 * drawLineChart in the compiled form its restart lambda (LineChartContent) calls it in: its
 * arguments (the Dp values as plain floats), then the composer, the four changed words and the two
 * default masks. The lambda holds the values the first call resolved, defaults included, so every
 * value is handed on.
 */
@Suppress("UNUSED_PARAMETER")
fun drawLineChart(
    modifier: Modifier, lineChartData: LineChartData, startPadding: Float, endPadding: Float, xAxisLabelHeight: Float,
    showFill: Boolean, showPoints: Boolean, onSelect: ((LocalDate, Float) -> Unit)?, comparisonData: LineChartData?,
    showSelectionMarkers: Boolean, viewMode: SelectionMarkerLine, isInteractive: Boolean, labelMode: XAxisLabelMode,
    stepCount: Int?, stepDays: Int, trimToData: Boolean, pointRadius: Float, labelFontSize: TextUnit, endDate: LocalDate,
    visibleStartDate: LocalDate, visibleEndDate: LocalDate, isYearView: Boolean, animateOnChange: Boolean, widgetId: String,
    alignStartToPeriod: Boolean, onSwipe: ((Float) -> Unit)?, canSwipeForward: Boolean, canSwipeBack: Boolean,
    highlightToday: Boolean, animateLabels: Boolean, rangePreset: DateRangePreset?,
    composer: Composer, changed: Int, changed1: Int, changed2: Int, changed3: Int, defaults: Int, defaults1: Int,
) = runComposable(composer, changed) {
    drawLineChart(
        modifier, lineChartData, startPadding.dp, endPadding.dp, xAxisLabelHeight.dp, showFill, showPoints, onSelect,
        comparisonData, showSelectionMarkers, viewMode, isInteractive, labelMode, stepCount, stepDays, trimToData,
        pointRadius.dp, labelFontSize, endDate, visibleStartDate, visibleEndDate, isYearView, animateOnChange, widgetId,
        alignStartToPeriod, onSwipe, canSwipeForward, canSwipeBack, highlightToday, animateLabels, rangePreset,
    )
}
