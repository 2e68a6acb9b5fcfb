package app.meal.actions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import android.content.Context
import app.analytics.flags.ExerciseViewModel
import app.dispatch2.DailyRecordList
import app.meal.suggestions.MealSuggestionBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import kotlin.jvm.internal.Ref

// The meal-suggestion sheet's day calendar (DiaryContentLambda): the pieces it names that no file
// defines, written from that caller; the list, its pointer handler and the add action are the
// first commit's WeekListBuilder, PointerGestureHandler and MealDatesDialogAction.

/** The sheet's two columns: [kind] 0 the calendar above [reference] (the footer), 1 the footer at the bottom. */
class ConstrainToReference(private val reference: ConstrainedLayoutReference, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        if (kind == 0) {
            top.linkTo(parent.top)
            bottom.linkTo(reference.top)
            height = Dimension.fillToConstraints
        } else {
            bottom.linkTo(parent.bottom)
        }
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}

/** The sheet drags only while the calendar list is at its top (a reading of its two arguments). */
class ListNestedScrollConnection(private val listState: LazyListState, private val sheet: MealSuggestionBottomSheet) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        sheet.behavior?.isDraggable = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        return Offset.Zero
    }
}

/** Scrolls the calendar to the builder record's month ([scrollToMonth]). */
fun RecordMonthScrollEffect(recordYear: Int, currentYear: Int, recordMonth: Int, currentMonth: Int, listState: LazyListState): suspend CoroutineScope.() -> Unit =
    { scrollToMonth(recordYear, currentYear, recordMonth, currentMonth, listState) }

/**
 * On each scroll step: the divider shows once the list left its top, and the day cells' bounds
 * ([entries], which the cells add on each layout) keep only each day's latest bounds.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ListPositionEffect(
    entries: List<Any?>,
    listState: LazyListState,
    listCoordinates: MutableState<LayoutCoordinates?>,
    showDivider: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    showDivider.value = listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
    val cells = entries as MutableList<Pair<MultipleDaysCalendar, Rect>>
    val latest = LinkedHashMap<String, Pair<MultipleDaysCalendar, Rect>>()
    cells.forEach { latest.remove(it.first.id); latest[it.first.id] = it }
    cells.clear()
    cells.addAll(latest.values)
}

/** The list's long-press-and-drag selection ([PointerGestureHandler] over the sheet's selected dates). */
fun ListPointerInputHandler(
    sheet: MealSuggestionBottomSheet,
    entries: List<Any?>,
    selectedDates: Ref.ObjectRef<List<Date>>,
    params: ComposeParams,
    holding: MutableState<Boolean>,
    startDate: MutableState<Boolean>,
    endDate: MutableState<Boolean>,
    rangeLabel: MutableState<Boolean>,
    previousEnd: MutableState<Boolean>,
    lastAction: MutableState<Boolean>,
    deleting: MutableState<Boolean>,
    scope: CoroutineScope,
    flag: MutableState<Boolean>,
    plan: MutableState<Boolean>,
    highlight: MutableState<Boolean>,
    touchTracking: MutableState<Boolean>,
    selectionFinished: MutableState<Boolean>,
) = PointerGestureHandler(
    sheet, entries, kotlin.jvm.internal.A_2(0).apply { d = selectedDates.element }, params, holding, startDate, endDate,
    rangeLabel, previousEnd, lastAction, deleting, scope, flag, plan, highlight, touchTracking, selectionFinished,
)

/** Keeps the laid-out coordinates in [state] ([kind] 2: the calendar list's). */
class SetStateCallback(private val state: MutableState<LayoutCoordinates?>, private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        state.value = coordinates
    }
}

/** The calendar list's items: the first commit's [WeekListBuilder] over the sheet's states. */
@Suppress("UNCHECKED_CAST")
fun DiaryListContent(
    backgroundColor: Color,
    calendars: MutableState<*>,
    sheet: MealSuggestionBottomSheet,
    colors: ExerciseViewModel,
    params: ComposeParams,
    selectedDates: Ref.ObjectRef<List<Date>>,
    pointerActivated: MutableState<Boolean>,
    scope: CoroutineScope,
    pressTime: MutableState<*>,
    pressTimeExceeded: MutableState<Boolean>,
    dragActive: MutableState<Boolean>,
    pressed: MutableState<Boolean>,
    dragDate: MutableState<*>,
    pointerActive: MutableState<Boolean>,
    listCoordinates: MutableState<LayoutCoordinates?>,
    entries: List<Any?>,
): (LazyListScope) -> Unit = WeekListBuilder(
    backgroundColor,
    calendars as MutableState<Map<String, Map<String, List<MultipleDaysCalendar>>>>,
    sheet, colors, params,
    selectedDates as Ref.ObjectRef<SnapshotStateList<Date>>,
    pointerActivated, scope,
    pressTime as MutableState<Boolean>, pressTimeExceeded, dragActive, pressed,
    dragDate as MutableState<Boolean>, pointerActive,
    listCoordinates as MutableState<Boolean>,
    entries as List<String>,
)

/** The footer's button: the selected days get the sheet's items ([MealDatesDialogAction]). */
fun SelectDaysClickHandler(
    selectedDates: Ref.ObjectRef<List<Date>>,
    params: ComposeParams,
    context: Context,
    items: List<Any?>,
    isSelecting: MutableState<Boolean>,
): () -> Unit = {
    MealDatesDialogAction(
        Ref.ObjectRef<DailyRecordList>().apply { element = DailyRecordList(selectedDates.element) },
        params, context, items.filterNotNull(), isSelecting,
    ).invoke()
}

/**
 * One of the sheet's remembered states, typed as DiaryContentLambda takes them all (Boolean); the
 * handlers it reaches keep dates, offsets and flags in them, starting from [initial].
 */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
fun rememberSheetState(initial: Any?): MutableState<Boolean> =
    androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(initial) } as MutableState<Boolean>
