/*
 * Adapts a set of snapshot states and a coroutine scope into a pointer input handler for calendar
 * selection. Each time the pointer input coroutine runs invoke, it builds a
 * CalendarSelectionHandler from the stored values and casts each value to the type that handler
 * expects. It passes the handler's onTouch to awaitPointerEventScope and then suspends until
 * cancelled. This class itself reads and writes no state.
 */
package app.meal.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.meal.suggestions.MealSuggestionBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import androidx.compose.ui.geometry.Rect
import java.util.Date
import kotlinx.coroutines.awaitCancellation

/**
 * The casts in invoke do not check type arguments; only List, SnapshotStateList and MutableState
 * are checked at runtime. A state holding the wrong value type therefore fails later, at the point
 * where the value is read.
 */
@Suppress("UNCHECKED_CAST")
class PointerGestureHandler(
    calendarState: MealSuggestionBottomSheet,
    days: List<*>,
    selectedDay: kotlin.jvm.internal.A_2,
    params: ComposeParams,
    pressedState: MutableState<*>,
    hoverState: MutableState<*>,
    focusState: MutableState<*>,
    selectedState: MutableState<*>,
    draggedState: MutableState<*>,
    startOffsetState: MutableState<*>,
    endOffsetState: MutableState<*>,
    dragScope: kotlinx.coroutines.CoroutineScope,
    anchorState: MutableState<*>,
    widthState: MutableState<*>,
    heightState: MutableState<*>,
    scrollState: MutableState<*>,
    visibleState: MutableState<*>
) : PointerInputEventHandler {

    /**
     * The constructor values are stored as the same references, so the MutableState objects are
     * shared with the caller, and writes made through CalendarSelectionHandler are visible to it.
     */
    val calendar: MealSuggestionBottomSheet                 = calendarState
    val days: List<*>                                       = days
    val selectedDay: kotlin.jvm.internal.A_2                = selectedDay
    val params: ComposeParams                               = params

    /**
     * These property names do not match the roles they fill in invoke, where the named arguments
     * fix the pairing. For example, hoverState becomes startDateState and startOffsetState becomes
     * lastAction.
     */
    val pressedState: MutableState<*>                            = pressedState
    val hoverState: MutableState<*>                              = hoverState
    val focusState: MutableState<*>                              = focusState
    val selectedState: MutableState<*>                           = selectedState
    val draggedState: MutableState<*>                            = draggedState
    val startOffsetState: MutableState<*>                        = startOffsetState
    val endOffsetState: MutableState<*>                          = endOffsetState

    val dragScope: kotlinx.coroutines.CoroutineScope                                   = dragScope
    val anchorState: MutableState<*>                             = anchorState

    val widthState: MutableState<*>                              = widthState
    val heightState: MutableState<*>                             = heightState
    val scrollState: MutableState<*>                             = scrollState
    val visibleState: MutableState<*>                            = visibleState

    override suspend fun PointerInputScope.invoke() {
        // A new CalendarSelectionHandler is built on each invoke call. selectedDay.d must be a
        // SnapshotStateList or this cast throws ClassCastException. awaitPointerEventScope returns
        // once the onTouch block completes.
        awaitPointerEventScope(
            CalendarSelectionHandler(
                bottomSheet             = calendar,
                dayEntries              = days as List<Pair<MultipleDaysCalendar, Rect>>,
                selectedDates           = selectedDay.d as SnapshotStateList<Date>,
                params                  = params,

                holdingState            = pressedState as MutableState<Boolean>,
                startDateState          = hoverState as MutableState<Date?>,
                endDateState            = focusState as MutableState<Date?>,
                rangeLabelState         = selectedState as MutableState<Offset>,
                previousEndState        = draggedState as MutableState<Date?>,

                lastAction              = startOffsetState as MutableState<Boolean>,
                deletingState           = endOffsetState as MutableState<Boolean>,
                coroutineScope          = dragScope,

                flagState               = anchorState as MutableState<Boolean>,

                planState               = widthState as MutableState<Any?>,
                highlightState          = heightState as MutableState<Any?>,
                touchTrackingState      = scrollState,
                selectionFinishedState  = visibleState,
            ).onTouch
        )

        // The handler stays suspended until the pointer input is cancelled.
        awaitCancellation()
    }

}
