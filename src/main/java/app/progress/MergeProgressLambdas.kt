package app.progress

import app.chart.ChartConfig
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.DailyRecordImmutableProgressTracker
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenBarChartVisibleData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.time.LocalDate

// The jobs MergeProgressData launches after each merge, in the launched form it starts them in.

/** The body-measure charts of the merged measures (ZalreTecChartLoader). */
class ZalreTecChartSuspendLambda(
    private val viewModel: ProgressTrackerViewModel,
    private val measures: Map<String, ZalreTecImmutable>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ZalreTecChartLoader(viewModel, measures.toMutableMap()).load()
}

/** The weights' history from [date] (loadWeightsHistory; null: the default range). */
class WeightHistorySuspendLambda(
    private val date: LocalDate?,
    private val viewModel: ProgressTrackerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadWeightsHistory(date).join()
}

/** The weight chart of the merged weights (WeightChartLoader). */
class WeightChartSuspendLambda(
    private val viewModel: ProgressTrackerViewModel,
    private val weights: Map<String, WeightImmutable>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WeightChartLoader(viewModel, LinkedHashMap(weights)).load()
}

/**
 * The day-record widgets' charts (the macros, steps and sleep) of the merged day records, each put
 * in the full-screen chart state under its widget id, as ZalreTecChartLoader puts the measures'.
 */
class DailyRecordChartSuspendLambda(
    private val viewModel: ProgressTrackerViewModel,
    private val records: List<DailyRecordImmutableProgressTracker>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val charts = ChartConfig.weeklyWidgets().associate { config ->
            val widgetId = config.key()
            val chart = when (config) {
                ChartConfig.STEPS -> viewModel.buildStepsChart(records)
                ChartConfig.SLEEP -> viewModel.buildSleepChart(records)
                else -> viewModel.buildDailyChart(widgetId, records)
            }
            widgetId to FullScreenWidgetData(lineChart = chart, columnChart = null, monthlyChartData = chart.buildMothlyChart(widgetId), weeklyData = null)
        }
        viewModel.chartUiState.update { it.copy(chartData = it.chartData + charts) }
    }
}

/** The year's day records (loadDailyRecords), in the launched form MergeProgressData keeps in uiScope. */
class DailyRecordLoader(private val viewModel: ProgressTrackerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadDailyRecords(scope).join()
}

/** FullScreenBarChartVisibleData.copy with its history load under the name MergeProgressData sets (isFetchingHistoryData). */
fun FullScreenBarChartVisibleData.copy(isLoading: Boolean) = copy(isFetchingHistoryData = isLoading)
