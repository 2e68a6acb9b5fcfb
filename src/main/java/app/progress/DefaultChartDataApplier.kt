/*
 * Builds a default full-screen chart selection and pushes it into the view model through
 * updateFullScreenChart. A Weights widget becomes one combined entry built from the separate
 * weight and trueWeight widgets found in widgetsState. Any other widget becomes an entry from its
 * own chart data. Either way, the current chartUiState is copied with the new selection, title,
 * icon and chart map. A null widget changes nothing.
 */
package app.progress

import android.util.Log
import app.helpers.AppHelpers
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenWidgetData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi

class DefaultChartDataApplier(
    private val widgetUi: ProgressTrackerWidgetUi?,
    private val viewModel: ProgressTrackerViewModel,
) {
    fun apply() {
        val widgetUi = this.widgetUi
        val viewModel = this.viewModel
        if (widgetUi is ProgressTrackerWidgetUi.Weights) {
            val weightWidget = viewModel.widgetsState.value.find { it.widgetId == "weight" }
            val trueWeightWidget = viewModel.widgetsState.value.find { it.widgetId == "trueWeight" }
            // Both lookups must succeed and weight must have an id; otherwise no update happens at
            // all.
            if (weightWidget != null && weightWidget.widgetId != null && trueWeightWidget != null) {
                val widgetId = weightWidget.widgetId
                val linechart = trueWeightWidget.fullChartData
                val bdweight = weightWidget.fullChartData
                // Both monthly charts are built with the incoming Weights widget's id, not the
                // looked-up widgets' ids; a null fullChartData leaves that slot null.
                val secondaryMonthlyData = trueWeightWidget.fullChartData?.let { data ->
                    viewModel.buildMonthlyChart(data, widgetUi.widgetId)
                }

                val secondaryMonthlyDataweight = weightWidget.fullChartData?.let { data ->
                    viewModel.buildMonthlyChart(data, widgetUi.widgetId)
                }

                // Argument order matters: trueWeight's full chart first, weight's second, then
                // their monthly charts in that same order.
                val chartData = FullScreenWidgetData(
                    linechart,
                    bdweight,
                    secondaryMonthlyData,
                    secondaryMonthlyDataweight,
                )

                // The combined entry is keyed by the weight widget's id, so the full-screen chart
                // shows it as that widget.
                val merged = mapOf(widgetId to chartData)
                Log.d("SettingChartData", "default weight linechartData")
                viewModel.updateFullScreenChart(
                    viewModel.chartUiState.value.copy(
                    selectedWidgetId = weightWidget.widgetId,
                    title = weightWidget.title,
                    iconId = weightWidget.iconId,
                    chartData = merged,
                ))
            }
        } else if (widgetUi != null) {
            val mapchart = widgetUi.fullChartData?.let { data ->
                viewModel.buildMonthlyChart(data, widgetUi.widgetId)
            }

            // A single-series widget fills only the first and third slots; the second and fourth
            // stay null.
            val widgetMap = AppHelpers.toWidgetMap(
                widgetUi.widgetId,
                FullScreenWidgetData(
                    widgetUi.fullChartData,
                    null,
                    mapchart,
                    null
                )
            )

            viewModel.updateFullScreenChart(
                viewModel.chartUiState.value.copy(
                    selectedWidgetId = widgetUi.widgetId,
                    title = widgetUi.title,
                    iconId = widgetUi.iconId,
                    chartData = widgetMap
                )
            )
        }
    }
}
