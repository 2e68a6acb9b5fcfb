@file:JvmName("ProgressTrackerCharts")

package app.progress

import app.chart.ChartEntry
import app.chart.LineChartData
import app.analytics.flags.UserSession
import app.progressdata.RangeStatus
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import app.util.dates.toLocalDateSystem
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.DailyRecordImmutableProgressTracker
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenWidgetData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.LeanBodyMassData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate
import java.util.Date

// The chart members the progress tab's loaders call on ProgressTrackerViewModel (a compiled class:
// extensions here), and the forms in which they build its chart models.

/**
 * FullScreenWidgetData under the names ProgressChartUpdateLambda gives its four charts (the daily
 * chart, the weekly one, the monthly grouping and the average's grouping), in the class's order.
 */
@JvmName("fullScreenWidgetDataOfDaily")
fun FullScreenWidgetData(
    dailyValuesData: LineChartData?,
    weeklyChartData: LineChartData?,
    monthlyChartData: LineChartData?,
    avglyChartData: LineChartData?,
): FullScreenWidgetData = FullScreenWidgetData(
    mainChartData = dailyValuesData,
    secondaryChartData = weeklyChartData,
    groupByMonthChartData = monthlyChartData,
    groupByMonthSecondaryChartData = avglyChartData,
)

/**
 * FullScreenWidgetData under the names ZalreTecChartLoader gives its four charts, in the class's
 * order; the body measures have no column or weekly chart (it passes null for both).
 */
@JvmName("fullScreenWidgetDataOfLine")
fun FullScreenWidgetData(
    lineChart: LineChartData?,
    columnChart: Nothing?,
    monthlyChartData: LineChartData?,
    weeklyData: Nothing?,
): FullScreenWidgetData = FullScreenWidgetData(
    mainChartData = lineChart,
    secondaryChartData = columnChart,
    groupByMonthChartData = monthlyChartData,
    groupByMonthSecondaryChartData = weeklyData,
)

/** A chart point of a body measure: its record's uid, day and value, with no target. */
fun Pair(key: String, first: LocalDate, second: Double): ChartEntry = ChartEntry(key, first, second, null, null)

/** LineChartData from the points AppHelpers.addDailyRecord collected and their maximum. */
fun LineChartData(dailyRecords: List<Any?>, maxY: Double): LineChartData =
    LineChartData(dailyRecords.filterIsInstance<ChartEntry>(), maxY)

/** The record's day, read from its id (getRealRegistrationDate). */
val DailyRecordImmutableProgressTracker.realRegistrationDate: Date
    get() = getRealRegistrationDate()

/** The moment the tab measures its ranges from: the device clock. */
val ProgressTrackerViewModel.now: Date
    get() = Date()

/** The weights by day (weightsByDate). */
val ProgressTrackerViewModel.weightChartFlow: StateFlow<Map<String, WeightImmutable>>
    get() = weightsByDate

/** A widget's weekly average and whether it lies in its target's range. */
data class WidgetAverage(val avg: Double, val isOnTrack: RangeStatus)

/** The consumed amount of [widgetId] on [record]: nutrients from its label, water in ml. */
internal fun dailyValueOf(record: DailyRecordImmutableProgressTracker, widgetId: String): Double {
    val label = record.nutritionalLabel
    return when (widgetId) {
        "calories" -> label.calories
        "protein" -> label.proteins
        "carbohydrates" -> label.carbs
        "netCarbs" -> label.netCarbs
        "totalFats" -> label.fats
        "transFats" -> label.transFats ?: 0.0
        "saturatedFats" -> label.satFats ?: 0.0
        "sodium" -> label.sodiumCalculated ?: 0.0
        "salt" -> label.saltCalculated ?: 0.0
        "fiber" -> label.fiber ?: 0.0
        "sugars" -> label.sugars ?: 0.0
        "water" -> record.waterProgress.fetchRealConsumedNumberOfContainers(true) * record.waterProgress.containerVolumeInMl
        else -> 0.0
    }
}

/** The day's target of [widgetId] on [record] (the meal progress' targets; water its containers). */
internal fun dailyTargetOf(record: DailyRecordImmutableProgressTracker, widgetId: String): Double? {
    val progress = record.mealProgress
    return when (widgetId) {
        "calories" -> progress.targetCalories
        "protein" -> progress.targetProteins
        "carbohydrates", "netCarbs" -> progress.targetCarbs
        "totalFats" -> progress.targetFats
        "transFats" -> progress.targetTransFat
        "saturatedFats" -> progress.targetSaturatedFats
        "sodium" -> progress.targetSodium
        "salt" -> progress.targetSalt
        "fiber" -> progress.targetFiber
        "sugars" -> progress.targetSugars
        "water" -> record.waterProgress.totalNumberOfContainers * record.waterProgress.containerVolumeInMl
        else -> null
    }
}

/** Whether the day's amount of [widgetId] lies in range, by the record's own checks. */
internal fun dailyRangeOf(record: DailyRecordImmutableProgressTracker, widgetId: String): Boolean? = when (widgetId) {
    "calories" -> record.isConsumedCaloriesInRange()
    "protein" -> record.isConsumedProteinInRange()
    "carbohydrates" -> record.isConsumedCarbsInRange()
    "netCarbs" -> record.isConsumedNetCarbsInRange()
    "totalFats" -> record.isConsumedFatsInRange()
    "transFats" -> record.isConsumedTransFatsInRange()
    "saturatedFats" -> record.isConsumedSaturatedFatsInRange()
    "sodium" -> record.isConsumedSodiumInRange()
    "salt" -> record.isConsumedSaltInRange()
    "fiber" -> record.isConsumedFiberInRange()
    "sugars" -> record.isConsumedSugarInRange()
    else -> null
}

private fun chartOf(entries: List<ChartEntry>): LineChartData =
    LineChartData(entries, entries.maxOfOrNull { maxOf(it.value, it.targetValue?.toDouble() ?: 0.0) } ?: 0.0)

/** One point a day of [widgetId] over the daily records in [records] (other items are skipped). */
fun ProgressTrackerViewModel.buildDailyChart(widgetId: String, records: List<*>): LineChartData =
    chartOf(records.filterIsInstance<DailyRecordImmutableProgressTracker>().map { record ->
        ChartEntry(
            record.dailyRecordId,
            record.realRegistrationDate.toLocalDateSystem(),
            dailyValueOf(record, widgetId),
            dailyTargetOf(record, widgetId)?.toFloat(),
            dailyRangeOf(record, widgetId),
        )
    })

/** The day's steps, one point a day, with the session user's steps target. */
fun ProgressTrackerViewModel.buildStepsChart(records: List<*>): LineChartData =
    chartOf(records.filterIsInstance<DailyRecordImmutableProgressTracker>().map { record ->
        val target = UserSession.getUserSession()?.preferences?.stepsPreferences?.target
        val steps = (record.stepsData?.totalSteps ?: 0).toDouble()
        ChartEntry(
            record.dailyRecordId,
            record.realRegistrationDate.toLocalDateSystem(),
            steps,
            target?.toFloat(),
            target?.let { steps >= it.toDouble() },
        )
    })

/** The minutes slept, one point a day (the sum of the day's sleep sessions). */
fun ProgressTrackerViewModel.buildSleepChart(records: List<*>): LineChartData =
    chartOf(records.filterIsInstance<DailyRecordImmutableProgressTracker>().map { record ->
        val minutes = record.sleepData.orEmpty().sumOf { (it.endTime.time - it.startTime.time).coerceAtLeast(0L) } / 60_000.0
        ChartEntry(
            record.dailyRecordId,
            record.realRegistrationDate.toLocalDateSystem(),
            minutes,
            null,
            classifyRange(minutes) == RangeStatus.IN_RANGE,
        )
    })

/** Sleep in minutes against the 7 to 9 hours the summary shows. */
fun ProgressTrackerViewModel.classifyRange(minutes: Double): RangeStatus = when {
    minutes < 7 * 60.0 -> RangeStatus.TOO_LOW
    minutes > 9 * 60.0 -> RangeStatus.TOO_HIGH
    else -> RangeStatus.IN_RANGE
}

/** The chart grouped by month: one point a month (its first day) holding the month's average. */
fun ProgressTrackerViewModel.Companion.buildMonthlyChart(data: LineChartData, widgetId: String): LineChartData {
    val months = data.entries.groupBy { it.date.withDayOfMonth(1) }.toSortedMap(compareByDescending { it })
    val entries = months.map { (month, points) ->
        val average = points.map { it.value }.average()
        ChartEntry(
            points.first().uid,
            month,
            if (ProgressTrackerViewModel.canRoundToInt(widgetId)) Math.round(average).toDouble() else average,
            points.mapNotNull { it.targetValue }.takeIf { it.isNotEmpty() }?.average()?.toFloat(),
            null,
        )
    }
    return chartOf(entries)
}

/** See the companion's buildMonthlyChart. */
fun ProgressTrackerViewModel.buildMonthlyChart(data: LineChartData, widgetId: String): LineChartData =
    ProgressTrackerViewModel.buildMonthlyChart(data, widgetId)

/** The chart grouped by month (ProgressTrackerViewModel.buildMonthlyChart). */
fun LineChartData.buildMothlyChart(widgetId: String): LineChartData =
    ProgressTrackerViewModel.buildMonthlyChart(this, widgetId)

/** The stored widgets with [newData]'s entries put over them. */
fun ProgressTrackerViewModel.mergeWidgetData(
    newData: Map<String, FullScreenWidgetData>,
    current: Map<String, FullScreenWidgetData>,
): Map<String, FullScreenWidgetData> = current + newData

/** The value of the body measure [key] on [measure], null where it has none. */
internal fun measureValueOf(measure: ZalreTecImmutable, key: String): Double? = when (key) {
    "fatPercentage" -> measure.fatPercentage
    "waist" -> measure.waist
    "neck" -> measure.neck
    "hip" -> measure.hip
    "arm" -> measure.arm
    "thigh" -> measure.thigh
    "chest" -> measure.chest
    "forearm" -> measure.forearm
    "calf" -> measure.calf
    else -> null
}

/** The records that hold a value for the measure [key], newest first. */
fun ProgressTrackerViewModel.filterBodyMeasures(key: String, measures: List<ZalreTecImmutable>): List<ZalreTecImmutable> =
    measures.filter { measureValueOf(it, key) != null }.sortedByDescending { it.fetchRealRegistrationDate() }

/** One point per record of the measure [widgetId] (null without records). */
fun ProgressTrackerViewModel.buildZalreTecChart(widgetId: String, measures: List<ZalreTecImmutable>): LineChartData? {
    val entries = measures.mapNotNull { measure ->
        measureValueOf(measure, widgetId)?.let { Pair(measure.uid, measure.fetchRealRegistrationDate().toLocalDateSystem(), it) }
    }
    return if (entries.isEmpty()) null else chartOf(entries)
}

/**
 * Lean body mass of every fat reading: the weight of that day, or else the latest weight before it,
 * times the share that is not fat. Newest first.
 */
fun ProgressTrackerViewModel.computeLeanBodyMass(
    weights: List<WeightImmutable>,
    fatMeasures: List<ZalreTecImmutable>,
): List<LeanBodyMassData> {
    val byDate = weights.filter { it.value != null }.sortedBy { it.fetchRealRegistrationDate() }
    return fatMeasures.mapNotNull { measure ->
        val fat = measure.fatPercentage ?: return@mapNotNull null
        val date = measure.fetchRealRegistrationDate()
        val day = date.toLocalDateSystem()
        val weight = byDate.lastOrNull { !it.fetchRealRegistrationDate().toLocalDateSystem().isAfter(day) }?.value
            ?: return@mapNotNull null
        LeanBodyMassData(uid = measure.uid, leanBodyMass = weight * (1 - fat / 100.0), date = date)
    }.sortedByDescending { it.date }
}

/** One point per lean body mass value (null without values). */
fun ProgressTrackerViewModel.buildLeanBodyMassChart(values: List<LeanBodyMassData>): LineChartData? {
    if (values.isEmpty()) return null
    return chartOf(values.map { Pair(it.uid, it.date.toLocalDateSystem(), it.leanBodyMass) })
}

/**
 * The true weight: every reading replaced by the average of the readings of the seven days up to
 * it. Keeps the readings' order.
 */
fun ProgressTrackerViewModel.computeRollingWeightAverage(weights: List<WeightImmutable>): List<WeightImmutable> {
    val valued = weights.filter { it.value != null }
    return valued.map { weight ->
        val day = weight.fetchRealRegistrationDate().toLocalDateSystem()
        val window = valued.filter {
            val other = it.fetchRealRegistrationDate().toLocalDateSystem()
            !other.isAfter(day) && other.isAfter(day.minusDays(7))
        }
        weight.copy(value = window.mapNotNull { it.value }.average())
    }
}

/** The weekly average of [widgetId] over the days with an amount, and whether it meets the days' targets. */
fun ProgressTrackerViewModel.computeWidgetAverage(widgetId: String, records: List<DailyRecordImmutableProgressTracker>): WidgetAverage {
    val days = records.filter { dailyValueOf(it, widgetId) > 0.0 }
    if (days.isEmpty()) return WidgetAverage(0.0, RangeStatus.TOO_LOW)
    val average = days.map { dailyValueOf(it, widgetId) }.average()
    val target = days.mapNotNull { dailyTargetOf(it, widgetId) }.takeIf { it.isNotEmpty() }?.average()
    val status = when (widgetId) {
        "calories" -> NutritionLabel.isCaloriesInRange(average, target)
        "transFats", "saturatedFats", "sodium", "salt", "sugars" ->
            NutritionLabel.isBelowMaximum(average, target)
        "fiber", "water" -> NutritionLabel.isAboveMinimum(average, target)
        else -> NutritionLabel.isMacroInRange(average, target)
    }
    return WidgetAverage(average, status)
}

/** The signed-in user of the session (currentUser). */
fun UserSession.getUserSession(): User? = currentUser

/**
 * The collected tab state as ProgressTrackerCollector builds it: the drag flag goes to the extra
 * state, the sync prompt is the Health Connect banner, and a collected state is no longer loading.
 */
fun ProgressTrackerUiState(
    isDragging: Boolean,
    isShowSyncDialog: Boolean,
    extraUiState: ProgressTrackerExtraUiState,
    widgets: List<ProgressTrackerWidgetUi>,
): ProgressTrackerUiState = ProgressTrackerUiState(
    isLoading = false,
    isHealthConnectBannerShow = isShowSyncDialog,
    extraUiState = extraUiState.copy(isDragging = isDragging),
    widgets = widgets,
)

/** The chart's points (entries), under the name the weight loader logs. */
val LineChartData.dailyRecords: List<ChartEntry>
    get() = entries
