/*
 * Renders one month of a range calendar as rows of seven day cells, choosing each cell's shape and
 * fill from the selection state. CalendarMonthItem holds the month's weeks, the shared map of all
 * months, the selected dates and the start and end dates. Its composable invoke walks each week by
 * column position and classifies every selected day by whether the previous day, the next day and
 * the day after next are also selected. It then hands the chosen modifier to DayCell. The
 * suppression lets the file reference RowScopeInstance, which Compose foundation keeps internal,
 * so RowScope's weight() is available while modifiers are built outside a Row.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import modifiers.clickableWithoutRipple
import app.pushnotification.sheet.HomeViewModel as DaySelectionListener
import dates.addDays
import dates.toStartOfDay
import app.diary.PlanCalendarViewModel as CalendarViewModel
import java.util.Date

/**
 * weeks is what gets drawn, while monthKey selects this month in allCalendars for neighbour
 * lookups. startDate and endDate decide which ends of a run get the bordered edge. Each state
 * holder is read through .value during composition, so a change to any of them recomposes the
 * grid.
 */
class CalendarMonthItem(
    val monthKey: String,
    val highlightColor: Color,
    val allCalendars: MutableState<Map<String, Map<String, List<MultipleDaysCalendar>>>>,
    val weeks: Map<String, List<MultipleDaysCalendar>>,
    val rangeSelection: CalendarViewModel,
    val selectedDates: State<List<Date>>,
    val startDate: MutableState<Date?>,
    val endDate: MutableState<Date?>,
    val onDaySelected: DaySelectionListener,
    val dayEventsState: MutableState<*>
){
    @Composable
    operator fun invoke() {
        // Every day of this month, flattened across its weeks; a neighbour whose generated id is
        // not found here counts as unselected below.
        val monthDays = allCalendars.value[monthKey]?.flatMap { it.value } ?: emptyList()
        val cellSize = 46.dp
        val cornerRadius = 6.dp
        val borderWidth = 1.dp
        // weight() is a RowScope extension, so the modifiers are built in RowScopeInstance; the
        // weight(1f) in each only has effect once the modifier sits on a direct child of a Row.
        with(RowScopeInstance) {
            // Outlined, rounded cell marking the edge of a selected range
            val edgeModifier = Modifier.heightIn(min = cellSize).width(cellSize).weight(1f)
                .background(colorResource(2131101261), RoundedCornerShape(cornerRadius))
                .border(borderWidth, colorResource(2131099915), RoundedCornerShape(cornerRadius))
            // Past variants repeat the shape and colours of their normal counterpart at 0.4 alpha.
            val pastEdgeModifier = Modifier.heightIn(min = cellSize).width(cellSize).alpha(0.4f).weight(1f)
                .background(colorResource(2131101261), RoundedCornerShape(cornerRadius))
                .border(borderWidth, colorResource(2131099915), RoundedCornerShape(cornerRadius))
            // Plain fill for days inside a selected range
            val inRangeModifier = Modifier.heightIn(min = cellSize).width(cellSize).weight(1f)
                .background(colorResource(2131101260))
            val pastInRangeModifier = Modifier.heightIn(min = cellSize).width(cellSize).weight(1f).alpha(0.4f)
                .background(colorResource(2131101260))
            // Range continuing past the last column of the week
            val rowEndModifier = Modifier.heightIn(min = cellSize).width(cellSize).weight(1f)
                .background(colorResource(2131101260), RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius))
            val pastRowEndModifier = Modifier.heightIn(min = cellSize).width(cellSize).alpha(0.4f).weight(1f)
                .background(colorResource(2131101260), RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius))
            // Range continuing before the first column of the week
            val rowStartModifier = Modifier.heightIn(min = cellSize).width(cellSize).weight(1f)
                .background(colorResource(2131101260), RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius))
            val pastRowStartModifier = Modifier.heightIn(min = cellSize).width(cellSize).alpha(0.4f).weight(1f)
                .background(colorResource(2131101260), RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius))
            // Unselected days keep only size and weight, with no fill or border.
            val unselectedModifier = Modifier.width(cellSize).heightIn(min = cellSize).weight(1f)

            Column(Modifier.background(highlightColor)) {
                // Weeks are drawn in the map's iteration order, and the keys are ignored.
                for ((_, week) in weeks) {
                    Row(Modifier.padding(horizontal = 20.dp).fillMaxWidth().background(highlightColor)) {
                        println("STARTDAY ${startDate.value} ENDDAY ${endDate.value}")
                        (1..7).forEach{
                                // day is the column, 1 to 7, and the week entry whose position
                                // equals it fills that column.
                                day->
                            val calendar = week.find { it.position == day }
                            if (calendar != null && day == calendar.position) {
                                // isPast compares the day's start time in milliseconds with the
                                // value that call returns; a past day is faded and gets no click
                                // handler.
                                val isPast = toStartOfDay(calendar.date).time <
                                        com.google.android.gms.internal.mlkit_common.a_2.c()
                                val date = toStartOfDay(calendar.date)
                                // In single-day mode only the earliest selected date is highlighted
                                val markedDates: List<Date> = if (rangeSelection.isSingleDaySelection) {
                                    // min() throws on an empty list, so single-day mode needs at
                                    // least one selected date; the neighbour checks below still
                                    // read the full selectedDates, not this one-element list.
                                    listOf(selectedDates.value.min())
                                } else {
                                    selectedDates.value
                                }
                                val isSelected = markedDates.contains(toStartOfDay(date))
                                // Example with 10, 11 and 12 selected, start 10, end 12, none
                                // past. Day 10 has no selected previous day but selected next and
                                // after-next days, and it equals startDate, so it gets
                                // edgeModifier. Day 11 has both sides selected, so it gets
                                // inRangeModifier, or rowEndModifier in column 7. Day 12 has only
                                // its previous day selected and equals endDate, so it is bordered
                                // again.
                                val dayModifier = if (isSelected) {
                                    val previousId = MultipleDaysCalendar.generateId(addDays(-1, date))
                                    val nextId = MultipleDaysCalendar.generateId(addDays(1, date))
                                    val afterNextId = MultipleDaysCalendar.generateId(addDays(2, date))
                                    val previousDay = monthDays.find { it.id == previousId }
                                    val nextDay = monthDays.find { it.id == nextId }
                                    val afterNextDay = monthDays.find { it.id == afterNextId }
                                    val previousSelected = previousDay != null &&
                                            selectedDates.value.contains(toStartOfDay(previousDay.date))
                                    val nextSelected = nextDay != null &&
                                            selectedDates.value.contains(toStartOfDay(nextDay.date))
                                    val afterNextSelected = afterNextDay != null &&
                                            selectedDates.value.contains(toStartOfDay(afterNextDay.date))
                                    // First day of a run of three or more: bordered only if it is
                                    // the start date, otherwise plain fill; a past one is a faded
                                    // edge whatever the start date is.
                                    if (afterNextSelected && nextSelected && !previousSelected) {
                                        if (!isPast) {
                                            println("STARTDAY ")
                                            if (startDate.value?.let { toStartOfDay(it) } == toStartOfDay(date)) {
                                                println("STARTDAY COLOR CORNER START")
                                                edgeModifier
                                            } else {
                                                inRangeModifier
                                            }
                                        } else {
                                            pastEdgeModifier
                                        }
                                    } else if (!previousSelected && nextSelected && !afterNextSelected &&
                                        startDate.value?.let { toStartOfDay(it) } == toStartOfDay(date)
                                    ) {
                                        // First of exactly two selected days when it is also the
                                        // start date.
                                        edgeModifier
                                    } else if (previousSelected || !nextSelected) {
                                        // In this branch either the previous day is selected or
                                        // the next one is not. With both neighbours selected the
                                        // day is inside a run, and columns 1 and 7 get a fill
                                        // rounded only on their outer side.
                                        if (previousSelected && nextSelected) {
                                            when {
                                                day == 1 -> if (isPast) pastRowStartModifier else rowStartModifier
                                                day == 7 -> if (isPast) pastRowEndModifier else rowEndModifier
                                                !isPast -> inRangeModifier
                                                else -> pastInRangeModifier
                                            }
                                        } else if (!nextSelected && !previousSelected) {
                                            // An isolated selected day with neither neighbour
                                            // selected is drawn as a single bordered cell.
                                            if (isPast) pastEdgeModifier else edgeModifier
                                        } else if (previousSelected && !nextSelected) {
                                            // Last day of a run: bordered if past or equal to
                                            // endDate, otherwise plain fill.
                                            if (isPast) {
                                                pastEdgeModifier
                                            } else if (endDate.value?.let { toStartOfDay(it) } == toStartOfDay(date)) {
                                                edgeModifier
                                            } else {
                                                inRangeModifier
                                            }
                                        } else {
                                            when {
                                                day == 1 -> if (isPast) pastRowStartModifier else rowStartModifier
                                                day == 7 -> if (isPast) pastRowEndModifier else rowEndModifier
                                                !isPast -> inRangeModifier
                                                else -> pastInRangeModifier
                                            }
                                        }
                                    } else if (!isPast) {
                                        // Reached with no selected previous day, the next day
                                        // selected, the day after next unselected and a date other
                                        // than startDate. For example, with 10 and 11 selected and
                                        // start date 11, day 10 lands here and is bordered only if
                                        // it equals endDate.
                                        if (endDate.value?.let { toStartOfDay(it) } == toStartOfDay(date)) {
                                            edgeModifier
                                        } else {
                                            inRangeModifier
                                        }
                                    } else {
                                        pastEdgeModifier
                                    }
                                } else {
                                    unselectedModifier
                                }
                                // Past days cannot be tapped
                                val cellModifier = if (isPast) {
                                    Modifier.aspectRatio(1f)
                                } else {
                                    // DayClickAction receives the selection view model, this day,
                                    // the listener and the same date states this grid reads;
                                    // aspectRatio(1f) keeps the cell square whether or not it is
                                    // clickable.
                                    Modifier.aspectRatio(1f).clickableWithoutRipple(
                                        DayClickAction(rangeSelection, calendar, onDaySelected, dayEventsState, startDate, endDate)
                                    )
                                }
                                Row(cellModifier) {
                                    // DayCell gets the normalized date, the selection flag, the
                                    // shape chosen above, the day label and the view model.
                                    DayCell(
                                        toStartOfDay(calendar.date),
                                        isSelected,
                                        dayModifier,
                                        calendar.dayString,
                                        rangeSelection
                                    )
                                }
                            } else {
                                // Empty placeholder with the same size as a day cell, so a missing
                                // position keeps the later columns aligned.
                                Box(
                                    Modifier.width(cellSize).background(highlightColor)
                                        .heightIn(min = cellSize).aspectRatio(1f)
                                ) {}
                            }
                        }
                    }
                    // 4dp separates the weeks, and 25dp after the last week separates this month
                    // from the next list item.
                    Spacer(Modifier.height(4.dp))
                }
                Spacer(Modifier.height(25.dp))
            }
        }
    }
}
