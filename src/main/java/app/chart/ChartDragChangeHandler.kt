/*
 * Turns each pointer movement during a drag into a chart selection. On every call it converts the
 * visible date range to epoch-day floats and asks findNearestIndex for the entry nearest the
 * pointer, using the current layout size and chart dimensions. It then selects that entry through
 * the shared SelectedPointState.
 */
package app.chart

import androidx.compose.ui.input.pointer.PointerInputChange as TouchPoint
import androidx.compose.ui.hapticfeedback.HapticFeedback as ConfigurationHolder
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset as ChartPoint
import java.time.LocalDate
import unit.PackedSize

/**
 * Handles continuous drag gestures and reports the nearest selected index.
 */
internal class ChartDragChangeHandler(
    private val chartWidthPx: Float,
    private val chartHeightPx: Float,
    private val selectionState: SelectedPointState,
    private val lineChartData: LineChartData,
    private val layoutSizeState: MutableState<PackedSize>,
    private val onSelect: (Int, ChartEntry) -> Unit,
    private val visibleStartDate: LocalDate,
    private val visibleEndDate: LocalDate,
    private val haptic: ConfigurationHolder,
) : (TouchPoint, ChartPoint) -> Unit {
    override fun invoke(
        change: TouchPoint,
        chartPoint: ChartPoint
    ) {
        val minEpoch = visibleStartDate.toEpochDay().toFloat()
        val maxEpoch = visibleEndDate.toEpochDay().toFloat()
        val entries = lineChartData.entries
        val idx = findNearestIndex(
            change.position,
            layoutSizeState.value,
            chartWidthPx,
            chartHeightPx,
            entries,
            minEpoch,
            maxEpoch
        )
        // Skipping -1 and the current index keeps the tick haptic and onSelect from firing on
        // every move while the pointer stays near one point.
        if (idx != -1 && idx != selectionState.selectedIndexValue) {
            haptic.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
            selectionState.select(idx, entries[idx], onSelect)
        }
    }
}
