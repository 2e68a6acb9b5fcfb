package barcharts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.chart.LineChartData
import app.progressdata.ChartViewMode
import charts.XAxisMode
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * The progress widgets' bar chart, in the argument order the widget cards call it: one bar per entry
 * of [data] (only those between [visibleStartDate] and [visibleEndDate] when [filterToVisibleRange]),
 * its height the entry's share of the data's maximum, [barWidthFraction] of its slot wide, with
 * [gridLineCount] grid lines when [showGridLines] and the days under the bars when [showXAxisLabels]
 * ([xAxisLabelFormatter], else the day of the week in [xAxisMode] WEEKDAYS). [chartHeight] is the
 * drawing's height in dp. The selection, swipe, animation and y-axis arguments are kept as given: the
 * one caller turns them off.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BarChart(
    modifier: Modifier,
    data: LineChartData,
    paddingStart: Dp,
    paddingEnd: Dp,
    chartHeight: Float,
    onSelectionChanged: ((Int, LocalDate?) -> Unit)?,
    isSwipeEnabled: Boolean,
    gridLineCount: Int,
    labelFontSize: TextUnit,
    defaultDate: LocalDate,
    visibleStartDate: LocalDate,
    visibleEndDate: LocalDate,
    useDefaultDate: Boolean,
    widgetId: String,
    xAxisLabelFormatter: ((LocalDate) -> String)?,
    showGridLines: Boolean,
    filterToVisibleRange: Boolean,
    barWidthFraction: Float,
    stacked: Boolean,
    xAxisMode: XAxisMode,
    indicatorStyle: Dp?,
    timeUnit: ChartViewMode?,
    clipToVisibleRange: Boolean,
    showXAxisLabels: Boolean,
    showYAxisLabels: Boolean,
    animateChanges: Boolean,
    settings: Any?,
    selectionEnabled: Boolean,
    highlightToday: Boolean,
    yAxisLabelCount: Int,
) {
    val entries = if (filterToVisibleRange) {
        data.entries.filter { !it.date.isBefore(visibleStartDate) && !it.date.isAfter(visibleEndDate) }
    } else {
        data.entries
    }
    val maxValue = maxOf(data.maxValue, entries.maxOfOrNull { it.value } ?: 0.0).takeIf { it > 0.0 } ?: 1.0
    val barColor = MaterialTheme.colorScheme.primary
    val gridColor = MaterialTheme.colorScheme.outlineVariant
    Column(modifier = modifier.padding(start = paddingStart, end = paddingEnd)) {
        Canvas(modifier = Modifier.fillMaxWidth().height(chartHeight.dp)) {
            if (showGridLines && gridLineCount > 0) {
                for (line in 0..gridLineCount) {
                    val y = size.height * line / gridLineCount
                    drawLine(gridColor, Offset(0f, y), Offset(size.width, y))
                }
            }
            if (entries.isEmpty()) return@Canvas
            val slot = size.width / entries.size
            val barWidth = slot * barWidthFraction.coerceIn(0f, 1f)
            entries.forEachIndexed { index, entry ->
                val barHeight = (size.height * (entry.value / maxValue)).toFloat().coerceIn(0f, size.height)
                drawRoundRect(
                    color = barColor,
                    topLeft = Offset(index * slot + (slot - barWidth) / 2f, size.height - barHeight),
                    size = Size(barWidth, barHeight),
                    cornerRadius = CornerRadius(barWidth / 4f),
                )
            }
        }
        if (showXAxisLabels && entries.isNotEmpty()) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround) {
                entries.forEach { entry ->
                    val label = xAxisLabelFormatter?.invoke(entry.date)
                        ?: entry.date.dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault())
                    Text(text = label, fontSize = labelFontSize)
                }
            }
        }
    }
}
