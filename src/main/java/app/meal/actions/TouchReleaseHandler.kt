/*
 * Handles a pointer event by clearing the drag-selection state once any pointer in it is released.
 * An event with no released pointer changes nothing. On a release it resets dates, flags, the
 * offset and the selection ref, starts a coroutine that restores scrolling later, and swaps the
 * points ref for a new DailyRecordList holding the same items.
 */
package app.meal.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset as ChartPoint
import androidx.compose.ui.input.pointer.PointerEvent as TouchPointList
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.layout.LayoutCoordinates as Coordinates
import app.dispatch2.DailyRecordList
import app.meal.suggestions.MealSuggestionBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.jvm.internal.Ref

// Resets the selection state as soon as any pointer has been released.
internal suspend fun touchReleaseHandler(touchList: TouchPointList, selectionRef: Ref.ObjectRef<Any?>, scope: CoroutineScope, pointsRef: Ref.ObjectRef<Any?>, startDate: MutableState<Date?>, endDate: MutableState<Date?>, anchorDate: MutableState<Date?>, isDragging: MutableState<Boolean>, pressDuration: MutableState<ChartPoint>, isTouching: MutableState<Boolean>, lastPoint: MutableState<Coordinates?>, pendingPoint: MutableState<Coordinates?>, isScrollLocked: MutableState<Boolean>, host: MealSuggestionBottomSheet, scrollEnabled: MutableState<Boolean>) {
    if (touchList.changes.any { pointerState -> pointerState.changedToUp() }) {
        System.out.println("El usuario ha dejado de tocar la pantalla2")
        startDate.value = null
        endDate.value = null
        anchorDate.value = null
        isDragging.value = false
        pressDuration.value = ChartPoint(0L)
        isTouching.value = false
        lastPoint.value = null
        selectionRef.element = null
        pendingPoint.value = null
        isScrollLocked.value = false
        // launch returns at once, so the delayed re-enable runs after this function has finished.
        scope.launch { touchScrollDelay(host, scrollEnabled) }
        // This builds a new list object rather than reusing the old one. pointsRef must hold an
        // Iterable, or the cast throws.
        var newList = DailyRecordList()
        newList.addAll((pointsRef.element as Iterable<*>).toList())
        pointsRef.element = newList
    }
}
