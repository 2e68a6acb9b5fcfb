/*
 * Handles a tap on either a bar chart or a line chart, with kind set by which public constructor
 * runs: 0 for bar, 1 for line. Both constructors feed one private primary constructor, so the
 * untyped state, config and selection slots hold different objects per kind and invoke casts them
 * back. The bar path finds a bar and toggles selection in ChartSelectionState. The line path flags
 * touching, finds the nearest point and selects it in SelectedPointState.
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
 * Setup chart gesture interactions (bar chart for kind 0, line chart otherwise)
 */
class ChartGestureHandler private constructor(
    private val kind: Int,
    private val spacing: Float,
    private val tolerance: Float,
    private val chartData: LineChartData,
    private val visibleStartDate: LocalDate,
    private val visibleEndDate: LocalDate,
    private val haptic: HapticFeedback,
    private val onSelect: ((Int, ChartEntry) -> Unit)?,
    private val state: MutableState<*>,
    private val config: Any,
    private val selection:Any
) : (Offset) -> Unit {

    /**
     * Bar form: state holds sizeState, config holds chartConfig, selection holds selectionState.
     */
    constructor(
        spacing: Float,
        tolerance: Float,
        barChartData: LineChartData,
        visibleStartDate: LocalDate,
        visibleEndDate: LocalDate,
        chartConfig: AlertClickListener,
        selectionState: ChartSelectionState,
        onSelect: ((Int, ChartEntry) -> Unit)?,
        haptic: HapticFeedback,
        sizeState: MutableState<IntSize>,
    ) : this(0, spacing, tolerance, barChartData, visibleStartDate, visibleEndDate, haptic, onSelect, sizeState, chartConfig, selectionState)

    /**
     * Line form swaps the slots: state holds isTouching, config holds pointState, selection holds
     * sizeState. The casts in invoke depend on exactly this order.
     */
    constructor(
        spacing: Float,
        tolerance: Float,
        lineChartData: LineChartData,
        visibleStartDate: LocalDate,
        visibleEndDate: LocalDate,
        haptic: HapticFeedback,
        pointState: SelectedPointState,
        onSelect: ((Int, ChartEntry) -> Unit)?,
        isTouching: MutableState<Boolean>,
        sizeState: MutableState<IntSize>,
    ) : this(1, spacing, tolerance, lineChartData, visibleStartDate, visibleEndDate, haptic, onSelect, isTouching, pointState, sizeState)

    override fun invoke(detectTapGestures: Offset) {
        when(kind){
            0->{
                val chartSize = state.value as IntSize
                val entries = chartData.entries
                val tappedIndex = findBarIndexAt(
                    detectTapGestures,
                    chartSize,
                    spacing,
                    tolerance,
                    entries,
                    visibleStartDate,
                    visibleEndDate,
                    config as AlertClickListener
                )
                val sel = selection as ChartSelectionState
                if (tappedIndex != -1) {
                    // Tapping the already selected bar toggles it off, with no haptic.
                    if (sel.getSelectedIndex() == tappedIndex) {
                        sel.clearSelection(onSelect)
                    } else {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        sel.select(tappedIndex,entries[tappedIndex], onSelect)
                    }
                } else {
                    // A tap that hits no bar clears any selection.
                    sel.clearSelection(onSelect)
                }
            }
            else -> {
                val state = state as MutableState<Boolean>
                // Set before the hit test, so it is true even when the tap misses every point.
                state.value = true
                val chartSize = (selection as MutableState<IntSize>).value
                val entries = chartData.entries
                // The visible range is passed as epoch-day floats instead of LocalDate values.
                val tappedIndex = findNearestIndex(
                    detectTapGestures,
                    chartSize,
                    spacing,
                    tolerance,
                    entries,
                    visibleStartDate.toEpochDay().toFloat(),
                    visibleEndDate.toEpochDay().toFloat()
                )
                // On a miss the line path leaves the previous point selected.
                if (tappedIndex != -1) {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    (config as SelectedPointState).select(
                        tappedIndex,
                        entries[tappedIndex],
                        onSelect
                    )
                }
            }
        }
    }
}
