/*
 * Handles one press on a calendar day and tells a short tap from a held press. The press disables
 * dragging of the hosting bottom sheet, records the start of the day and launches a 150 ms timer.
 * If the press is still held when the timer fires, the day is added and drag selection begins. If
 * it is released first, the timer is cancelled and the day is toggled instead. Shared MutableState
 * flags pass this state to the other gesture code, and isSelecting is cleared when the press ends.
 */
package app.databasetab

import android.util.Log
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.data.preferences.AppPreferences
import app.database.DatabaseViewModel
import app.food.viewmodel.MultipleDaysDialogFragment
import app.ui.actions2.ViewUtils
import app.util.dates.startOfDay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

suspend fun SingleDaySelection(
    pressScope: PressGestureScope,
    sheetBinding: MultipleDaysDialogFragment,
    calendar: MultipleDaysCalendar,
    coroutineScope: CoroutineScope,
    selectedDates: SnapshotStateList<Date>,
    onDatesChanged: (SnapshotStateList<Date>) -> Unit,
    touchTracker: AppPreferences,
    dayPicker: DatabaseViewModel,
    pressTime: MutableState<Date?>,
    pressTimeExceeded: MutableState<Boolean>,
    isSelecting: MutableState<Boolean>,
    pressActive: MutableState<Boolean>,
    pendingDate: MutableState<Boolean>,
    pointerActivated: MutableState<Boolean>,
) {

    val behavior: BottomSheetBehavior<*>? = sheetBinding.bottomSheetBehavior
    // Dragging is turned off here and is not restored anywhere in this function.
    behavior?.isDraggable = false
    pressTime.value = calendar.date.startOfDay()

    System.out.println("onPresssss " + pressTime.value)
    // A press held past the delay switches to drag selection
    val job = coroutineScope.launch {
        delay(150)
        // The timer does nothing if pressTimeExceeded is already true when it fires.
        if (pressTimeExceeded.value != true) {
            isSelecting.value = true

            // A day that is already selected stays selected, so a held press only ever adds days.
            if (pressTime.value in selectedDates) {
                System.out.println("isPressed " + pressTime.value + " ")
            } else if (pressTime.value != null) {
                selectedDates.add(pressTime.value!!)
                Log.d(
                    "TESTING",
                    "ADDING SINGLE PRESS TIME : "+selectedDates.map { it.startOfDay() })
                pressActive.value = false
            }
            val isVibrationEnabled = touchTracker.isPhoneVibrationEnabled()
            ViewUtils.vibrate(sheetBinding, isVibrationEnabled)

            // Resetting pressTime and setting pressTimeExceeded mark that the press has become a
            // drag selection.
            pressTime.value = calendar.date.startOfDay()
            pressTimeExceeded.value = true
            pendingDate.value = false
            dayPicker.setAllowPublicFlag(false)
            Log.d("TESTING", "START DRAGGING SINGLE DAY")
        }
    }

    try {
        pressScope.awaitRelease()
    } finally {
        pressTimeExceeded.value = false
        println("CANCEL")
        // Cancelling the timer before it fires is what turns a release under 150 ms into a plain
        // tap.
        job.cancel()
    }
    System.out.println("SINLE OPTION DONE" + " pressTimeExceeded " + pressTimeExceeded.value + " pointerisActiavted " + pointerActivated.value)
    // Only a short tap toggles the day, removing it if selected and adding it otherwise, with
    // onDatesChanged called either way; the held path does not call it here.
    if (!isSelecting.value) {
        if (pressTime.value in selectedDates) {
            Log.d(
                "TESTING",
                "REMOVING SINGLE DAY - START SELECTION " + pressTime.value + " DAYS :  " + selectedDates.map { it.startOfDay() })

            // Date equality compares exact times, so this matches only entries stored at the same
            // start of day.
            selectedDates.removeIf { it == pressTime.value }
            onDatesChanged(selectedDates)

            Log.d(
                "TESTING",
                "ADDING SINGLE DAY DAYS : " + selectedDates.map { it.startOfDay() })
        } else {
            pressTime.value?.let { selectedDates.add(it) }

            onDatesChanged(selectedDates)

            Log.d(
                "TESTING",
                "ADDING SINGLE DAY DAYS : " + selectedDates.map { it.startOfDay() })

            pressActive.value = false
        }
    }

    isSelecting.value = false

}
