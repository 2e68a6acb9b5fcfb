/*
 * Waits 150 ms; if the first flag is still false, it marks the press as held, adds the pressed
 * date to the selection when absent, records the calendar's day as both the press and drag date,
 * and raises the drag flag.
 */
package app.meal.actions

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.util.dates.startOfDay
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import kotlinx.coroutines.delay
import java.util.Date
import kotlin.jvm.internal.Ref

suspend fun singleDayDragStart(
    selectedDates: Ref.ObjectRef<SnapshotStateList<Date>>,
    calendar: MultipleDaysCalendar,
    isDragging: MutableState<Boolean>,
    isPressed: MutableState<Boolean>,
    pressTime: MutableState<Date?>,
    pressTimeExceeded: MutableState<Boolean>,
    dragDate: MutableState<Date?>,
    isDragActive: MutableState<Boolean>
) {
    // The caller cancels this coroutine on release, so the delay acts as the hold threshold; a
    // release within 150 ms means nothing below runs.
    delay(150)


    if (!isDragging.value) {
        // Still held after the delay: start dragging from the pressed day
        isPressed.value = true
        if(selectedDates.element.contains(pressTime.value)){
            println("isPressed ${pressTime.value} ")
        }
        else {
            pressTime.value?.let {
                selectedDates.element.add(
                    it
                )
                Log.d("TESTING","ADDING SINGLE PRESS TIME : ${selectedDates.element.map { it.startOfDay() }}")
                pressTimeExceeded.value=false
            }
        }
        // Runs in both branches, including when pressTime was null.
        pressTime.value =
            calendar.date.startOfDay()

        dragDate.value = calendar.date.startOfDay()
        isDragging.value = true
        isDragActive.value = false
                Log.d("TESTING","START DRAGGING SINGLE DAY")
    }
}
