package app.calendar.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.diary.PlanCalendarViewModel
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// The meal plan builder's month calendar (MealPlanBuilderContent): the pieces its files call that no
// file defines.

/**
 * The content of MealPlanBuilderContent's ConstraintLayout: the calendar header and the month list
 * (CalendarSelectionContent) in this layout's scope; [selectedDates] are the days the calendar marks.
 */
@Composable
fun ConstraintLayoutScope.ChartLayout(
    background: Color,
    calendar: MutableState<Map<String, Map<String, List<MultipleDaysCalendar>>>>,
    viewModel: PlanCalendarViewModel,
    selectedDates: List<Date>,
    startDate: MutableState<Date?>,
    endDate: MutableState<Date?>,
    menuSharedViewModel: HomeViewModel,
    pickerState: MutableState<*>,
) {
    // The month items read the picked days as state, so a pick restyles them.
    val selectedDatesState = rememberUpdatedState(selectedDates)
    CalendarSelectionContent(
        this, {}, background, calendar, viewModel, selectedDatesState, startDate, endDate, menuSharedViewModel, pickerState,
    ).invoke()
}

/** The row of weekday initials above the month calendar, Monday first as the week rows are. */
@Composable
fun CalendarHeader() {
    val format = SimpleDateFormat("EEEEE", Locale.getDefault())
    val monday = Calendar.getInstance().apply { set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), horizontalArrangement = Arrangement.SpaceAround) {
        repeat(7) { offset ->
            val day = (monday.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, offset) }.time
            Text(text = format.format(day).uppercase(), color = colorResource(2131101262), fontSize = 13.sp, textAlign = TextAlign.Center)
        }
    }
}

/**
 * The content of a day cell's ConstraintLayout (DayCell): the day's [label] in [color] with a dot in
 * [background] under it when the day is one of the builder's days (app.meal.actions
 * DayIndicatorContent, the plan calendar's mode).
 */
@Composable
fun ConstraintLayoutScope.DayIndicatorContent(
    label: String,
    viewModel: PlanCalendarViewModel,
    color: Color,
    date: Date,
    background: Color,
) {
    app.meal.actions.DayIndicatorContent(viewModel, date, label, color, background, PLAN_CALENDAR_MODE).invoke()
}

/** DayIndicatorContent's mode for a PlanCalendarViewModel (modes 0 and 1 take other view models). */
private const val PLAN_CALENDAR_MODE = 2

/**
 * The builder's calendar picks ranges of days; no screen of the tree sets a single-day mode, so
 * every selected day is marked.
 */
val PlanCalendarViewModel.isSingleDaySelection: Boolean
    get() = false

/**
 * A tap on a day of the month calendar: the day is picked, or dropped when it was picked, in the
 * builder's selection (selectedDates, which its next step reads), and the list the calendar shows
 * (dateList) follows it; [startDate] and [endDate] become the first and last picked days and
 * [pickerState] records that a day was tapped.
 */
class DayClickAction(
    private val viewModel: PlanCalendarViewModel,
    private val day: MultipleDaysCalendar,
    @Suppress("unused") private val menuSharedViewModel: HomeViewModel,
    private val pickerState: MutableState<*>,
    private val startDate: MutableState<Date?>,
    private val endDate: MutableState<Date?>,
) : () -> Unit {
    override fun invoke() {
        val picked = viewModel.selectedDates.value.any { it.time == dates.toStartOfDay(day.date).time }
        if (picked) viewModel.removeSelectedDate(day.date) else viewModel.addSelectedDate(day.date)
        viewModel.dateList.value = viewModel.selectedDates.value
        startDate.value = viewModel.selectedDates.value.firstOrNull()
        endDate.value = viewModel.selectedDates.value.lastOrNull()
        @Suppress("UNCHECKED_CAST")
        (pickerState as? MutableState<Boolean>)?.value = true
    }
}
