@file:JvmName("FullScreenChartRanges")

package app.progress

import app.chart.ChartEntry
import app.progressdata.ChartViewMode
import app.util.dates.toLocalDateSystem
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenChartUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenHistoryHelperData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenWidgetData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.RangeDateChartUiState
import java.time.LocalDate

// The period members UpdateFullScreenChartState calls on ProgressTrackerViewModel (a compiled
// class: extensions here), and FullScreenChartUiState's copy under the names it writes.

/** How far back the full-screen chart's periods reach (a reading: two years). */
private const val RANGE_YEARS = 2L

private fun ProgressTrackerViewModel.rangeStart(): LocalDate = now.toLocalDateSystem().minusYears(RANGE_YEARS)

/** Every week of the chart's span up to today, keyed "<ISO week>_<week-based year>". */
val ProgressTrackerViewModel.weekRangeDates: Map<String, RangeDateChartUiState>
    get() = FullScreenChartUiState.generateMapWeekRangeDates(rangeStart(), now.toLocalDateSystem())

/** Every month of the chart's span up to today, keyed "<MONTH>_<year>". */
val ProgressTrackerViewModel.monthRangeDates: Map<String, RangeDateChartUiState>
    get() = FullScreenChartUiState.generateMapMonthRangeDates(rangeStart(), now.toLocalDateSystem())

/** Every year of the chart's span up to today, keyed by the year. */
val ProgressTrackerViewModel.yearRangeDates: Map<String, RangeDateChartUiState>
    get() = FullScreenChartUiState.generateMapYearRangeDates(rangeStart(), now.toLocalDateSystem())

private fun RangeDateChartUiState.holds(date: LocalDate): Boolean = !date.isBefore(startDate) && !date.isAfter(endDate)

/** The periods that hold a point of [entries], and the current one. */
fun ProgressTrackerViewModel.filterRangesByDate(
    ranges: Map<String, RangeDateChartUiState>,
    entries: List<ChartEntry>?,
): Map<String, RangeDateChartUiState> {
    val today = now.toLocalDateSystem()
    return ranges.filterValues { range -> range.holds(today) || entries.orEmpty().any { range.holds(it.date) } }
}

/**
 * The period to show: the one kept from before while the same widget stays and its period is still
 * listed, else the period under [currentKey] (today's), else the latest listed one.
 */
fun ProgressTrackerViewModel.resolveSelectedRange(
    widgetChanged: Boolean,
    selected: Pair<String, RangeDateChartUiState>?,
    currentKey: String,
    ranges: Map<String, RangeDateChartUiState>,
): Pair<String, RangeDateChartUiState>? {
    if (!widgetChanged && selected != null && ranges.containsKey(selected.first)) return selected
    ranges[currentKey]?.let { return currentKey to it }
    return ranges.entries.maxByOrNull { it.value.startDate }?.let { it.key to it.value }
}

/** The points of [entries] grouped by the periods of [ranges], each under its period's key. */
fun ProgressTrackerViewModel.buildRangeHistory(
    ranges: Map<String, RangeDateChartUiState>,
    entries: List<ChartEntry>?,
    isWeekly: Boolean,
): Map<String, FullScreenHistoryHelperData> =
    ranges.mapValues { (_, range) ->
        FullScreenHistoryHelperData(range.startDate, entries.orEmpty().filter { range.holds(it.date) })
    }

/** Whether a period of [ranges] lies after ([isNext]) or before the selected one. */
fun ProgressTrackerViewModel.hasAdjacentPeriod(
    selected: Pair<String, RangeDateChartUiState>?,
    ranges: Map<String, RangeDateChartUiState>,
    isNext: Boolean,
): Boolean {
    val start = selected?.second?.startDate ?: return false
    return ranges.values.any { if (isNext) it.startDate.isAfter(start) else it.startDate.isBefore(start) }
}

/**
 * FullScreenChartUiState.copy under the names UpdateFullScreenChartState writes: the week, month
 * and year periods are mapRangeWeeks/Months/Years, the period history historyData, the
 * next/previous flags canNavigateForward/Backwards and showSecondaryData (a weekly widget)
 * canShowWeekLabel.
 */
fun FullScreenChartUiState.copy(
    isLoading: Boolean = this.isLoading,
    selectedWidgetId: String? = this.selectedWidgetId,
    title: Int? = this.title,
    iconId: Int? = this.iconId,
    viewMode: ChartViewMode? = this.viewMode,
    selectedRangeDate: Pair<String, RangeDateChartUiState>? = this.selectedRangeDate,
    weekRangeDates: Map<String, RangeDateChartUiState> = this.mapRangeWeeks,
    monthRangeDates: Map<String, RangeDateChartUiState> = this.mapRangeMonths,
    yearRangeDates: Map<String, RangeDateChartUiState> = this.mapRangeYears,
    chartData: Map<String, FullScreenWidgetData> = this.chartData,
    availableBdweight: Map<String, FullScreenHistoryHelperData> = this.historyData,
    hasNextBack: Boolean = this.canNavigateForward,
    hasPreviousBack: Boolean = this.canNavigateBackwards,
    showSecondaryData: Boolean = this.canShowWeekLabel,
): FullScreenChartUiState = copy(
    isLoading = isLoading,
    selectedWidgetId = selectedWidgetId,
    title = title,
    iconId = iconId,
    viewMode = viewMode,
    selectedRangeDate = selectedRangeDate,
    mapRangeWeeks = weekRangeDates,
    mapRangeMonths = monthRangeDates,
    mapRangeYears = yearRangeDates,
    chartData = chartData,
    historyData = availableBdweight,
    canNavigateForward = hasNextBack,
    canNavigateBackwards = hasPreviousBack,
    canShowWeekLabel = showSecondaryData,
)

/**
 * FullScreenChartUiState.copy under the names the period selection (SelectRangeDateCoroutine)
 * writes: a period before the selected one ([isNotFirst]) lets the chart go back
 * (canNavigateBackwards), one after it ([isNotLast]) forward (canNavigateForward).
 */
fun FullScreenChartUiState.copy(
    selectedRangeDate: Pair<String, RangeDateChartUiState>?,
    isNotFirst: Boolean,
    isNotLast: Boolean,
): FullScreenChartUiState = copy(
    selectedRangeDate = selectedRangeDate,
    canNavigateBackwards = isNotFirst,
    canNavigateForward = isNotLast,
)
