/*
 * Moves the full-screen chart's selected range inside one chartUiState update. Both dates set a
 * labelled custom range with navigation off; otherwise keys and ranges come from the map for the
 * current view mode, and either the key matching the selected range's end date is chosen (forward
 * null) or the selection steps one key along. The navigation flags then follow the new key's
 * index.
 */
package app.progress

import app.progressdata.ChartViewMode
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.RangeDateChartUiState
import dates.toFormattedString
import java.time.LocalDate
import java.time.temporal.WeekFields
import kotlinx.coroutines.flow.update

internal suspend fun ProgressTrackerViewModel.updateFullScreenChart(
    startDate: LocalDate? = null,
    endDate: LocalDate?=null,
    forward: Boolean? = null,
    viewMode: ChartViewMode? = null
) {
        // update may rerun this lambda when another writer changes the state at the same time, so
        // it only computes and returns a state; every early return keeps the current one.
        chartUiState.update { currentState ->
            if (currentState.selectedRangeDate == null) return@update currentState
            // Both dates are needed; one alone falls through to key navigation. This label is no
            // map key, so a later step with forward set keeps the state unless a key equals it.
            if (startDate != null && endDate != null) {
                val label = "${startDate.toFormattedString(context, progressExtraState.value.userLanguage)} - ${endDate.toFormattedString(context, progressExtraState.value.userLanguage)}"
                val range = RangeDateChartUiState(startDate, endDate)
                return@update currentState.copy(
                    selectedRangeDate = Pair(label, range),
                    canNavigateForward = false,
                    canNavigateBackwards = false
                )
            }
            // With no view mode the weekly map is used; CUSTOM and DAILY yield no keys, so the
            // check below returns the state unchanged.
            val (currentKeys, currentMap) = when (currentState.viewMode) {
                ChartViewMode.WEEKLY, null -> currentState.mapRangeWeeks.keys.toList() to currentState.mapRangeWeeks
                ChartViewMode.MONTHLY -> currentState.mapRangeMonths.keys.toList() to currentState.mapRangeMonths
                ChartViewMode.YEARLY -> currentState.mapRangeYears.keys.toList() to currentState.mapRangeYears
                ChartViewMode.CUSTOM, ChartViewMode.DAILY -> null
            }  ?: (null to null)
            if (currentKeys.isNullOrEmpty() || currentMap == null) return@update currentState
            val newKey = when {
                forward == null -> {
                    when (currentState.viewMode) {
                        ChartViewMode.WEEKLY, null -> {
                            // Only the viewMode argument turns on year matching here, unlike the
                            // monthly branch, which falls back to the state's view mode.
                            val targetWeekYear = currentState.selectedRangeDate?.second?.endDate?.let { date ->
                                val isYearMode = viewMode == ChartViewMode.YEARLY
                                if (isYearMode) {
                                    date.year.toString()
                                } else {
                                    // ISO week of the date, paired with its ISO week-based year
                                    val fields = WeekFields.ISO
                                    val week = date.get(fields.weekOfWeekBasedYear())
                                    val year = date.get(fields.weekBasedYear())
                                    "${week}_$year"
                                }
                            } ?: ""
                            // Match not bordered by digits; the last matching key wins, else the last key.
                            val keyPattern = Regex("(?<!\\d)${Regex.escape(targetWeekYear)}(?!\\d)")
                            // Example: an end date of 2024-12-30 is ISO week 1 of week-based year
                            // 2025, so the target is 1_2025, and the lookarounds stop it matching
                            // inside 11_2025.
                            currentKeys.reversed().find { keyPattern.containsMatchIn(it) } ?: currentKeys.last()
                        }
                        ChartViewMode.MONTHLY, ChartViewMode.YEARLY -> {
                            val targetMonthYear = currentState.selectedRangeDate?.second?.endDate?.let { date ->
                                val isYearMode = (viewMode ?: currentState.viewMode) == ChartViewMode.YEARLY
                                if (isYearMode) {
                                    date.year.toString()
                                } else {
                                    "${date.month.name}_${date.year}"
                                }
                            } ?: ""
                            // Example: 2024-03-15 gives MARCH_2024; this is a plain substring
                            // match, and with no match the first key is used, not the last as in
                            // weekly mode.
                            currentKeys.reversed().find { it.contains(targetMonthYear) } ?: currentKeys.first()
                        }
                        ChartViewMode.CUSTOM, ChartViewMode.DAILY -> {
                            val targetY = currentState.selectedRangeDate?.second?.startDate?.year?.toString() ?: ""
                            currentKeys.find { it.contains(targetY) } ?: currentKeys.first()
                        }
                    }
                }
                else -> {
                    // Stepping uses the selected label as the key; if it is missing from the list
                    // the state stays as it is.
                    val currentKey = currentState.selectedRangeDate?.first ?: return@update currentState
                    val currentIndex = currentKeys.indexOf(currentKey)

                    if (currentIndex == -1) return@update currentState

                    if (forward) {
                        currentKeys.getOrNull(currentIndex + 1)
                    } else {
                        currentKeys.getOrNull(currentIndex - 1)
                    }
                }
            }
            if (newKey == null) return@update currentState
            val newRangeValue = currentMap[newKey] ?: return@update currentState
            val newIndex = currentKeys.indexOf(newKey)
            if (currentState.viewMode == ChartViewMode.CUSTOM) {
                currentState.copy(selectedRangeDate = Pair(newKey, newRangeValue))
            } else {
                // Example: with five keys, landing on index 4 gives canNavigateForward false and
                // canNavigateBackwards true; index 0 gives the reverse.
                currentState.copy(
                    selectedRangeDate = Pair(newKey, newRangeValue),
                    canNavigateForward = newIndex < currentKeys.size - 1,
                    canNavigateBackwards = newIndex > 0
                )
            }
        }

}
