package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep
import app.chart.ChartConfig
import app.chart.LineChartData
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SleepData
import com.dalrivo.technologies.Draleto.refactor.data.local.models.StepsData
import java.time.LocalDate

/**
 * One card of the progress tab, one subtype per kind of card. Every card carries the static
 * description of its ChartConfig entry (id, title, subtitle, icon, category tags) and whether the
 * user shows it (isVisible, from the saved card order) or switched it on in the widget library
 * (isActive, starting as isVisible). chartData is the data of the card's small chart and
 * extendedChartData the longer series the full-screen chart opens with (fullChartData).
 */
@Keep
sealed class ProgressTrackerWidgetUi {
    abstract val id: String
    abstract val title: Int
    abstract val subtitle: Int?
    abstract val icon: Int
    abstract val isVisible: Boolean
    abstract val typeIcon: Int
    abstract val tag: String
    abstract val tag2: String?
    abstract val isActive: Boolean
    abstract val chartData: LineChartData?
    abstract val extendedChartData: LineChartData?

    /** The key the card is stored and looked up under; the same as id. */
    val widgetId: String
        get() = id

    /** The card's icon resource. */
    val iconId: Int
        get() = icon

    /** Shorter title for small cards, when the widget has one. */
    val titleShort: Int?
        get() = ChartConfig.fromId(id)?.titleShort

    /** Premium widgets are shown locked to users without a subscription. */
    val isPremiumFeature: Boolean
        get() = ChartConfig.fromId(id)?.isPremiumFeature ?: false

    /** Data the full-screen chart opens with. */
    val fullChartData: LineChartData?
        get() = extendedChartData

    /** Weight and true weight: the last weight, its difference to the one before and the chart window. */
    @Keep
    data class Weights(
        override val id: String,
        override val title: Int,
        override val subtitle: Int? = null,
        override val icon: Int,
        override val isVisible: Boolean = true,
        override val typeIcon: Int,
        override val tag: String,
        override val tag2: String? = null,
        override val isActive: Boolean = isVisible,
        override val chartData: LineChartData? = null,
        override val extendedChartData: LineChartData? = null,
        val weight: WeightImmutable? = null,
        val diff: String? = null,
        val startDate: LocalDate? = null,
        val endDate: LocalDate? = null,
    ) : ProgressTrackerWidgetUi()

    /** Body fat, lean body mass and body measures: the last value and its difference to the one before. */
    @Keep
    data class ZalreTec(
        override val id: String,
        override val title: Int,
        override val subtitle: Int? = null,
        override val icon: Int,
        override val isVisible: Boolean = true,
        override val typeIcon: Int,
        override val tag: String,
        override val tag2: String? = null,
        override val isActive: Boolean = isVisible,
        override val chartData: LineChartData? = null,
        override val extendedChartData: LineChartData? = null,
        val value: Double? = null,
        val diff: String? = null,
    ) : ProgressTrackerWidgetUi()

    /** Nutrition widgets: the weekly average and whether it stays in the target range. */
    @Keep
    data class Macros(
        override val id: String,
        override val title: Int,
        override val subtitle: Int? = null,
        override val icon: Int,
        override val isVisible: Boolean = true,
        override val typeIcon: Int,
        override val tag: String,
        override val tag2: String? = null,
        override val isActive: Boolean = isVisible,
        override val chartData: LineChartData? = null,
        override val extendedChartData: LineChartData? = null,
        val average: Double? = null,
        val isOnTrack: Boolean = false,
    ) : ProgressTrackerWidgetUi()

    /** Progress photos: the last weight that has a photo and the photo's address. */
    @Keep
    data class Photo(
        override val id: String,
        override val title: Int,
        override val subtitle: Int? = null,
        override val icon: Int,
        override val isVisible: Boolean = true,
        override val typeIcon: Int,
        override val tag: String,
        override val tag2: String? = null,
        override val isActive: Boolean = isVisible,
        override val chartData: LineChartData? = null,
        override val extendedChartData: LineChartData? = null,
        val weight: WeightImmutable? = null,
        val imageUrl: String? = null,
    ) : ProgressTrackerWidgetUi()

    /** Steps: today's steps, the weekly average and whether it reaches the target. */
    @Keep
    data class Steps(
        override val id: String,
        override val title: Int,
        override val subtitle: Int? = null,
        override val icon: Int,
        override val isVisible: Boolean = true,
        override val typeIcon: Int,
        override val tag: String,
        override val tag2: String? = null,
        override val isActive: Boolean = isVisible,
        override val chartData: LineChartData? = null,
        override val extendedChartData: LineChartData? = null,
        val stepsData: StepsData? = null,
        val average: Double? = null,
        val isInRange: Boolean = false,
    ) : ProgressTrackerWidgetUi()

    /** Sleep: today's sleep sessions, the weekly average and whether it stays in range. */
    @Keep
    data class Sleep(
        override val id: String,
        override val title: Int,
        override val subtitle: Int? = null,
        override val icon: Int,
        override val isVisible: Boolean = true,
        override val typeIcon: Int,
        override val tag: String,
        override val tag2: String? = null,
        override val isActive: Boolean = isVisible,
        override val chartData: LineChartData? = null,
        override val extendedChartData: LineChartData? = null,
        val sleepData: List<SleepData>? = null,
        val average: Double? = null,
        val isInRange: Boolean = false,
    ) : ProgressTrackerWidgetUi()

    /** Any other card, such as "addMore", shown without data. */
    @Keep
    data class Unkown(
        override val id: String,
        override val title: Int,
        override val subtitle: Int? = null,
        override val icon: Int,
        override val isVisible: Boolean = true,
        override val typeIcon: Int,
        override val tag: String,
        override val tag2: String? = null,
        override val isActive: Boolean = isVisible,
        override val chartData: LineChartData? = null,
        override val extendedChartData: LineChartData? = null,
    ) : ProgressTrackerWidgetUi()
}
