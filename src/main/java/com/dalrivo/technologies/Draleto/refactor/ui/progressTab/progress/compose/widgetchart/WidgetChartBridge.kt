package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.widgetchart

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chart.LineChartData
import java.time.LocalDate

/**
 * The widget's chart, as the widget body (ProgressWidgetContent) calls WidgetLineChart: the same parameters in
 * the same order under other names (the body's two floats and flag are WidgetLineChart's heightDp,
 * chartHeightFromFromLayout and hasData). In a package of its own because the two signatures are the same.
 */
@Composable
fun WidgetLineChart(
    modifier: Modifier,
    widgetId: String,
    startDateForWidget: LocalDate,
    endDateForWidget: LocalDate,
    currentDateInstance: LocalDate?,
    entries: LineChartData,
    chartPaddingStart: Float,
    chartPaddingEnd: Float,
    decidePoints: Boolean,
) = com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.WidgetLineChart(
    modifier = modifier,
    widgetId = widgetId,
    visibleStartDate = startDateForWidget,
    visibleEndDate = endDateForWidget,
    selectedDate = currentDateInstance,
    lineChartData = entries,
    heightDp = chartPaddingStart,
    chartHeightFromFromLayout = chartPaddingEnd,
    hasData = decidePoints,
)
