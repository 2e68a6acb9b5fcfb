package viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import formatting.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.Navigator
import java.util.Date

/**
 * The multiple-days calendar's day actions (FoodCalendarItemContent's cells).
 */
class CalendarViewModel {
    /**
     * A tap on [calendar]'s day toggles it in [selectedDates] (start of day), hands the day to
     * [onDaySelected], keeps the tapped day and its label in [dayStateA]/[dayStateB], the selection's count
     * and first day in [dayStateC]/[dayStateD], and folds the calendar back open (not expanded, not collapsed).
     */
    @Suppress("UNUSED_PARAMETER")
    fun foodCalendarOnClickDayOld(
        calendar: MultipleDaysCalendar,
        scope: CoroutineScope,
        selectedDates: SnapshotStateList<Date>,
        onDaySelected: (MultipleDaysCalendar) -> Unit,
        setIsExpanded: (Boolean) -> Unit,
        dateFormatter: DateFormatter,
        navigator: Navigator,
        dayStateA: MutableState<Any?>,
        dayStateB: MutableState<Any?>,
        dayStateC: MutableState<Any?>,
        dayStateD: MutableState<Any?>,
        setCollapsed: (Boolean) -> Unit,
    ) {
        val day = AppUtils.normalizeDate(calendar.date)
        scope.launch {
            if (day in selectedDates) selectedDates.removeIf { it == day } else selectedDates.add(day)
            dayStateA.value = day
            dayStateB.value = dateFormatter.format(day)
            dayStateC.value = selectedDates.size
            dayStateD.value = selectedDates.minOrNull()
            onDaySelected(calendar)
            setIsExpanded(false)
            setCollapsed(false)
        }
    }
}
