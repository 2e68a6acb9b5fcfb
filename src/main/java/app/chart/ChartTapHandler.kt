/*
 * Toggles the chart selection on a tap. It converts the visible date range to epoch-day floats and
 * finds the entry nearest the tap through findNearestIndex. It then selects, deselects or clears
 * through the shared SelectedPointState, and each change is reported to onSelect.
 */
package app.chart

import androidx.compose.ui.hapticfeedback.HapticFeedback as ConfigurationHolder
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset as ChartPoint
import java.time.LocalDate
import unit.PackedSize

/**
 * Handles tap gestures on the chart and updates selection state.
 */
internal class ChartTapHandler(
    private val chartWidthPx: Float,
    private val chartHeightPx: Float,
    private val selectionState: SelectedPointState,
    private val lineChartData: LineChartData,
    private val layoutSizeState: MutableState<PackedSize>,
    private val onSelect: (Int, ChartEntry) -> Unit,
    private val visibleStartDate: LocalDate,
    private val visibleEndDate: LocalDate,
    private val haptic: ConfigurationHolder,
) : (ChartPoint) -> Unit {
    override fun invoke(chartPoint: ChartPoint) {
        val minEpoch = visibleStartDate.toEpochDay().toFloat()
        val maxEpoch = visibleEndDate.toEpochDay().toFloat()
        val entries = lineChartData.entries
        val idx = findNearestIndex(
            chartPoint,
            layoutSizeState.value,
            chartWidthPx,
            chartHeightPx,
            entries,
            minEpoch,
            maxEpoch
        )
        if (idx != -1) {
            // Tapping the point that is already selected deselects it, so repeated taps on one
            // point toggle it; clearSelection reports index -1 to onSelect.
            if (idx == selectionState.selectedIndexValue) {
                selectionState.clearSelection(onSelect)
            } else {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                selectionState.select(idx, entries[idx], onSelect)
            }
        } else {
            // A tap near no entry clears any selection; clearSelection does nothing when nothing
            // is selected.
            selectionState.clearSelection(onSelect)
        }
    }
}
