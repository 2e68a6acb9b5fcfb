package app.units

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chart.ChartEntry
import app.chart.LineChartData
import app.chart.drawLineChart
import app.compose.compiled.runComposable
import app.progress.ProgressTrackerViewModel
import app.progressdata.ChartViewMode
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.DraletoComposeChartData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenBarChartVisibleData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenChartUiState
import java.time.LocalDate

/**
 * The progress tab's full-screen chart pieces in the compiled call form their restart lambdas use
 * (com.dalrivo...progressTab.progress.compose: FullScreenChartLambda, PeriodSelectorLambda,
 * ProgressWidgetLambda, FullScreenBarChartLambda, ProgressLabelLambda call them with the arguments, then
 * the composer and the changed flags). No file of the tree shows these composables, so each is the
 * plainest form its arguments imply (readings, noted in the notes of part kotlina); each runs its content
 * with the composer it is given.
 */
object UnitConverter {

    /**
     * The full-screen line chart of a progress widget: its title, a spinner while [state] loads, else the
     * line of [items] (the widget's ChartEntry points) over the range [state] has selected (the points'
     * own range when none is). With [hideUnregisteredBeforeToday], days before today without a value
     * (0) are left out.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FullScreenChart(
        viewModel: ProgressTrackerViewModel,
        state: FullScreenChartUiState,
        period: ChartViewMode,
        items: List<*>,
        hideUnregisteredBeforeToday: Boolean,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) {
        val today = LocalDate.now()
        val entries = items.filterIsInstance<ChartEntry>().filter {
            !hideUnregisteredBeforeToday || !it.date.isBefore(today) || it.value != 0.0
        }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            state.title?.let { Text(text = stringResource(it), fontWeight = FontWeight.Bold) }
            Spacer(modifier = Modifier.height(12.dp))
            if (state.isLoading || entries.isEmpty()) {
                if (state.isLoading) CircularProgressIndicator()
            } else {
                val range = state.selectedRangeDate?.second
                val start = range?.startDate ?: entries.minOf { it.date }
                val end = range?.endDate ?: entries.maxOf { it.date }
                drawLineChart(
                    modifier = Modifier.fillMaxWidth().height(240.dp),
                    lineChartData = LineChartData(entries, entries.maxOf { it.value }),
                    startPadding = 16.dp,
                    endPadding = 16.dp,
                    showPoints = true,
                    endDate = end,
                    visibleStartDate = start,
                    visibleEndDate = end,
                    isYearView = period == ChartViewMode.YEARLY,
                    widgetId = state.selectedWidgetId ?: "",
                    rangePreset = period,
                )
            }
        }
    }

    /**
     * The chart's period picker: week, month and year (and the custom range when [showCustomSelector]
     * is given), [period] marked; a tap hands the picked period to [onPeriodChanged] (a function of the
     * period) while [isEnabled]. [shouldFocus] is not shown.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun PeriodSelector(
        period: ChartViewMode,
        isEnabled: Boolean,
        onPeriodChanged: Any?,
        showCustomSelector: Any?,
        shouldFocus: Boolean,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) {
        val onPick = onPeriodChanged as? (ChartViewMode) -> Any?
        val options = buildList {
            add(ChartViewMode.WEEKLY to R.string.week)
            add(ChartViewMode.MONTHLY to R.string.month)
            add(ChartViewMode.YEARLY to R.string.year)
            if (showCustomSelector != null) add(ChartViewMode.CUSTOM to R.string.custom)
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            options.forEach { (mode, label) ->
                FilterChip(
                    selected = mode == period,
                    onClick = { onPick?.invoke(mode) },
                    label = { Text(text = stringResource(label)) },
                    enabled = isEnabled,
                )
            }
        }
    }

    /**
     * A progress widget card as the chart screen lists it: its [title], outlined when [isSelected], in
     * the accent colour when [isHighlighted], faded when not [isEnabled].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ProgressWidget(
        viewModel: ProgressTrackerViewModel,
        period: ChartViewMode,
        isEnabled: Boolean,
        isSelected: Boolean,
        isHighlighted: Boolean,
        title: String,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) {
        Card(
            modifier = Modifier.fillMaxWidth().alpha(if (isEnabled) 1f else 0.5f),
            border = if (isSelected) BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else null,
            colors = CardDefaults.cardColors(),
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(16.dp),
                color = if (isHighlighted) MaterialTheme.colorScheme.primary else Color.Unspecified,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    /**
     * The header of the full-screen bar chart: [title] and [subtitle], the chart's main value with its
     * unit (and the secondary one when given), and the period's average from [dataVisible] once it is
     * loaded.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FullScreenBarChart(
        data: DraletoComposeChartData,
        title: String,
        period: ChartViewMode,
        subtitle: String,
        dataVisible: FullScreenBarChartVisibleData,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = title, fontWeight = FontWeight.Bold)
            if (subtitle.isNotEmpty()) Text(text = subtitle)
            Spacer(modifier = Modifier.height(8.dp))
            Row {
                Text(text = "${data.mainValue} ${data.mainMetric}".trim(), fontWeight = FontWeight.Bold)
                if (data.secondaryValue.isNotEmpty()) {
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(text = "${data.secondaryValue} ${data.secondaryMetric}".trim())
                }
            }
            if (!dataVisible.isFetchingHistoryData && dataVisible.avgValue.isNotEmpty()) {
                Text(text = "${dataVisible.typeAverage} ${dataVisible.avgValue} ${dataVisible.avgUnit}".trim())
            }
        }
    }

    /**
     * A label of the progress tab: [primaryText] in [colorValue] (a packed colour), then [secondaryText]
     * and [suffixText]; tapping it runs [onClick] while [isEnabled]. [defaults] is the compiled default
     * mask (every argument is given here).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ProgressLabel(
        primaryText: String,
        secondaryText: String,
        suffixText: String,
        colorValue: Long,
        isEnabled: Boolean,
        onClick: (() -> Any?)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        Row(
            modifier = Modifier.clickable(enabled = isEnabled && onClick != null) { onClick?.invoke() },
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(text = primaryText, color = Color(colorValue.toULong()), fontWeight = FontWeight.Bold)
            Text(text = secondaryText)
            Text(text = suffixText)
        }
    }
}
