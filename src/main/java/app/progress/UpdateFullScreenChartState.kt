/*
 * Merges an incoming full-screen chart state into chartUiState and recomputes the view mode,
 * selected period, filtered period ranges and navigation flags. The selected widget's entries
 * drive the range filtering. Each view mode then derives a current-period key from the view
 * model's time before resolving the selection. The result is written with compareAndSet in a loop,
 * so a concurrent change triggers a full recomputation instead of being overwritten.
 */
package app.progress

import app.helpers.AppHelpers
import app.util.dates.AppUtils
import app.chart.ChartConfig
import app.progressdata.ChartViewMode
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenChartUiState
import java.time.temporal.WeekFields

class UpdateFullScreenChartState(
    private val viewModel: ProgressTrackerViewModel,
    private val chart: FullScreenChartUiState
) {
    fun run() {
        val viewModel = this.viewModel
        val chartUi = viewModel.chartUiState
        // This is read once before the loop, so every retry computes period keys for the same
        // instant.
        val currentDate = viewModel.now
        while (true) {
            val u = chartUi.value
            val current = u
            // The merge is redone on each pass because current.chartData may have changed between
            // attempts.
            val mergedChartData = viewModel.mergeWidgetData(chart.chartData, current.chartData)
            // Switching widget resets the mode to weekly for widgets in ChartConfig.weeklyWidgets
            // and to monthly otherwise; keeping the same widget keeps the current mode, which may
            // be null.
            val nextWidget = current.selectedWidgetId != chart.selectedWidgetId
            // This also becomes showSecondaryData in every branch.
            val widgetsplus = ChartConfig.weeklyWidgets().any { it.id == chart.selectedWidgetId }
            val nextChartView = if (nextWidget) {
                if (widgetsplus) ChartViewMode.WEEKLY else ChartViewMode.MONTHLY
            } else {
                current.viewMode
            }

            // For weight and trueWeight, the ranges come from the secondary chart's entries, and
            // for other widgets from the main chart's. A null id or a widget absent from the
            // merged map gives null entries.
            val rawChartEntriesForSelected = chart.selectedWidgetId?.let { id ->
                mergedChartData[id]?.let { dataForWidget ->
                        val ent = if (id == "weight" || id == "trueWeight")
                            dataForWidget.secondaryChartData?.entries
                        else
                            dataForWidget.mainChartData?.entries
                        ent
                    }
            }

            // All three range lists are filtered and stored whatever the mode.
            val weekRange = viewModel.filterRangesByDate(viewModel.weekRangeDates, rawChartEntriesForSelected)
            val monthRange = viewModel.filterRangesByDate(viewModel.monthRangeDates, rawChartEntriesForSelected)
            val yearRange = viewModel.filterRangesByDate(viewModel.yearRangeDates, rawChartEntriesForSelected)

            val next = when (nextChartView) {
                ChartViewMode.WEEKLY -> {
                    val localDate = AppUtils.toLocalDateSystem(currentDate)
                    // The key is the ISO week number, an underscore and the ISO week-based year;
                    // near the turn of the year the week-based year can differ from the calendar
                    // year.
                    val weekKey = "${localDate.get(WeekFields.ISO.weekOfWeekBasedYear())}_${localDate.get(WeekFields.ISO.weekBasedYear())}"
                    // The call receives whether the widget changed, the previous selection, this
                    // key and the filtered week ranges.
                    val resolvedSelectedDate = viewModel.resolveSelectedRange(nextWidget, current.selectedRangeDate, weekKey, weekRange)
                    // Weekly mode builds its history from the month ranges.
                    val availableBdweight = viewModel.buildRangeHistory(monthRange, rawChartEntriesForSelected, isWeekly = true)
                    // The navigation flags look for a neighbouring period in the week ranges
                    // around the resolved selection.
                    current.copy(
                        isLoading = chart.isLoading,
                        selectedWidgetId = chart.selectedWidgetId,
                        title = chart.title,
                        iconId = chart.iconId,
                        viewMode = nextChartView,
                        selectedRangeDate = resolvedSelectedDate,
                        weekRangeDates = weekRange,
                        monthRangeDates = monthRange,
                        yearRangeDates = yearRange,
                        chartData = mergedChartData,
                        availableBdweight = availableBdweight,
                        hasNextBack = viewModel.hasAdjacentPeriod(resolvedSelectedDate, weekRange, isNext = true),
                        hasPreviousBack = viewModel.hasAdjacentPeriod(resolvedSelectedDate, weekRange, isNext = false),
                        showSecondaryData = widgetsplus
                    )
                }

                ChartViewMode.YEARLY -> {
                    // The yearly key is the calendar year as text.
                    val yearKey = AppUtils.toLocalDateSystem(currentDate).year.toString()
                    val resolvedSelectedDate = viewModel.resolveSelectedRange(nextWidget, current.selectedRangeDate, yearKey, yearRange)
                    // Yearly mode also uses the month ranges, but with isWeekly false.
                    val availableBdweight = viewModel.buildRangeHistory(monthRange, rawChartEntriesForSelected, isWeekly = false)
                    current.copy(
                        isLoading = chart.isLoading,
                        selectedWidgetId = chart.selectedWidgetId,
                        title = chart.title,
                        iconId = chart.iconId,
                        viewMode = nextChartView,
                        selectedRangeDate = resolvedSelectedDate,
                        weekRangeDates = weekRange,
                        monthRangeDates = monthRange,
                        yearRangeDates = yearRange,
                        chartData = mergedChartData,
                        availableBdweight = availableBdweight,
                        hasNextBack = viewModel.hasAdjacentPeriod(resolvedSelectedDate, yearRange, isNext = true),
                        hasPreviousBack = viewModel.hasAdjacentPeriod(resolvedSelectedDate, yearRange, isNext = false),
                        showSecondaryData = widgetsplus
                    )
                }

                // A null mode, reached when the widget is unchanged and no mode was set, is
                // handled as monthly.
                ChartViewMode.MONTHLY, null -> {
                    val localDate = AppUtils.toLocalDateSystem(currentDate)
                    // The key is the month's enum name, an underscore and the year, built through
                    // AppHelpers.concatWithInt.
                    val monthKey = AppHelpers.concatWithInt(localDate.month.name, "_", localDate.year)
                    val resolvedSelectedDate = viewModel.resolveSelectedRange(nextWidget, current.selectedRangeDate, monthKey, monthRange)
                    val availableBdweight = viewModel.buildRangeHistory(monthRange, rawChartEntriesForSelected, isWeekly = true)
                    current.copy(
                        isLoading = chart.isLoading,
                        selectedWidgetId = chart.selectedWidgetId,
                        title = chart.title,
                        iconId = chart.iconId,
                        viewMode = nextChartView,
                        selectedRangeDate = resolvedSelectedDate,
                        weekRangeDates = weekRange,
                        monthRangeDates = monthRange,
                        yearRangeDates = yearRange,
                        chartData = mergedChartData,
                        availableBdweight = availableBdweight,
                        hasNextBack = viewModel.hasAdjacentPeriod(resolvedSelectedDate, monthRange, isNext = true),
                        hasPreviousBack = viewModel.hasAdjacentPeriod(resolvedSelectedDate, monthRange, isNext = false),
                        showSecondaryData = widgetsplus
                    )
                }

                // Any other view mode keeps the currently selected range.
                else -> {
                    // availableBdweight and both navigation flags are not reassigned here, so they
                    // keep their current values.
                    val selectedRangeDate = current.selectedRangeDate
                    current.copy(
                        isLoading = chart.isLoading,
                        selectedWidgetId = chart.selectedWidgetId,
                        title = chart.title,
                        iconId = chart.iconId,
                        viewMode = nextChartView,
                        selectedRangeDate = selectedRangeDate,
                        weekRangeDates = weekRange,
                        monthRangeDates = monthRange,
                        yearRangeDates = yearRange,
                        chartData = mergedChartData,
                        showSecondaryData = widgetsplus
                    )
                }
            }

            // compareAndSet succeeds only if chartUiState still equals the snapshot u; otherwise
            // the loop recomputes from the newer value.
            if (chartUi.compareAndSet(u, next)) return
        }
    }
}
