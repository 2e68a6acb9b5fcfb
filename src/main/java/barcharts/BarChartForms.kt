package barcharts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.chart.LineChartData
import app.compose.compiled.runComposable
import app.progressdata.ChartViewMode
import charts.XAxisMode
import java.time.LocalDate

/**
 * BarChart in the compiled form its restart lambda (app.chart.BarChartComposable) calls it in: its
 * arguments (the paddings and the height as plain floats), then the composer, the four changed words
 * and the two default masks (BarChart has no defaults, so every value is given).
 */
@Suppress("UNUSED_PARAMETER")
fun BarChart(
    modifier: Modifier, data: LineChartData, paddingStart: Float, paddingEnd: Float, chartHeight: Float,
    onSelectionChanged: ((Int, LocalDate?) -> Unit)?, isSwipeEnabled: Boolean, gridLineCount: Int, labelFontSize: TextUnit,
    defaultDate: LocalDate, visibleStartDate: LocalDate, visibleEndDate: LocalDate, useDefaultDate: Boolean, widgetId: String,
    xAxisLabelFormatter: ((LocalDate) -> String)?, showGridLines: Boolean, filterToVisibleRange: Boolean, barWidthFraction: Float,
    stacked: Boolean, xAxisMode: XAxisMode, indicatorStyle: Dp?, timeUnit: ChartViewMode?, clipToVisibleRange: Boolean,
    showXAxisLabels: Boolean, showYAxisLabels: Boolean, animateChanges: Boolean, settings: Any?, selectionEnabled: Boolean,
    highlightToday: Boolean, yAxisLabelCount: Int,
    composer: Composer, changed: Int, changed1: Int, changed2: Int, changed3: Int, defaults: Int, defaults1: Int,
) = runComposable(composer, changed) {
    BarChart(
        modifier, data, paddingStart.dp, paddingEnd.dp, chartHeight, onSelectionChanged, isSwipeEnabled, gridLineCount,
        labelFontSize, defaultDate, visibleStartDate, visibleEndDate, useDefaultDate, widgetId, xAxisLabelFormatter, showGridLines,
        filterToVisibleRange, barWidthFraction, stacked, xAxisMode, indicatorStyle, timeUnit, clipToVisibleRange, showXAxisLabels,
        showYAxisLabels, animateChanges, settings, selectionEnabled, highlightToday, yAxisLabelCount,
    )
}
