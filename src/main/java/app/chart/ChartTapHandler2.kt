/*
 * On each tap, sets isTouching, finds the bar under the tap with findBarIndexAt using the current
 * size from sizeState and the visible date window, and selects it through the shared
 * ChartSelectionState. A hit also plays a long-press haptic.
 */
package app.chart

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.IntSize
import app.progressdata.ChartViewMode as AlertClickListener
import java.time.LocalDate

/**
 * Setup tap interaction (mark the chart as touched and select the bar under the finger)
 */
class ChartTapHandler2(
    private val spacing: Float,
    private val tolerance: Float,
    private val barChartData: LineChartData,
    private val visibleStartDate: LocalDate,
    private val visibleEndDate: LocalDate,
    private val chartConfig: AlertClickListener,
    private val haptic: HapticFeedback,
    private val selectionState: ChartSelectionState,
    private val onSelect: ((Int, ChartEntry) -> Unit)?,
    private val isTouching: MutableState<Boolean>,
    private val sizeState: MutableState<IntSize>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Set before the hit test, so it becomes true even on a miss; nothing here sets it back to
        // false.
        isTouching.value = true
            val chartSize = sizeState.value
            val entries = barChartData.entries
            val tappedIndex = findBarIndexAt(
                offset,
                chartSize,
                spacing,
                tolerance,
                entries,
                visibleStartDate,
                visibleEndDate,
                chartConfig
            )
            // A miss leaves the current selection unchanged. A repeat tap on the selected bar
            // still plays the haptic, because the haptic fires before select and select only skips
            // the callback.
            if (tappedIndex != -1) {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                val entry = entries[tappedIndex]
                selectionState.select(tappedIndex, entry, onSelect)
            }
        }
}
