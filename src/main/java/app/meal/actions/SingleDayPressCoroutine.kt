/*
 * Handles one press on a calendar day by locking the bottom sheet's dragging, starting a delayed
 * hold check in the given scope and then waiting for release. A release within 150 ms cancels that
 * check and toggles the day in the selection. A longer hold lets the check add the day and set
 * isDragActive, which skips the toggle.
 */
package app.meal.actions

import android.util.Log
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import app.meal.suggestions.MealSuggestionBottomSheet
import app.util.dates.startOfDay
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.jvm.internal.Ref

suspend fun PressGestureScope.singleDayPressCoroutine(
    point: Offset,
    sheet:MealSuggestionBottomSheet,
    calendar: MultipleDaysCalendar,
    scope: CoroutineScope,
    selectedDates: Ref.ObjectRef<SnapshotStateList<Date>>,
    pressTime: MutableState<Date?>,
    pressTimeExceeded: MutableState<Boolean>,
    isDragActive: MutableState<Boolean>,
    isPressedState: MutableState<Boolean>,
    dragDate: MutableState<Date?>,
    pointerActive: MutableState<Boolean>,
    pointerActivated: MutableState<Boolean>
) {
    val bottomSheet = sheet
    val behavior = bottomSheet.behavior
    behavior?.isDraggable = false

    val selectedDate = calendar.date.startOfDay()

    pressTime.value = selectedDate
    println("onPresssss ${pressTime.value}")

    // Arguments bind by position: this pressTimeExceeded becomes isDragging, isDragActive becomes
    // isPressed, isPressedState becomes pressTimeExceeded and pointerActive becomes isDragActive.
    val job = scope.launch {
        singleDayDragStart(selectedDates,calendar, pressTimeExceeded, isDragActive, pressTime, isPressedState, dragDate, pointerActive)
    }

    try {
        tryAwaitRelease()
    }finally {
        pressTimeExceeded.value=false
        println("CANCEL")
        pointerActive.value = true
        job.cancel()
        bottomSheet.behavior?.isDraggable = true
    }

    println("SINLE OPTION DONE pressTimeExceeded ${pressTimeExceeded.value} pointerisActiavted ${pointerActivated.value}")

    // Example: a 100 ms tap on an unselected day never sets isDragActive, so the day is added, and
    // a second tap removes it.
    if (!isDragActive.value) {
        if (selectedDates.element.contains(pressTime.value)) {
            Log.d("TESTING","REMOVING SINGLE DAY - START SELECTION ${pressTime.value} DAYS :  ${selectedDates.element.map { it.startOfDay() }}")
            // Removal matches by startOfDay value, while the check above used plain equality.
            selectedDates.element.removeIf { it.startOfDay()==pressTime.value }
            Log.d("TESTING","ADDING SINGLE DAY DAYS : ${selectedDates.element.map { it.startOfDay() }}")

        } else {
            pressTime.value?.let {
                selectedDates.element.add(
                    it
                )
            }
            Log.d("TESTING","ADDING SINGLE DAY DAYS : ${selectedDates.element.map { it.startOfDay() }}")
            isPressedState.value = false

        }


    }
    isDragActive.value = false
}
