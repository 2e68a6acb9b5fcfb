package planner

import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import prefs.SharedPreferencesItem

/**
 * The day last selected in the plan, kept in the preferences so the plan opens on it again.
 * [selectedDay] starts with the stored day (null when none was stored).
 */
class SelectedDayUseCase(private val preferences: SharedPreferencesItem) {

    private val _selectedDay = MutableStateFlow(
        preferences.sharedPreferences.getLong(KEY, -1L).takeIf { it >= 0 }?.let { Date(it) }
    )
    val selectedDay: StateFlow<Date?> = _selectedDay.asStateFlow()

    operator fun invoke(date: Date) {
        preferences.sharedPreferences.edit().putLong(KEY, date.time).apply()
        _selectedDay.value = date
    }

    companion object {
        private const val KEY = "LAST_SELECTED_DATE_IN_PLAN"
    }
}
