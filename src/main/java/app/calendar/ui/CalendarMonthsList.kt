/*
 * Builds the lazy-list content of the calendar: one header item, then for each month entry a
 * title, the month grid and a divider given the month's index, so n months yield 1 + 3n items.
 * Every CalendarMonthItem shares the same map, selection view model and date states, so a change
 * to any of them reaches every month.
 */
package app.calendar.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import dividers.MonthDividerItem
import headers.CalendarHeaderItem
import app.pushnotification.sheet.HomeViewModel as DaySelectionListener
import titles.MonthTitleItem
import app.diary.PlanCalendarViewModel as CalendarViewModel
import java.util.Date

class CalendarMonthsList(
    val highlightColor: Color,
    val monthsByName: MutableState<Map<String, Map<String, List<MultipleDaysCalendar>>>>,
    val selectionState: CalendarViewModel,
    val selectedDates: State<List<Date>>,
    val startDate: MutableState<Date?>,
    val endDate: MutableState<Date?>,
    val onDaySelected: DaySelectionListener,
    val dayEventsState: MutableState<*>
): (LazyListScope) -> Unit {
    override fun invoke(
        lazyListScope: LazyListScope
    ) {
        val runfirst = highlightColor
        lazyListScope.item{
            CalendarHeaderItem(runfirst)
        }
        // Months are emitted in the map's entry order, each from its key and week map.
        monthsByName.value.entries.forEachIndexed { index, (monthKey, weeks) ->
            println("index $index")
            val highlighcl = highlightColor
            lazyListScope.item {
                MonthTitleItem(monthKey, highlighcl)
            }
            // Built outside the item lambda and captured by it; the grid reads monthsByName again
            // during composition for neighbour lookups, separately from the weeks passed here.
            val monthItem = CalendarMonthItem(monthKey,highlighcl,monthsByName,weeks,selectionState,selectedDates,startDate,endDate,onDaySelected,dayEventsState)
            lazyListScope.item {
                monthItem()
            }
            lazyListScope.item {
                MonthDividerItem(index)
            }
        }
    }
}
