/*
 * Holds every argument of one ProgressTrackerComposables.WidgetLineChart call and replays that
 * call when invoked as a plain (Composer, Int) -> Unit, passing the stored values together with
 * the composer it is handed.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.runtime.Composer
import T0.t_2.K as updateChangedFlags
import androidx.compose.ui.Modifier
import app.chart.LineChartData
import java.time.LocalDate

class LineChartWidgetContent(

    val modifier: Modifier,
    val widgetId: String,
    val visibleStartDate: LocalDate,
    val visibleEndDate: LocalDate,
    val selectedDate: LocalDate?,
    val lineChartData: LineChartData,
    val chartWidth: Float,
    val chartHeight: Float,
    val isLoading: Boolean,
    val changed: Int,
    val defaults: Int

) : (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, changed: Int): Unit {

        val widgetId = this.widgetId
        val visibleStartDate = this.visibleStartDate
        val visibleEndDate = this.visibleEndDate
        val lineChartData = this.lineChartData

        ProgressTrackerComposables.WidgetLineChart(
            modifier,
            widgetId,
            visibleStartDate,
            visibleEndDate,
            selectedDate,
            lineChartData,
            chartWidth,
            chartHeight,
            isLoading,
            composer,
            updateChangedFlags(this.changed or 1),
            defaults
        )

        return Unit
    }
}
