/*
 * Computes the summary shown with the full-screen bar chart for one metric over a date range and
 * writes it into the view model's fullScreenBarState. update() keeps the entries inside the range,
 * averages their values and targets, and converts calories to kilojoules when that setting is on.
 * It then picks a date label from the past-view flag and view mode, decides whether the current
 * period has no data, and classifies the average against the target with a rule chosen by the
 * metric key. The language, context, clock and loading flag are read from the view model at call
 * time, and each call replaces the previous summary.
 */
package app.progress

import app.chart.ChartEntry
import app.progressdata.ChartViewMode
import app.progressdata.RangeStatus
import units.UnitConverter
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenBarChartVisibleData
import kotlinx.coroutines.flow.update
import java.time.LocalDate

/**
 * Builds the fullScreenBarState summary (date label, average, target range,
 * unit, range status) from the entries between [startDate] and [endDate],
 * with per-metric formatting and classification, then publishes it.
 */
internal class ChartSummaryUpdater(
    private val foodLog: List<ChartEntry>,
    private val viewModel: ProgressTrackerViewModel,
    private val nutrientKey: String,
    private val isPastView: Boolean,
    private val viewMode: ChartViewMode,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
) {
    fun update() {
        // Both bounds are inclusive, so entries dated exactly startDate or endDate are kept.
        val filteredFoodLog = foodLog.filter { e -> !e.date.isBefore(startDate) && !e.date.isAfter(endDate) }
        // Only days with a positive value count, so empty days do not dilute the average: values
        // 0, 1800 and 2200 give 4000 / 2 = 2000. With no positive entries, coerceAtLeast(1) turns
        // 0 / 0 into 0 / 1, giving an average of 0.
        val daysWithDataForHorizontalLine = filteredFoodLog.count { it.value > 0.0 }
        val averageConsumed = filteredFoodLog.filter { it.value > 0.0 }.sumOf { it.value } / daysWithDataForHorizontalLine.coerceAtLeast(1)

        // Without entries in the range, the stored target of the metric is used
        val targetValueForSummary = if (filteredFoodLog.isNotEmpty()) {
            // Unlike the average, this divides by every entry in range, including zero-value days,
            // and a null target counts as 0: targets 2000 and null give 1000.
            filteredFoodLog.sumOf { it.targetValue?.toDouble() ?: 0.0 } / filteredFoodLog.size.coerceAtLeast(1)
        } else {
            // When the view model has no stored target either, the target falls back to 0.0.
            viewModel.getTargetForMetric(nutrientKey) ?: 0.0
        }

        // The kilojoule setting applies only to calories; every other metric keeps its stored
        // unit.
        val isKJ = nutrientKey == "calories" && viewModel.progressExtraState.value.isKJ
        val displayTarget = if (isKJ) UnitConverter.toKilojoules(targetValueForSummary) else targetValueForSummary
        val displayAverage = if (isKJ) UnitConverter.toKilojoules(averageConsumed) else averageConsumed

        // Date label
        val dateLabel = if (isPastView) {
            // Past ranges are labelled from startDate. Daily and weekly modes both use the
            // weekday-and-day format, monthly uses the month name, and any other mode uses the
            // full localized date.
            when (viewMode) {
                ChartViewMode.DAILY -> AppUtils.formatWeekdayDay(viewModel.progressExtraState.value.userLanguage, startDate)
                ChartViewMode.WEEKLY -> AppUtils.formatWeekdayDay(viewModel.progressExtraState.value.userLanguage, startDate)
                ChartViewMode.MONTHLY -> AppUtils.getMonthNameLocalized(viewModel.progressExtraState.value.userLanguage, startDate)
                else -> AppUtils.formatDayMonthYearLocalized(startDate, viewModel.context, viewModel.progressExtraState.value.userLanguage)
            }
        } else {
            // Current ranges get a fixed relative label string instead of a formatted date.
            when (viewMode) {
                ChartViewMode.DAILY -> viewModel.context.getString(R.string.label_yesterday)
                ChartViewMode.WEEKLY -> viewModel.context.getString(R.string.label_last_week_abbr)
                ChartViewMode.MONTHLY -> viewModel.context.getString(R.string.label_last_month)
                else -> viewModel.context.getString(R.string.filter_last_90_days)
            }
        }

        // The no-data check looks at the period that encloses the current date: the week for daily
        // mode, the month for weekly, the year for monthly. It is always false in past view. When
        // bounds exist and startDate lies inside them, it is true only if no entry in the whole
        // log within that period is positive. If startDate lies outside the bounds, the result is
        // false rather than null, so the fallback below is used only when the bounds are null.
        val currentPeriodBounds = when (viewMode) {
            ChartViewMode.DAILY -> AppUtils.getWeekBounds(AppUtils.toLocalDateSystem(viewModel.now))
            ChartViewMode.WEEKLY -> AppUtils.getMonthBounds(AppUtils.toLocalDateSystem(viewModel.now))
            ChartViewMode.MONTHLY -> AppUtils.getYearBounds(AppUtils.toLocalDateSystem(viewModel.now))
            else -> null
        }
        // Other view modes only look at the entries in the shown range
        val isNoDataInCurrentPeriod = if (isPastView) false else currentPeriodBounds?.let { (periodStart, periodEnd) ->
            startDate in periodStart..periodEnd && foodLog.filter { it.date in periodStart..periodEnd }
                .none { it.value > 0.0 }
        } ?: filteredFoodLog.none { it.value > 0.0 }

        val averageValueFormatted = when {
            // Sleep values are divided by 60 to give hours and printed raw with toString: 450
            // gives "7.5". They are not formatted through the metric's unit.
            nutrientKey == "sleep" -> (displayAverage / 60).toString()

            else -> UnitConverter.formatValue(displayAverage, viewModel.unitFor(nutrientKey))
        }
        val targetMinMaxValue: RangeStatus?
        val unit: String
        val minTarget: String
        val maxTarget: String
        // Kotlin's definite-assignment rule requires every branch to set all four vals exactly
        // once, so a new metric branch must assign each of them.
        when (nutrientKey) {
            "calories" -> {
                // The in-range check uses the unconverted calorie values, while the displayed
                // bounds come from displayTarget, so the bounds appear in kJ when that setting is
                // on.
                targetMinMaxValue = NutritionLabel.isCaloriesInRange(averageConsumed, targetValueForSummary)
                val minValue = NutritionLabel.calculateCaloriesLowerBound(displayTarget)
                val maxValue = NutritionLabel.calculateCaloriesUpperBound(displayTarget)
                minTarget = UnitConverter.formatValue(minValue, viewModel.unitFor(nutrientKey))
                maxTarget = UnitConverter.formatValue(maxValue, viewModel.unitFor(nutrientKey))
                unit = if (viewModel.progressExtraState.value.isKJ) "kJ" else "kcal"
            }

            "protein",
            "carbohydrates",
            "netCarbs",
            "totalFats" -> {
                // Macros are classified against a two-sided band, and that band's lower and upper
                // bounds are shown as the target range.
                targetMinMaxValue = NutritionLabel.isMacroInRange(displayAverage, displayTarget)
                val minValue = NutritionLabel.calculateMacroLowerBound(displayTarget)
                minTarget = UnitConverter.formatValue(minValue, viewModel.unitFor(nutrientKey))

                val maxValue = NutritionLabel.calculateMacroUpperBound(displayTarget)
                maxTarget = UnitConverter.formatValue(maxValue, viewModel.unitFor(nutrientKey))

                unit = "g"
            }

            "fiber" -> {
                // Fiber has only a minimum, so the upper bound is left blank.
                targetMinMaxValue = NutritionLabel.isAboveMinimum(displayAverage, displayTarget)
                minTarget = UnitConverter.formatValue(displayTarget, viewModel.unitFor(nutrientKey))
                maxTarget = ""
                unit = "g"
            }

            "sugars" -> {
                // Sugars have only a maximum, so the lower bound is left blank; sodium, salt,
                // saturated fats and trans fats follow the same pattern.
                targetMinMaxValue = NutritionLabel.isBelowMaximum(displayAverage, displayTarget)
                minTarget = ""
                maxTarget = UnitConverter.formatValue(displayTarget, viewModel.unitFor(nutrientKey))
                unit = "g"
            }

            "sodium" -> {
                targetMinMaxValue = NutritionLabel.isBelowMaximum(displayAverage, displayTarget)
                maxTarget = UnitConverter.formatValue(displayTarget, viewModel.unitFor(nutrientKey))
                minTarget = ""
                unit = "mg"
            }

            "salt" -> {
                targetMinMaxValue = NutritionLabel.isBelowMaximum(displayAverage, displayTarget)
                maxTarget = UnitConverter.formatValue(displayTarget, viewModel.unitFor(nutrientKey))
                minTarget = ""
                unit = "g"
            }

            "saturatedFats" -> {
                targetMinMaxValue = NutritionLabel.isBelowMaximum(displayAverage, displayTarget)
                maxTarget = UnitConverter.formatValue(displayTarget, viewModel.unitFor(nutrientKey))
                minTarget = ""
                unit = "g"
            }

            "transFats" -> {
                targetMinMaxValue = NutritionLabel.isBelowMaximum(displayAverage, displayTarget)
                maxTarget = UnitConverter.formatValue(displayTarget, viewModel.unitFor(nutrientKey))
                minTarget = ""
                unit = "g"
            }

            "water" -> {
                // Water is minimum-only, and its unit label follows the imperial mass and volume
                // setting.
                targetMinMaxValue = NutritionLabel.isAboveMinimum(displayAverage, displayTarget)
                minTarget = UnitConverter.formatValue(displayTarget, viewModel.unitFor(nutrientKey))
                maxTarget = ""
                unit = if (viewModel.progressExtraState.value.isImperialMassVolume) {
                    viewModel.context.getString(R.string.unit_oz)
                } else {
                    "L"
                }
            }

            "steps" -> {
                // Steps are classified inline: an average equal to the target is in range, and the
                // result is never too high. For example, 8000 against 8000 gives IN_RANGE.
                targetMinMaxValue = if (displayAverage >= displayTarget)
                    RangeStatus.IN_RANGE
                else
                    RangeStatus.TOO_LOW
                minTarget = UnitConverter.formatValue(displayTarget, viewModel.unitFor(nutrientKey))
                maxTarget = ""
                unit = ""
            }

            "sleep" -> {
                // Classified on the average in minutes, shown in hours
                targetMinMaxValue = viewModel.classifyRange(displayAverage)
                // The shown sleep range is fixed at 7 to 9 hours and does not depend on the stored
                // target.
                minTarget = "7"
                maxTarget = "9"
                unit = "h"
            }

            else -> {
                // Unknown metric keys get no range status and empty bound and unit strings.
                targetMinMaxValue = null
                maxTarget = ""
                minTarget = ""
                unit = ""
            }
        }

        val dateSummary = dateLabel
        val averageSummary = averageValueFormatted
        val unitSummary = if (nutrientKey == "sleep") {
            "h"
        } else {
            unit
        }
        val minTargetSummary = minTarget
        val maxTargetSummary = maxTarget
        val isNoDataSummary = isNoDataInCurrentPeriod
        // The loading flag is copied from the current state because the summary below replaces the
        // whole state object.
        val isLoading = viewModel.fullScreenBarState.value.isFetchingHistoryData
        val summary = FullScreenBarChartVisibleData(
            dateSummary,
            averageSummary,
            unitSummary,
            targetMinMaxValue,
            minTargetSummary,
            maxTargetSummary,
            isNoDataSummary,
            isLoading
        )
        // The lambda ignores the previous value, so every field of fullScreenBarState is
        // overwritten.
        viewModel.fullScreenBarState.update { summary }

    }
}
