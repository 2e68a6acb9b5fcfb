// Material 3's date picker under the names the minifier left (package P0): R0_2(...) is
// DatePickerStateImpl's constructor as the state's Saver restores it (selected date, displayed
// month, year range, display mode as its Int value, selectable dates, locale). The implementation
// class is internal, so the state is made by the library's public DatePickerState factory with the
// same values.
package P0

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import java.util.Locale

/** DatePickerStateImpl(initialSelectedDateMillis, initialDisplayedMonthMillis, yearRange, initialDisplayMode, selectableDates, locale) */
fun R0_2(
    initialSelectedDateMillis: Long?,
    initialDisplayedMonthMillis: Long?,
    yearRange: IntRange,
    initialDisplayMode: Int,
    selectableDates: SelectableDates,
    locale: Locale,
): DatePickerState = DatePickerState(
    locale = locale,
    initialSelectedDateMillis = initialSelectedDateMillis,
    initialDisplayedMonthMillis = initialDisplayedMonthMillis,
    yearRange = yearRange,
    initialDisplayMode = if (initialDisplayMode == 1) DisplayMode.Input else DisplayMode.Picker,
    selectableDates = selectableDates,
)
