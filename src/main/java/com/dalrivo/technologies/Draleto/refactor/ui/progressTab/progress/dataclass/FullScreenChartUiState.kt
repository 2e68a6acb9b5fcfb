/*
 * Holds the state of the full-screen chart screen and builds the calendar-range maps that it
 * navigates by. The three companion builders each walk from a start date to an end date in whole
 * weeks, months or years. Each one keys every period's first-to-last-day range by a string, and
 * selectedRangeDate pairs such a string with a range. Each builder returns an empty map when from
 * is after until.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep
import app.progressdata.ChartViewMode
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields

@Keep
data class FullScreenChartUiState(
    val isLoading: Boolean = true,
    val selectedWidgetId: String? = null,
    val title: Int? = null,
    val iconId: Int? = null,
    val viewMode: ChartViewMode? = null,
    val selectedRangeDate: Pair<String, RangeDateChartUiState>? = null,
    val mapRangeWeeks: Map<String, RangeDateChartUiState> = emptyMap(),
    val mapRangeMonths: Map<String, RangeDateChartUiState> = emptyMap(),
    val mapRangeYears: Map<String, RangeDateChartUiState> = emptyMap(),
    val chartData: Map<String, FullScreenWidgetData> = emptyMap(),
    val historyData: Map<String, FullScreenHistoryHelperData> = emptyMap(),
    val showScalYAnimation: Boolean = true,
    val canNavigateForward: Boolean = true,
    val canNavigateBackwards: Boolean = true,
    val canShowWeekLabel: Boolean = true,
    val customCalendarIsVisible: Boolean = false,
    val showTrueWeightDialog : Boolean = false
) {
    companion object {
        fun generateMapWeekRangeDates(
            from: LocalDate,
            until: LocalDate
        ): Map<String, RangeDateChartUiState> {
            // mutableMapOf keeps insertion order, so entries come out in chronological order.
            val map = mutableMapOf<String, RangeDateChartUiState>()
            if (from.isAfter(until)) return emptyMap()

            // Ajustar al lunes de su semana ISO
            val weekFields = WeekFields.ISO
            // Starting at the Monday on or before from means the first week can begin before from;
            // for example, from Wednesday 2024-01-03 starts at Monday 2024-01-01.
            var currentWeekStart = from
                .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

            // The loop runs while the week start is not after until, so the last week may end
            // after until.
            while (!currentWeekStart.isAfter(until)) {
                val weekEnd = currentWeekStart.plusDays(6)

                val weekOfWeekBasedYear = currentWeekStart.get(weekFields.weekOfWeekBasedYear())
                val weekBasedYear = currentWeekStart.get(weekFields.weekBasedYear())
                // The key uses the ISO week-based year, not the calendar year; for example, Monday
                // 2024-12-30 is week 1 of 2025, giving "1_2025".
                val weekKey = "${weekOfWeekBasedYear}_${weekBasedYear}"

                map[weekKey] = RangeDateChartUiState(
                    startDate = currentWeekStart,
                    endDate = weekEnd
                )

                currentWeekStart = currentWeekStart.plusWeeks(1)
            }
            return map
        }

        fun generateMapMonthRangeDates(
            from: LocalDate,
            until: LocalDate
        ): Map<String, RangeDateChartUiState> {
            val map = mutableMapOf<String, RangeDateChartUiState>()
            if (from.isAfter(until)) return emptyMap()

            // Snapping to the 1st keeps every step on the 1st. Without it, from 2024-01-31 would
            // step to Feb 29 and then Mar 29, which is past an until of Mar 15, so March would be
            // dropped.
            var currentDate = from.withDayOfMonth(1) // Inicio del mes

            while (!currentDate.isAfter(until)) {
                // Gives keys such as "MARCH_2024", which are unique per month, so no entry is
                // overwritten.
                val monthKey = "${currentDate.month.name}_${currentDate.year}"

                // Primer y último día del mes actual
                val from = currentDate.withDayOfMonth(1)
                val to = currentDate.with(TemporalAdjusters.lastDayOfMonth())

                map[monthKey] = RangeDateChartUiState(
                    startDate = from,
                    endDate = to
                )

                // Avanzar al siguiente mes
                currentDate = currentDate.plusMonths(1)
            }
            return map
        }

        fun generateMapYearRangeDates(
            from: LocalDate,
            until: LocalDate
        ): Map<String, RangeDateChartUiState> {
            val map = mutableMapOf<String, RangeDateChartUiState>()
            if (from.isAfter(until)) return emptyMap()

            // For the same reason, from 2024-06-10 starts at 2024-01-01, so an until of 2025-03-01
            // still includes 2025.
            var currentDate = from.withDayOfYear(1) // Inicio del año

            while (!currentDate.isAfter(until)) {
                val yearKey = currentDate.year.toString()

                // Primer y último día del año actual
                val from = currentDate.withDayOfYear(1)
                val to = currentDate.with(TemporalAdjusters.lastDayOfYear())

                map[yearKey] = RangeDateChartUiState(
                    startDate = from,
                    endDate = to
                )

                // Avanzar al siguiente año
                currentDate = currentDate.plusYears(1)
            }

            return map
        }
    }
}
