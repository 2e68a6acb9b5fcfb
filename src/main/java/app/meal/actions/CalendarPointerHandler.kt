/*
 * Routes pointer input on a calendar to one of two gesture paths, chosen by which public
 * constructor built the handler. Both public constructors pass through the private one, which
 * records a kind code and stores the owner and dates as Any, so invoke casts them back according
 * to that code. Kind 0 runs tap detection whose press callback drives singleDayPressCoroutine with
 * the bottom sheet and a MultipleDaysCalendar. Kind 1 hands a ShareAsTemplateViewModel and a date
 * list to WeekSelectionAction inside a pointer-event scope. The selection list and the press, drag
 * and pointer flags are passed by reference to those helpers, which read and write them across
 * presses.
 */
package app.meal.actions

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.calendar.week.WeekSelectionAction
import app.dialog.ShareAsTemplateViewModel
import app.meal.suggestions.MealSuggestionBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import java.util.Date
import kotlin.jvm.internal.Ref

class CalendarPointerHandler : PointerInputEventHandler {

    /**
     * Set only by the public constructors: 0 for the bottom-sheet path and 1 for the view-model
     * path; invoke treats any value other than 0 as the view-model path.
     */
    val kind: Int
    /**
     * Holds a MealSuggestionBottomSheet when kind is 0 and a ShareAsTemplateViewModel otherwise;
     * the casts in invoke depend on that pairing and throw ClassCastException if it does not hold.
     */
    val owner: Any
    /**
     * A MultipleDaysCalendar when kind is 0 and a List<Date> when kind is 1, cast back inside
     * invoke.
     */
    val dates: Any
    /**
     * Kept in an ObjectRef so that each helper reaches the list through the same holder.
     */
    val selectedDates: Ref.ObjectRef<SnapshotStateList<Date>>
    val pressTime: MutableState<Date?>
    val pressTimeExceeded: MutableState<Boolean>
    val isDragActive: MutableState<Boolean>
    val isPressedState: MutableState<Boolean>
    val dragDate: MutableState<Date?>
    val scope: CoroutineScope
    val pointerActive: MutableState<Boolean>
    val pointerActivated: MutableState<Boolean>

    /**
     * Private, so kind can only be paired with matching owner and dates types through the two
     * public constructors below.
     */
    private constructor(
        kind: Int,
        owner: Any,
        dates: Any,
        selectedDates: Ref.ObjectRef<SnapshotStateList<Date>>,
        pressTime: MutableState<Date?>,
        pressTimeExceeded: MutableState<Boolean>,
        isDragActive: MutableState<Boolean>,
        isPressedState: MutableState<Boolean>,
        dragDate: MutableState<Date?>,
        scope: CoroutineScope,
        pointerActive: MutableState<Boolean>,
        pointerActivated: MutableState<Boolean>
    ) {
        this.kind = kind
        this.owner = owner
        this.dates = dates
        this.selectedDates = selectedDates
        this.pressTime = pressTime
        this.pressTimeExceeded = pressTimeExceeded
        this.isDragActive = isDragActive
        this.isPressedState = isPressedState
        this.dragDate = dragDate
        this.scope = scope
        this.pointerActive = pointerActive
        this.pointerActivated = pointerActivated
    }

    constructor(
        sheet: MealSuggestionBottomSheet,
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
    ) : this(
        0,
        sheet,
        calendar,
        selectedDates,
        pressTime,
        pressTimeExceeded,
        isDragActive,
        isPressedState,
        dragDate,
        scope,
        pointerActive,
        pointerActivated
    )

    constructor(
        viewModel: ShareAsTemplateViewModel,
        dates: List<Date>,
        selectedDates: Ref.ObjectRef<SnapshotStateList<Date>>,
        pressTime: MutableState<Date?>,
        pressTimeExceeded: MutableState<Boolean>,
        isDragActive: MutableState<Boolean>,
        isPressedState: MutableState<Boolean>,
        dragDate: MutableState<Date?>,
        scope: CoroutineScope,
        pointerActive: MutableState<Boolean>,
        pointerActivated: MutableState<Boolean>
    ) : this(
        1,
        viewModel,
        dates,
        selectedDates,
        pressTime,
        pressTimeExceeded,
        isDragActive,
        isPressedState,
        dragDate,
        scope,
        pointerActive,
        pointerActivated
    )

    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 -> {
                // Double tap and long press get STEP_4 and STEP_5, which only cast their Offset;
                // all day selection on this path happens in onPress.
                detectTapGestures(
                    onDoubleTap = ConstraintLambda.STEP_4,
                    onLongPress = ConstraintLambda.STEP_5,
                    onTap = OwnerFragmentState(owner as MealSuggestionBottomSheet, 2),
                    onPress = { chartPoint: Offset ->
                        singleDayPressCoroutine(
                            chartPoint,
                            owner as MealSuggestionBottomSheet,
                            dates as MultipleDaysCalendar,
                            scope,
                            selectedDates,
                            pressTime,
                            pressTimeExceeded,
                            isDragActive,
                            isPressedState,
                            dragDate,
                            pointerActive,
                            pointerActivated
                        )
                    }
                )
            }

            else -> {
                // WeekSelectionAction runs as the pointer-event block and receives the same shared
                // state objects that the kind 0 path uses.
                awaitPointerEventScope(
                    WeekSelectionAction(
                        owner as ShareAsTemplateViewModel,
                        dates as List<Date>,
                        selectedDates,
                        pressTime,
                        pressTimeExceeded,
                        isDragActive,
                        isPressedState,
                        dragDate,
                        scope,
                        pointerActive,
                        pointerActivated
                    )
                )
                // Keeps invoke suspended after the event block returns, so the handler only ends
                // when pointer input is cancelled.
                awaitCancellation()
            }
        }
    }
}
