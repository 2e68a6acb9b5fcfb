package app.meal.actions

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import app.meal.suggestions.MealSuggestionBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar

// The two handlers of the meal-suggestions calendar's cells that WeekRowItem names
// and nothing else tells about; written from that caller in their plainest form (readings).

/**
 * The pointer handler of a cell that can't be picked ([kind] 1 a blank cell, 2 a past day or a day
 * outside the meal plan builder): it takes the taps, so they don't reach the list or the sheet
 * under it, and does nothing with them.
 */
class DisabledDayTapHandler(
    private val sheet: MealSuggestionBottomSheet,
    private val kind: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { }
    }
}

/**
 * Told where a day cell ([day]) of the week rows ([weeks]) was laid out, with the row's flag
 * [state] ([kind] 0): nothing in the tree reads a cell's position, so it keeps nothing.
 */
class DayPositionCallback(
    private val state: MutableState<Boolean>,
    private val weeks: List<String>,
    private val day: MultipleDaysCalendar,
    private val kind: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
    }
}
