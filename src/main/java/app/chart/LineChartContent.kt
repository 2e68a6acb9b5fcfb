/*
 * Holds every argument of one drawLineChart call so that the call can be run again later with a
 * fresh Composer. invoke passes the stored values through unchanged, except for the four
 * changed-flags words. Those go through updateChangedFlags, and the first also has its lowest bit
 * set. The two default-flags words pass as stored.
 */
package app.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.state.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import java.time.LocalDate
import androidx.compose.ui.unit.TextUnit
import app.chart.SelectionMarkerLine as BaseDialogFragment2
import app.progressdata.ChartViewMode

/**
 * The fields follow drawLineChart's parameter order. The four changed-flags and two default-flags
 * words come after the composer argument rather than among the chart settings.
 */
class LineChartContent(
    val modifier: Modifier,
    val lineChartData: LineChartData,
    val width: Float,
    val height: Float,
    val padding: Float,
    val showFill: Boolean,
    val showPoints: Boolean,
    val content: ((LocalDate, Float) -> Unit)?,
    val previousLineChartData: LineChartData?,
    val animateChanges: Boolean,
    val indicatorStyle: BaseDialogFragment2,
    val showSelectionMarkers: Boolean,
    val selectionState: XAxisLabelMode,
    val selectedIndex: Int?,
    val selectedIndexValue: Int,
    val showAllPoints: Boolean,
    val pointRadius: Float,
    val animationDuration: TextUnit,
    val defaultDate: LocalDate,
    val visibleStartDate: LocalDate,
    val visibleEndDate: LocalDate,
    val showSelectedDate: Boolean,
    val hasDefaultDate: Boolean,
    val widgetId: String,
    val ignoreMonth: Boolean,
    val onSelect: ((Float) -> Unit)?,
    val extraFlag1: Boolean,
    val extraFlag2: Boolean,
    val extraFlag3: Boolean,
    val extraFlag4: Boolean,
    val chartViewMode: ChartViewMode?,
    val changedFlags: Int,
    val changedFlags1: Int,
    val changedFlags2: Int,
    val changedFlags3: Int,
    val defaultFlags: Int,
    val defaultFlags1: Int
) : (Composer, Int) -> Unit {
    /**
     * Only the composer comes from the caller, so each run redraws from the captured fields alone.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Arguments are positional, so swapping two same-typed ones (the four extraFlag Booleans,
        // the three dates or the Float sizes) still compiles but changes the chart. changedFlags
        // is ORed with 1 before conversion, so its lowest bit is always set whatever was captured.
        drawLineChart(
            this.modifier,
            this.lineChartData,
            this.width,
            this.height,
            this.padding,
            this.showFill,
            this.showPoints,
            this.content,
            this.previousLineChartData,
            this.animateChanges,
            this.indicatorStyle,
            this.showSelectionMarkers,
            this.selectionState,
            this.selectedIndex,
            this.selectedIndexValue,
            this.showAllPoints,
            this.pointRadius,
            this.animationDuration,
            this.defaultDate,
            this.visibleStartDate,
            this.visibleEndDate,
            this.showSelectedDate,
            this.hasDefaultDate,
            this.widgetId,
            this.ignoreMonth,
            this.onSelect,
            this.extraFlag1,
            this.extraFlag2,
            this.extraFlag3,
            this.extraFlag4,
            this.chartViewMode,
            composer,
            updateChangedFlags(this.changedFlags or 1),
            updateChangedFlags(this.changedFlags1),
            updateChangedFlags(this.changedFlags2),
            updateChangedFlags(this.changedFlags3),
            this.defaultFlags,
            this.defaultFlags1
        )
    }
}
