package app.calendar.actions

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import java.util.Date

/**
 * A tap on a day of the multiple-days calendar (app.callbacks4.CalendarWeekItem builds it with the
 * day, the selected range's bounds, the screen's day callback and kind 1): the day goes to
 * [onDayClick], which decides what a day inside or outside the range does. [rangeStart],
 * [rangeEnd] and [kind] are kept as given; no caller shows another kind (reading). Written from
 * that caller.
 */
class CalendarClickAction(
    private val day: MultipleDaysCalendar,
    val rangeStart: Date,
    val rangeEnd: Date,
    private val onDayClick: (MultipleDaysCalendar) -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onDayClick(day)
    }
}
