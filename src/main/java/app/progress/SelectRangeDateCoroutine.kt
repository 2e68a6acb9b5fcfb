/*
 * Moves the chart's selection to the smallest key of the range map that matches the view mode, and
 * caches the three maps' sorted keys on the view model. With no current selection, neither the
 * state nor the cached keys change.
 */
package app.progress

import app.progressdata.ChartViewMode
import kotlinx.coroutines.flow.update

private suspend fun selectRangeDateCoroutine(viewModel: ProgressTrackerViewModel) {

    viewModel.chartUiState.update { state ->
        if (state.selectedRangeDate == null) return@update state

        // After sorting, index 0 holds the smallest key, which each branch selects.
        val weekDates = state.mapRangeWeeks.keys.sorted()
        val monthDates = state.mapRangeMonths.keys.sorted()
        val yearDates = state.mapRangeYears.keys.sorted()

        // update may rerun this lambda on contention, so these writes can repeat.
        viewModel.weekRangeKeys = weekDates
        viewModel.monthRangeKeys = monthDates
        viewModel.yearRangeKeys = yearDates

        val resolved = when (state.viewMode) {
            ChartViewMode.WEEKLY -> {
                // Because first is the list's first key, isNotFirst is always false, and isNotLast
                // is true only with two or more keys: [a, b] gives false, true.
                val first = weekDates.firstOrNull() ?: return@update state
                state.mapRangeWeeks[first]?.let { range ->
                    state.copy(
                        selectedRangeDate = Pair(first, range),
                        isNotFirst = weekDates.firstOrNull() != first,
                        isNotLast = weekDates.lastOrNull() != first
                    )
                }
            }

            // A null view mode uses the monthly ranges.
            ChartViewMode.MONTHLY, null -> {
                val first = monthDates.firstOrNull() ?: return@update state
                state.mapRangeMonths[first]?.let { range ->
                    state.copy(
                        selectedRangeDate = Pair(first, range),
                        isNotFirst = monthDates.firstOrNull() != first,
                        isNotLast = monthDates.lastOrNull() != first
                    )
                }
            }

            ChartViewMode.YEARLY -> {
                val first = yearDates.firstOrNull()
                    ?: yearDates.lastOrNull()
                    ?: return@update state
                state.mapRangeYears[first]?.let { range ->
                    state.copy(
                        selectedRangeDate = Pair(first, range),
                        isNotFirst = yearDates.firstOrNull() != first,
                        isNotLast = yearDates.lastOrNull() != first
                    )
                } ?: state
            }

            // CUSTOM and DAILY keep the current selection.
            ChartViewMode.CUSTOM, ChartViewMode.DAILY -> state.copy()
        }

        // A null branch result, meaning no map entry for the key, keeps the state.
        resolved ?: state
    }
}
