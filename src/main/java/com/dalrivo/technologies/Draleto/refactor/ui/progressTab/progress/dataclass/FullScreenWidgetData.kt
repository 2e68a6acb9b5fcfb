/*
 * Bundles four optional line-chart series: a primary and a secondary, each in a plain and a
 * month-grouped form.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep
import app.chart.LineChartData

@Keep
data class FullScreenWidgetData (
    val mainChartData : LineChartData? = null,
    val secondaryChartData: LineChartData? = null,
    val groupByMonthChartData: LineChartData?,
    val groupByMonthSecondaryChartData: LineChartData?,
)
