package app.importdata.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.meal.actions.ComposeSectionRenderer
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import theme.AppColors
import java.util.Calendar
import java.util.Date

/**
 * Pieces of the date picker's calendar (CalendarSection): the month list, its scrolling to a month
 * and the sheet's content.
 */

/** The calendar as MultipleDaysCalendar builds it: month title -> week key -> the week's days. */
private typealias CalendarMonths = Map<String, Map<String, List<MultipleDaysCalendar>>>

/**
 * Scrolls [listState] to the month of [focusedDate] in the calendar [calendar] holds, counted from
 * its first month (the month list has a title and a block of weeks per month: scrollToMonth's
 * index).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun scrollToMonth(focusedDate: Date, context: Context, listState: LazyListState, calendar: MutableState<CalendarMonths>) {
    val firstDay = calendar.value.values.firstOrNull()?.values?.firstOrNull()?.firstOrNull()?.date ?: return
    val start = Calendar.getInstance().apply { time = firstDay }
    val target = Calendar.getInstance().apply { time = focusedDate }
    app.meal.actions.scrollToMonth(
        target.get(Calendar.YEAR), start.get(Calendar.YEAR),
        target.get(Calendar.MONTH), start.get(Calendar.MONTH), listState,
    )
}

/**
 * The months of [calendar] as list items, each its title and then its week rows (Monday first).
 * Days outside [initialDate]..[finalDate] are faded and can't be picked; [selectedDate]'s day is
 * marked; a tap on a day hands it to [onDateChanged].
 */
fun LazyListScope.calendarMonthItems(
    calendar: MutableState<CalendarMonths>,
    colors: AppColors,
    initialDate: Date,
    finalDate: Date,
    selectedDate: Date,
    onDateChanged: (Date) -> Unit,
) {
    val first = AppUtils.startOfDay(initialDate)
    val last = AppUtils.startOfDay(finalDate)
    val selectedId = MultipleDaysCalendar.generateId(selectedDate)
    for ((month, weeks) in calendar.value) {
        item(key = "title_$month") {
            Text(
                text = month,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
                color = colors.primaryTextColor(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        item(key = "weeks_$month") {
            Column(Modifier.fillMaxWidth()) {
                for ((_, days) in weeks) {
                    Row(Modifier.fillMaxWidth()) {
                        for (position in 1..7) {
                            val day = days.find { it.position == position }
                            Box(Modifier.weight(1f).height(44.dp), contentAlignment = Alignment.Center) {
                                if (day != null) {
                                    val dayStart = AppUtils.startOfDay(day.date)
                                    val enabled = !dayStart.before(first) && !dayStart.after(last)
                                    val selected = day.id == selectedId
                                    val accent = Color(colors.accent().toULong())
                                    Box(
                                        modifier = Modifier
                                            .height(36.dp)
                                            .fillMaxWidth()
                                            .padding(horizontal = 4.dp)
                                            .background(if (selected) accent else Color.Transparent, CircleShape)
                                            .alpha(if (enabled) 1f else 0.4f)
                                            .clickable(enabled = enabled) { onDateChanged(day.date) },
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Text(
                                            text = day.dayString,
                                            color = if (selected) Color.White else colors.dayTextColor(),
                                            fontSize = 15.sp,
                                            textAlign = TextAlign.Center,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/**
 * The date picker sheet's content (dateRangeToggle): the calendar and its confirm button, which is
 * ComposeSectionRenderer's date sheet (its 7-argument form takes exactly these, in this order).
 * [currentDate] is the day picked in the sheet; [onDateSelected] gets it when confirmed.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun DateRangeContent(
    initialDate: Date,
    finalDate: Date,
    titleText: String?,
    currentDate: MutableState<Date>,
    onDateChanged: (Date) -> Unit,
    selectedDate: Date,
    onDateSelected: (Date) -> Unit,
) {
    ComposeSectionRenderer(
        initialDate, currentDate, finalDate, titleText, onDateChanged as (Date?) -> Unit, selectedDate,
        onDateSelected as (Date?) -> Unit, 6,
    ).invoke(null, currentComposer, 0)
}
