/*
 * Turns a map of weights into chart data: a raw series from the real readings and a smoothed
 * series from the view model's rolling average. Each series becomes a LineChartData plus a monthly
 * chart built from it. The result is written into chartUiState. It replaces the full-screen chart
 * when "weight" is the selected widget, and otherwise is merged beside the other widgets' data.
 * Records follow the map's insertion order.
 */
package app.progress

import android.util.Log
import app.chart.LineChartData
import app.helpers.AppHelpers
import app.util.dates.toLocalDateSystem
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenWidgetData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlinx.coroutines.flow.update

class WeightChartLoader(
    private val viewModel: ProgressTrackerViewModel,
    private val weights: LinkedHashMap<String, WeightImmutable>,
) {
    fun load() {
        // Drops null and 0.0 readings, which makes the later !! on this list safe. Example: values
        // 70.0, null, 0.0 and 71.5 keep two entries, and maxY becomes 71.5.
        val filteredWeights = weights.values.filter { it.value != null && it.value != 0.0 }
        // The average is taken over the filtered list only, so missing or zero readings never pull
        // it down.
        val weightData = viewModel.computeRollingWeightAverage(filteredWeights)
        val lineSimple = if (filteredWeights.isNotEmpty()) {
            val maxY = filteredWeights.maxOf { it.value!! }
            // The size is only an initial capacity. AppHelpers.addDailyRecord decides what ends up
            // in the list.
            val dailyRecords = ArrayList<Any?>(filteredWeights.size)
            filteredWeights.forEach {
                AppHelpers.addDailyRecord(
                    it.uid,
                    it.fetchRealRegistrationDate().toLocalDateSystem(),
                    it.value!!,
                    dailyRecords
                )
            }
            LineChartData(
                dailyRecords = dailyRecords,
                maxY = maxY,
            )
        } else null
        // These !! calls assume the average list holds no null values; a null one would throw
        // NullPointerException. An empty list gives null chart data and, through let, null monthly
        // charts.
        val lineData = if (weightData.isNotEmpty()) {
            val maxY = weightData.maxOf { it.value!! }
            val dailyRecords = ArrayList<Any?>(weightData.size)
            weightData.forEach {
                AppHelpers.addDailyRecord(
                    it.uid,
                    it.fetchRealRegistrationDate().toLocalDateSystem(),
                    it.value!!,
                    dailyRecords
                )
            }
            LineChartData(
                dailyRecords = dailyRecords,
                maxY = maxY
            )
        } else null

        // A no-argument copy of the current state, used as the base for the full-screen
        // replacement.
        val state = viewModel.chartUiState.value
            .copy()
        // When weight is selected, chartData is replaced by a map holding only the weight entry.
        // The other branch keeps every other widget's data by merging into it.
        if (viewModel.chartUiState.value.selectedWidgetId == "weight") {
            viewModel.updateFullScreenChart(
                state
                    .copy(
                        chartData = AppHelpers.toWidgetMap(
                            "weight",
                            FullScreenWidgetData(
                                lineData,
                                lineSimple,
                                lineData?.let {
                                    ProgressTrackerViewModel.buildMonthlyChart(
                                        it,
                                        "weight"
                                    )
                                },
                                lineSimple?.let {
                                    ProgressTrackerViewModel.buildMonthlyChart(
                                        it,
                                        "weight"
                                    )
                                },
                            )
                        )
                    )
            )
        } else {
            val widgetMap = AppHelpers.toWidgetMap(
                "weight",
                FullScreenWidgetData(
                    lineData,
                    lineSimple,
                    lineData?.let {
                        ProgressTrackerViewModel.buildMonthlyChart(
                            it,
                            "weight"
                        )
                    },
                    lineSimple?.let {
                        ProgressTrackerViewModel.buildMonthlyChart(
                            it,
                            "weight"
                        )
                    },
                )
            )
            // The merge reads current inside update, so it works on the latest chartData rather
            // than the earlier snapshot.
            viewModel.chartUiState.update { current ->
                current.copy(
                    chartData = viewModel.mergeWidgetData(
                        widgetMap,
                        current.chartData
                    )
                )
            }
        }
        // Logs only the size of the averaged series, not the raw one.
        Log.d("SettingChartData", "all weight linechartData ${lineData?.dailyRecords?.size}")
    }
}
