package viewmodels

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar

/**
 * A tap on a day of the multiple-days calendar ([kind] 18: ComposeContentLambda kind 4's grid):
 * the day is handed to the calendar's day callback, as the app's calendars hand theirs
 * ((MultipleDaysCalendar) -> Unit).
 */
class CalendarDayClick(
    private val onDaySelected: Function1<*, *>,
    private val day: MultipleDaysCalendar,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            18 -> (onDaySelected as (MultipleDaysCalendar) -> Any?).invoke(day)
            else -> throw IllegalArgumentException("CalendarDayClick: no action $kind")
        }
    }
}
