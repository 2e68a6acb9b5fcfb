/*
 * Recomputes the daily and monthly chart data for fourteen metrics over one date range and pushes
 * it into a progress view model. A call first builds every daily chart, then walks the metrics in
 * a fixed order. Each metric is wrapped by toWidgetMap into a FullScreenWidgetData entry whose
 * weekly and average slots stay null. The metric whose key equals chartUiState's selectedWidgetId
 * is handed to updateFullScreenChart on a copy of a state snapshot taken before any writes. Every
 * other metric is merged into the live chartUiState through an atomic update, so each merge builds
 * on the ones before it.
 */
package app.progress

import app.helpers.AppHelpers
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenWidgetData
import kotlinx.coroutines.flow.update

// Rebuilds every metric chart for the given range: the selected widget replaces the
// full-screen state, all other widgets are merged into the existing chart data.
class ProgressChartUpdateLambda(
  viewModel: ProgressTrackerViewModel,
  dateRange: ArrayList<Any>
) {
    /**
     * Holds the caller's view model; every chart build, merge and state write in invoke goes
     * through it.
     */
    private val viewModel = viewModel
    /**
     * Keeps the caller's list reference rather than a copy and passes it unchanged to all fourteen
     * builders, so the same range applies to every metric.
     */
    private val dateRange = dateRange

    /**
     * As an operator invoke, an instance is run by calling it like a function, for example
     * ProgressChartUpdateLambda(vm, range)(). It is suspend, so it must be called from a
     * coroutine. Each call redoes all fourteen builds and writes, with nothing cached between
     * calls.
     */
    suspend operator fun invoke() {
        // All daily charts are built here before any state is touched, so an exception from any
        // builder leaves chartUiState as it was. The twelve nutrient metrics share one builder and
        // differ only by the string passed. Each string is reused below as that metric's selection
        // key and widget key, so renaming one means changing every place it appears.
        val caloriesChart = viewModel.buildDailyChart("calories", dateRange)
        val proteinChart = viewModel.buildDailyChart("protein", dateRange)
        val carbohydratesChart = viewModel.buildDailyChart("carbohydrates", dateRange)
        val netCarbsChart = viewModel.buildDailyChart("netCarbs", dateRange)
        val totalFatsChart = viewModel.buildDailyChart("totalFats", dateRange)
        val transFatsChart = viewModel.buildDailyChart("transFats", dateRange)
        val saturatedFatsChart = viewModel.buildDailyChart("saturatedFats", dateRange)
        val sodiumChart = viewModel.buildDailyChart("sodium", dateRange)
        val saltChart = viewModel.buildDailyChart("salt", dateRange)
        val fiberChart = viewModel.buildDailyChart("fiber", dateRange)
        val sugarsChart = viewModel.buildDailyChart("sugars", dateRange)
        val waterChart = viewModel.buildDailyChart("water", dateRange)
        // Steps and sleep have their own builders that take only the range. Their results are
        // later passed to buildMonthlyChart without the ?.let guard used for the nutrient charts.
        val stepsChart = viewModel.buildStepsChart(dateRange)
        val sleepChart = viewModel.buildSleepChart(dateRange)
        // This snapshot copy is taken before any merge below, and every full-screen update copies
        // it. Its chartData replacement therefore does not contain the merges made earlier in this
        // same call. For example, with selection sugars, the ten merges from calories to fiber
        // land in chartUiState, but the sugars full-screen state is built from the values read
        // here.
        var baseState = viewModel.chartUiState.value.copy()
        //Widget
        val selectedWidget = viewModel.chartUiState.value.selectedWidgetId

        //Calories
        if (selectedWidget == "calories") {

            // When caloriesChart is null the let yields null, so the entry still goes out with
            // both daily and monthly data null instead of being skipped.
            val caloriesWidget = caloriesChart?.let { viewModel.buildMonthlyChart(it, "calories")}
            // The chartData passed here holds only this one metric's entry and replaces the
            // snapshot's chartData instead of merging into it. In this method the selected metric
            // reaches the view model only through this call, never through chartUiState.update.
            viewModel.updateFullScreenChart(
                baseState.copy(
                    chartData = AppHelpers.toWidgetMap(
                        "calories",
                        FullScreenWidgetData(
                            dailyValuesData = caloriesChart,
                            weeklyChartData = null,
                            monthlyChartData = caloriesWidget,
                            avglyChartData = null
                        )
                    )
                )
            )
        } else {
            // The monthly chart is derived from the daily chart just built, so both data slots of
            // the entry come from the same date range.
            val caloriesWidget = caloriesChart?.let { viewModel.buildMonthlyChart(it, "calories")}
            // Builds a one-entry widget map keyed by the metric string. mergeWidgetData combines
            // it with whatever chartData holds at the moment the update runs.
            val newMap = AppHelpers.toWidgetMap(
                "calories",
                FullScreenWidgetData(
                    dailyValuesData = caloriesChart,
                    weeklyChartData = null,
                    monthlyChartData = caloriesWidget,
                    avglyChartData = null
                )
            )
            // MutableStateFlow.update applies the lambda in a compare-and-set loop, so a
            // concurrent write is not lost. However, the lambda, and mergeWidgetData inside it,
            // may run more than once when another writer changes the state in between.
            viewModel.chartUiState.update {
                // Only chartData is replaced. selectedWidgetId and the other fields carry over
                // from the current state, not from baseState.
                it.copy(
                    chartData = viewModel.mergeWidgetData(newMap, it.chartData)
                )
            }
        }

        //Protein
        if (viewModel.chartUiState.value.selectedWidgetId == "protein") {

            // From here on the selection is compared against the live state value rather than the
            // local read above. With a selection of protein, calories has already been merged by
            // this point and protein takes the full-screen branch.
            val widget = proteinChart?.let { viewModel.buildMonthlyChart(it, "protein") }
            // Worked case with selection protein: this call receives the snapshot taken before
            // calories, with chartData set to just the protein entry. After it, carbohydrates
            // through sleep continue down the merge path.
            viewModel.updateFullScreenChart(
                baseState.copy(
                    chartData = AppHelpers.toWidgetMap(
                        "protein",
                        FullScreenWidgetData(
                            dailyValuesData = proteinChart,
                            weeklyChartData = null,
                            monthlyChartData = widget,
                            avglyChartData = null
                        )
                    )
                )
            )
        } else {
            // A missing protein chart is handled the same way as calories: it produces an entry
            // with null data, which is still merged.
            val widget = proteinChart?.let { viewModel.buildMonthlyChart(it, "protein") }
            val newMap = AppHelpers.toWidgetMap(
                "protein",
                FullScreenWidgetData(
                    dailyValuesData = proteinChart,
                    weeklyChartData = null,
                    monthlyChartData = widget,
                    avglyChartData = null
                )
            )
            // Each merge sees the chartData left by the previous metric's update. After the last
            // block, chartData has passed through every unselected metric's merge in order from
            // calories to sleep.
            viewModel.chartUiState.update {
                it.copy(
                    chartData = viewModel.mergeWidgetData(newMap, it.chartData)
                )
            }
        }

        //Carbs
        if (viewModel.chartUiState.value.selectedWidgetId == "carbohydrates") {

            // Carbohydrates and netCarbs are separate keys with separate builds. A selection of
            // netCarbs does not match this block, so carbohydrates is merged.
            val widget = carbohydratesChart?.let { viewModel.buildMonthlyChart(it, "carbohydrates") }
            viewModel.updateFullScreenChart(
                baseState.copy(
                    chartData = AppHelpers.toWidgetMap(
                        "carbohydrates",
                        FullScreenWidgetData(
                            dailyValuesData = carbohydratesChart,
                            weeklyChartData = null,
                            monthlyChartData = widget,
                            avglyChartData = null
                        )
                    )
                )
            )
        } else {
            val widget = carbohydratesChart?.let { viewModel.buildMonthlyChart(it, "carbohydrates") }
            val newMap = AppHelpers.toWidgetMap(
                "carbohydrates",
                FullScreenWidgetData(
                    dailyValuesData = carbohydratesChart,
                    weeklyChartData = null,
                    monthlyChartData = widget,
                    avglyChartData = null
                )
            )
            viewModel.chartUiState.update {
                it.copy(
                    chartData = viewModel.mergeWidgetData(newMap, it.chartData)
                )
            }
        }

        //Net Carbs
        if (viewModel.chartUiState.value.selectedWidgetId == "netCarbs") {

            // The key compared here is the same literal passed to buildMonthlyChart and
            // toWidgetMap. This keeps the full-screen entry and the merged entry for one metric
            // under one key.
            val widget = netCarbsChart?.let { viewModel.buildMonthlyChart(it, "netCarbs") }
            viewModel.updateFullScreenChart(
                baseState.copy(
                    chartData = AppHelpers.toWidgetMap(
                        "netCarbs",
                        FullScreenWidgetData(
                            dailyValuesData = netCarbsChart,
                            weeklyChartData = null,
                            monthlyChartData = widget,
                            avglyChartData = null
                        )
                    )
                )
            )
        } else {
            val widget = netCarbsChart?.let { viewModel.buildMonthlyChart(it, "netCarbs") }
            val newMap = AppHelpers.toWidgetMap(
                "netCarbs",
                FullScreenWidgetData(
                    dailyValuesData = netCarbsChart,
                    weeklyChartData = null,
                    monthlyChartData = widget,
                    avglyChartData = null
                )
            )
            viewModel.chartUiState.update {
                it.copy(
                    chartData = viewModel.mergeWidgetData(newMap, it.chartData)
                )
            }
        }

        //Total Fats
        if (viewModel.chartUiState.value.selectedWidgetId == "totalFats") {

            // The three fat metrics are handled independently, so selecting one of them leaves the
            // other two on the merge path.
            val widget = totalFatsChart?.let { viewModel.buildMonthlyChart(it, "totalFats") }
            viewModel.updateFullScreenChart(
                baseState.copy(
                    chartData = AppHelpers.toWidgetMap(
                        "totalFats",
                        FullScreenWidgetData(
                            dailyValuesData = totalFatsChart,
                            weeklyChartData = null,
                            monthlyChartData = widget,
                            avglyChartData = null
                        )
                    )
                )
            )
        } else {
            val widget = totalFatsChart?.let { viewModel.buildMonthlyChart(it, "totalFats") }
            val newMap = AppHelpers.toWidgetMap(
                "totalFats",
                FullScreenWidgetData(
                    dailyValuesData = totalFatsChart,
                    weeklyChartData = null,
                    monthlyChartData = widget,
                    avglyChartData = null
                )
            )
            viewModel.chartUiState.update {
                it.copy(
                    chartData = viewModel.mergeWidgetData(newMap, it.chartData)
                )
            }
        }

        //Trans Fats
        if (viewModel.chartUiState.value.selectedWidgetId == "transFats") {

            // The fourteen keys are distinct literals, and the merges do not change the selection.
            // As long as updateFullScreenChart leaves selectedWidgetId as it is, at most one block
            // per call takes the full-screen branch.
            val widget = transFatsChart?.let { viewModel.buildMonthlyChart(it, "transFats") }
            viewModel.updateFullScreenChart(
                baseState.copy(
                    chartData = AppHelpers.toWidgetMap(
                        "transFats",
                        FullScreenWidgetData(
                            dailyValuesData = transFatsChart,
                            weeklyChartData = null,
                            monthlyChartData = widget,
                            avglyChartData = null
                        )
                    )
                )
            )
        } else {
            val widget = transFatsChart?.let { viewModel.buildMonthlyChart(it, "transFats") }
            val newMap = AppHelpers.toWidgetMap(
                "transFats",
                FullScreenWidgetData(
                    dailyValuesData = transFatsChart,
                    weeklyChartData = null,
                    monthlyChartData = widget,
                    avglyChartData = null
                )
            )
            viewModel.chartUiState.update {
                it.copy(
                    chartData = viewModel.mergeWidgetData(newMap, it.chartData)
                )
            }
        }

        //Saturated Fats
        if (viewModel.chartUiState.value.selectedWidgetId == "saturatedFats") {

            val widget = saturatedFatsChart?.let { viewModel.buildMonthlyChart(it, "saturatedFats") }
            viewModel.updateFullScreenChart(
                baseState.copy(
                    chartData = AppHelpers.toWidgetMap(
                        "saturatedFats",
                        FullScreenWidgetData(
                            dailyValuesData = saturatedFatsChart,
                            weeklyChartData = null,
                            monthlyChartData = widget,
                            avglyChartData = null
                        )
                    )
                )
            )
        } else {
            val widget = saturatedFatsChart?.let { viewModel.buildMonthlyChart(it, "saturatedFats") }
            val newMap = AppHelpers.toWidgetMap(
                "saturatedFats",
                FullScreenWidgetData(
                    dailyValuesData = saturatedFatsChart,
                    weeklyChartData = null,
                    monthlyChartData = widget,
                    avglyChartData = null
                )
            )
            viewModel.chartUiState.update {
                it.copy(
                    chartData = viewModel.mergeWidgetData(newMap, it.chartData)
                )
            }
        }

        //Sodium
        if (viewModel.chartUiState.value.selectedWidgetId == "sodium") {

            // Sodium and salt come from separate builds and keys, so selecting either one still
            // merges the other.
            val widget = sodiumChart?.let { viewModel.buildMonthlyChart(it, "sodium") }
            viewModel.updateFullScreenChart(
                baseState.copy(
                    chartData = AppHelpers.toWidgetMap(
                        "sodium",
                        FullScreenWidgetData(
                            dailyValuesData = sodiumChart,
                            weeklyChartData = null,
                            monthlyChartData = widget,
                            avglyChartData = null
                        )
                    )
                )
            )
        } else {
            val widget = sodiumChart?.let { viewModel.buildMonthlyChart(it, "sodium") }
            val newMap = AppHelpers.toWidgetMap(
                "sodium",
                FullScreenWidgetData(
                    dailyValuesData = sodiumChart,
                    weeklyChartData = null,
                    monthlyChartData = widget,
                    avglyChartData = null
                )
            )
            viewModel.chartUiState.update {
                it.copy(
                    chartData = viewModel.mergeWidgetData(newMap, it.chartData)
                )
            }
        }

        //Salt
        if (viewModel.chartUiState.value.selectedWidgetId == "salt") {

            val widget = saltChart?.let { viewModel.buildMonthlyChart(it, "salt") }
            viewModel.updateFullScreenChart(
                baseState.copy(
                    chartData = AppHelpers.toWidgetMap(
                        "salt",
                        FullScreenWidgetData(
                            dailyValuesData = saltChart,
                            weeklyChartData = null,
                            monthlyChartData = widget,
                            avglyChartData = null
                        )
                    )
                )
            )
        } else {
            val widget = saltChart?.let { viewModel.buildMonthlyChart(it, "salt") }
            val newMap = AppHelpers.toWidgetMap(
                "salt",
                FullScreenWidgetData(
                    dailyValuesData = saltChart,
                    weeklyChartData = null,
                    monthlyChartData = widget,
                    avglyChartData = null
                )
            )
            viewModel.chartUiState.update {
                it.copy(
                    chartData = viewModel.mergeWidgetData(newMap, it.chartData)
                )
            }
        }

        //Fiber
        if (viewModel.chartUiState.value.selectedWidgetId == "fiber") {

            val widget = fiberChart?.let { viewModel.buildMonthlyChart(it, "fiber") }
            viewModel.updateFullScreenChart(
                baseState.copy(
                    chartData = AppHelpers.toWidgetMap(
                        "fiber",
                        FullScreenWidgetData(
                            dailyValuesData = fiberChart,
                            weeklyChartData = null,
                            monthlyChartData = widget,
                            avglyChartData = null
                        )
                    )
                )
            )
        } else {
            // weeklyChartData and avglyChartData are null in every entry this method builds, for
            // selected and merged metrics alike.
            val widget = fiberChart?.let { viewModel.buildMonthlyChart(it, "fiber") }
            val newMap = AppHelpers.toWidgetMap(
                "fiber",
                FullScreenWidgetData(
                    dailyValuesData = fiberChart,
                    weeklyChartData = null,
                    monthlyChartData = widget,
                    avglyChartData = null
                )
            )
            viewModel.chartUiState.update {
                it.copy(
                    chartData = viewModel.mergeWidgetData(newMap, it.chartData)
                )
            }
        }

        //Sugars
        if (viewModel.chartUiState.value.selectedWidgetId == "sugars") {

            val widget = sugarsChart?.let { viewModel.buildMonthlyChart(it, "sugars") }
            viewModel.updateFullScreenChart(
                baseState.copy(
                    chartData = AppHelpers.toWidgetMap(
                        "sugars",
                        FullScreenWidgetData(
                            dailyValuesData = sugarsChart,
                            weeklyChartData = null,
                            monthlyChartData = widget,
                            avglyChartData = null
                        )
                    )
                )
            )
        } else {
            val widget = sugarsChart?.let { viewModel.buildMonthlyChart(it, "sugars") }
            val newMap = AppHelpers.toWidgetMap(
                "sugars",
                FullScreenWidgetData(
                    dailyValuesData = sugarsChart,
                    weeklyChartData = null,
                    monthlyChartData = widget,
                    avglyChartData = null
                )
            )
            viewModel.chartUiState.update {
                it.copy(
                    chartData = viewModel.mergeWidgetData(newMap, it.chartData)
                )
            }
        }

        //Water
        if (viewModel.chartUiState.value.selectedWidgetId == "water") {

            // Water goes through the same nutrient builder and ?.let guard as the food metrics,
            // even though it is not a nutrient.
            val widget = waterChart?.let { viewModel.buildMonthlyChart(it, "water") }
            viewModel.updateFullScreenChart(
                baseState.copy(
                    chartData = AppHelpers.toWidgetMap(
                        "water",
                        FullScreenWidgetData(
                            dailyValuesData = waterChart,
                            weeklyChartData = null,
                            monthlyChartData = widget,
                            avglyChartData = null
                        )
                    )
                )
            )
        } else {
            val widget = waterChart?.let { viewModel.buildMonthlyChart(it, "water") }
            val newMap = AppHelpers.toWidgetMap(
                "water",
                FullScreenWidgetData(
                    dailyValuesData = waterChart,
                    weeklyChartData = null,
                    monthlyChartData = widget,
                    avglyChartData = null
                )
            )
            viewModel.chartUiState.update {
                it.copy(
                    chartData = viewModel.mergeWidgetData(newMap, it.chartData)
                )
            }
        }

        //Steps
        if (viewModel.chartUiState.value.selectedWidgetId == "steps") {

            // stepsChart is passed to buildMonthlyChart directly, with no ?.let. This path
            // therefore relies on buildMonthlyChart accepting buildStepsChart's result as it is.
            val widget = viewModel.buildMonthlyChart(stepsChart, "steps")
            viewModel.updateFullScreenChart(
                baseState.copy(
                    chartData = AppHelpers.toWidgetMap(
                        "steps",
                        FullScreenWidgetData(
                            dailyValuesData = stepsChart,
                            weeklyChartData = null,
                            monthlyChartData = widget,
                            avglyChartData = null
                        )
                    )
                )
            )
        } else {
            val widget = viewModel.buildMonthlyChart(stepsChart, "steps")
            val newMap = AppHelpers.toWidgetMap(
                "steps",
                FullScreenWidgetData(
                    dailyValuesData = stepsChart,
                    weeklyChartData = null,
                    monthlyChartData = widget,
                    avglyChartData = null
                )
            )
            viewModel.chartUiState.update {
                it.copy(
                    chartData = viewModel.mergeWidgetData(newMap, it.chartData)
                )
            }
        }

        //Sleep
        if (viewModel.chartUiState.value.selectedWidgetId == "sleep") {

            // Sleep is the last block. When it is selected, the full-screen update is the final
            // write of the call and comes after all thirteen other metrics were merged into
            // chartUiState.
            val widget = viewModel.buildMonthlyChart(sleepChart, "sleep")
            viewModel.updateFullScreenChart(
                baseState.copy(
                    chartData = AppHelpers.toWidgetMap(
                        "sleep",
                        FullScreenWidgetData(
                            dailyValuesData = sleepChart,
                            weeklyChartData = null,
                            monthlyChartData = widget,
                            avglyChartData = null
                        )
                    )
                )
            )
        } else {
            // Like steps, sleepChart is passed to buildMonthlyChart directly, without a null
            // guard.
            val widget = viewModel.buildMonthlyChart(sleepChart, "sleep")
            val newMap = AppHelpers.toWidgetMap(
                "sleep",
                FullScreenWidgetData(
                    dailyValuesData = sleepChart,
                    weeklyChartData = null,
                    monthlyChartData = widget,
                    avglyChartData = null
                )
            )
            // This is the final merge of the call. If no block matched the selection, for example
            // an id outside these fourteen keys, all fourteen metrics end up merged and
            // updateFullScreenChart is never called.
            viewModel.chartUiState.update {
                it.copy(
                    chartData = viewModel.mergeWidgetData(newMap, it.chartData)
                )
            }
        }
    }
}
