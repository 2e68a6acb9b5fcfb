/*
 * Reacts to each drag event by turning the finger's absolute position into a bar index with
 * findBarIndexAt, using the chart size read from sizeState at that moment and the visible date
 * window. When a bar is hit and it differs from the current selection, it plays a tick haptic and
 * passes the index and entry to the shared ChartSelectionState, which calls onSelect. dragAmount
 * is ignored.
 */
package app.chart

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize
import app.progressdata.ChartViewMode as AlertClickListener
import java.time.LocalDate

/**
 * Setup drag interaction for bar selection
 */
class ChartDragHandler(
    private val spacing: Float,
    private val tolerance: Float,
    private val barChartData: LineChartData,
    private val visibleStartDate: LocalDate,
    private val visibleEndDate: LocalDate,
    private val chartConfig: AlertClickListener,
    private val selectionState: ChartSelectionState,
    private val view: View,
    private val onSelect: ((Int, ChartEntry) -> Unit)?,
    private val sizeState: MutableState<IntSize>,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
            // Size is read on every event rather than captured at construction, so a layout change
            // after the handler is built is still used for hit testing.
            val chartSize = sizeState.value
            val entries = barChartData.entries
            val draggedIndex = findBarIndexAt(
                change.position,
                chartSize,
                spacing,
                tolerance,
                entries,
                visibleStartDate,
                visibleEndDate,
                chartConfig
            )

            // Only update if data point changed
            if (draggedIndex != -1 && draggedIndex != selectionState.getSelectedIndex()) {
                view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_FREQUENT_TICK)
                selectionState.select(draggedIndex, entries[draggedIndex], onSelect)
            }
        }
}
