package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One entry of a list of day options (CallbackDispatcher kind 5 keeps exactly one checked; the
 * entry with id 8 is cleared by a second tap).
 */
data class DayItem(val id: Int, val isChecked: Boolean)

/** The calendar's cell of a day (today's, in CalendarDayItem): the day cell of the meal plan screens. */
@Composable
fun DayItem(modifier: Modifier, date: String) = app.databasetab.DayItem(modifierParam = modifier, day = date)
