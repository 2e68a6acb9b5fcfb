/*
 * Draws the day grid for one block of weeks and decides the shape, colour, fading and tap handling
 * of each cell. For every row it walks columns 1 to 7 and places either the day at that position
 * or an empty box. For each day it works out whether the day is past, locked by an active meal
 * plan builder, and selected. How a selected day looks depends on whether its neighbouring days,
 * found by generated id among all days of the block, are selected too. Tappable cells get a
 * CalendarPointerHandler that shares the caller's state objects; past and locked cells get a
 * DisabledDayTapHandler.
 */
package app.meal.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.meal.suggestions.MealSuggestionBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.res.colorResource as themeColor
import app.util.dates.AppUtils.startOfDay as toDayDate
import dates.addDays
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Lazy list item holding one block of weeks.
 * - Draws one row of 7 day cells per entry of [calendarsByWeek].
 * - Selected days next to other selected days are drawn as joined ranges.
 * - Past days and days outside the meal plan builder are faded.
 */
class WeekRowItem(
    private val weekKey: String,
    private val backgroundColor: Color,
    private val calendarsState: MutableState<Map<String, Map<String, List<MultipleDaysCalendar>>>>,
    private val calendarsByWeek: Map<String, List<MultipleDaysCalendar>>,
    private val params: ComposeParams,
    private val selectedDatesRef: Ref.ObjectRef<SnapshotStateList<Date>>,
    private val onDayClick: MealSuggestionBottomSheet,
    private val weekState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val listState: MutableState<Boolean>,
    private val planState: MutableState<Boolean>,
    private val rangeState: MutableState<Boolean>,
    private val todayState: MutableState<Boolean>,
    private val dayStateP: MutableState<Boolean>,
    private val dayStateQ: MutableState<Boolean>,
    private val dayStateR: MutableState<Boolean>,
    private val weeks: List<String>,
) {
    /**
     * The cell choices are rebuilt on each recomposition, reading calendarsState.value and the
     * selection list, so a change to either redraws the grid.
     */
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
    ) {
        // All days of the block in one flat list, used only to find neighbours by id; if weekKey
        // is missing the list is empty, no neighbour is found and every selected day is drawn as a
        // single cell.
        val dataList = calendarsState.value[weekKey]?.values?.flatten() ?: emptyList()
        // Each cell is sized around 46dp, but in the row it takes an equal weighted share of the
        // width.
        val contentWidth = 46.dp
        val cornerRadius = 6.dp
        val borderWidth = 1.dp

        // Selected, border and range colours are read from colour resources by id through
        // colorResource.
        val selectedColor = themeColor(2131101261)
        val borderColor = themeColor(2131099915)
        val rangeColor = themeColor(2131101260)

        // A lone selected day is rounded on all corners, while range cells are rounded only on
        // their left side (start) or right side (end), or are square in the middle.
        val singleShape = RoundedCornerShape(cornerRadius)
        val rangeEndShape = RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius)
        val rangeStartShape = RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius)

        Column(
            modifier = Modifier.background(backgroundColor, RectangleShape),
        ) {
            // Each entry of calendarsByWeek becomes one row, with the entry's key unused, so rows
            // appear in map order.
            calendarsByWeek.forEach { (_, days) ->
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(backgroundColor, RectangleShape),
                ) {
                    // Built inside the Row because weight needs RowScope; weight is parent data,
                    // so where it sits in a chain does not change drawing, while alpha placed
                    // before a background fades the colour and border drawn after it.
                    val contentModifier = Modifier.widthIn(min = contentWidth).size(contentWidth)

                    val singleModifier =
                        contentModifier
                            .weight(1f)
                            .background(selectedColor, singleShape)
                            .border(borderWidth, borderColor, singleShape)
                    // Faded variants apply alpha 0.4 and are used for past days and, among range
                    // cells, for locked ones.
                    val fadedSingleModifier =
                        contentModifier
                            .alpha(0.4f)
                            .weight(1f)
                            .background(selectedColor, singleShape)
                            .border(borderWidth, borderColor, singleShape)
                    val rangeMiddleModifier = contentModifier.weight(1f).background(rangeColor, RectangleShape)
                    val fadedRangeMiddleModifier =
                        contentModifier.weight(1f).alpha(0.4f).background(rangeColor, RectangleShape)
                    val rangeEndModifier = contentModifier.weight(1f).background(rangeColor, rangeEndShape)
                    val fadedRangeEndModifier =
                        contentModifier.alpha(0.4f).weight(1f).background(rangeColor, rangeEndShape)
                    val rangeStartModifier = contentModifier.weight(1f).background(rangeColor, rangeStartShape)
                    val fadedRangeStartModifier =
                        contentModifier.alpha(0.4f).weight(1f).background(rangeColor, rangeStartShape)
                    // Unselected cells have no background or border of their own here.
                    val unselectedModifier = Modifier.size(contentWidth).widthIn(min = contentWidth).weight(1f)
                    val fadedUnselectedModifier =
                        Modifier.size(contentWidth).widthIn(min = contentWidth).weight(1f).alpha(0.4f)

                    // Day inside a range: rounded on the week's first and last column
                    fun rangeModifier(position: Int, faded: Boolean): Modifier =
                        when (position) {
                            // A run that continues onto the next row is rounded where it wraps.
                            // For example, a middle day in column 7 gets rounded right corners,
                            // and the day after it in column 1 of the following row gets rounded
                            // left corners.
                            1 -> if (faded) fadedRangeStartModifier else rangeStartModifier
                            7 -> if (faded) fadedRangeEndModifier else rangeEndModifier
                            else -> if (faded) fadedRangeMiddleModifier else rangeMiddleModifier
                        }

                    // Columns are the day positions 1 to 7; a day whose position is outside that
                    // range is never drawn, and if two days share a position the first one wins.
                    for (i in 1..7) {
                        // A column with no day falls through to the empty box below, which still
                        // takes a weighted share so the other columns stay aligned.
                        val data = days.firstOrNull { it.position == i }
                        if (data != null) {
                            if (i == data.position) {
                                // Compares the start of the day, in milliseconds, with the value
                                // returned by a_2.c().
                                val isPast =
                                    toDayDate(data.date).time <
                                        com.google.android.gms.internal.mlkit_common.a_2.c()
                                val planViewModel = params.planViewModel
                                // While building a meal plan, only the builder's dates can be picked
                                val isLocked =
                                    if (planViewModel != null && planViewModel.isMealPlanBuilderActive) {
                                        params.mealPlanBuilderViewModel
                                            ?.selectedDates
                                            ?.value
                                            ?.contains(toDayDate(data.date)) != true
                                    } else {
                                        false
                                    }
                                val date = toDayDate(data.date)
                                // Membership uses Date equality, so both the stored dates and this
                                // one are normalised to the start of the day before comparing.
                                val isSelected = selectedDatesRef.element.contains(toDayDate(date))

                                val dayModifier =
                                    if (isSelected) {
                                        // Neighbours are the days one day before and one and two
                                        // days after, turned into calendar ids and looked up in
                                        // dataList; a neighbour outside this block counts as not
                                        // selected.
                                        val previousId = MultipleDaysCalendar.generateId(addDays(-1, date))
                                        val nextId = MultipleDaysCalendar.generateId(addDays(1, date))
                                        val afterNextId = MultipleDaysCalendar.generateId(addDays(2, date))
                                        val previous = dataList.firstOrNull { it.id == previousId }
                                        val next = dataList.firstOrNull { it.id == nextId }
                                        val afterNext = dataList.firstOrNull { it.id == afterNextId }
                                        val previousSelected =
                                            previous != null &&
                                                selectedDatesRef.element.contains(toDayDate(previous.date))
                                        val nextSelected =
                                            next != null &&
                                                selectedDatesRef.element.contains(toDayDate(next.date))
                                        val afterNextSelected =
                                            afterNext != null &&
                                                selectedDatesRef.element.contains(toDayDate(afterNext.date))

                                        // For a run of selected days 10, 11 and 12: day 10 has no
                                        // previous but has next and after-next, so it is single;
                                        // day 11 has both neighbours, so it gets rangeModifier;
                                        // day 12 has a previous but no next, so it is single. Only
                                        // days with both neighbours selected get range shapes, and
                                        // past days get the faded version.
                                        if (!isLocked) {
                                            if (afterNextSelected && nextSelected && !previousSelected) {
                                                if (!isPast) singleModifier else fadedSingleModifier
                                            } else if (previousSelected || !nextSelected) {
                                                if (previousSelected && nextSelected) {
                                                    rangeModifier(i, isPast)
                                                } else if (!nextSelected && !previousSelected) {
                                                    if (isPast) fadedSingleModifier else singleModifier
                                                } else if (previousSelected && !nextSelected) {
                                                    if (isPast) fadedSingleModifier else singleModifier
                                                } else {
                                                    rangeModifier(i, isPast)
                                                }
                                            } else if (!isPast) {
                                                singleModifier
                                            } else {
                                                fadedSingleModifier
                                            }
                                        } else {
                                            // A selected day that is locked always gets a faded
                                            // range shape, whatever its neighbours.
                                            rangeModifier(i, true)
                                        }
                                    } else {
                                        // Among unselected days, only locked ones are faded here;
                                        // being past does not change this modifier.
                                        if (isLocked) fadedUnselectedModifier else unselectedModifier
                                    }

                                // Only days that are neither past nor locked get the selecting
                                // handler; all state objects are shared, so a tap in one cell is
                                // seen by every cell and week.
                                val clickModifier =
                                    if (!isPast && !isLocked) {
                                        // pointerInput restarts its handler when the key changes,
                                        // so flipping weekState gives each cell a fresh
                                        // CalendarPointerHandler.
                                        Modifier
                                            .aspectRatio(1f)
                                            .pointerInput(
                                                !weekState.value,
                                                CalendarPointerHandler(
                                                    onDayClick,
                                                    data,
                                                    scope,
                                                    selectedDatesRef,
                                                    listState as MutableState<Date?>,
                                                    planState,
                                                    rangeState,
                                                    todayState,
                                                    dayStateP as MutableState<Date?>,
                                                    dayStateQ,
                                                    weekState,
                                                ),
                                            )
                                    } else {
                                        // The constant key installs the disabled handler once and
                                        // never restarts it; disabled days pass 2 while empty
                                        // columns pass 1.
                                        Modifier
                                            .aspectRatio(1f)
                                            .pointerInput(true, DisabledDayTapHandler(onDayClick, 2))
                                    }

                                // The wrapper Row takes the column's weighted width, and
                                // aspectRatio keeps the cell square. DayPositionCallback receives
                                // dayStateR, weeks and this day each time the cell's layout
                                // coordinates change.
                                Row(
                                    modifier =
                                        clickModifier.weight(1f).onGloballyPositioned(
                                            DayPositionCallback(dayStateR, weeks, data, 0),
                                        ),
                                ) {
                                    // DayCell gets the normalised date, the selection flag and the
                                    // chosen shape modifier.
                                    DayCell(
                                        params.rechangeViewModel,
                                        toDayDate(data.date),
                                        isSelected,
                                        dayModifier,
                                        dayString = data.dayString,
                                    )
                                }
                            } else {
                                Box(
                                    modifier =
                                        Modifier
                                            .size(contentWidth)
                                            .background(backgroundColor, RectangleShape)
                                            .widthIn(min = contentWidth)
                                            .pointerInput(true, DisabledDayTapHandler(onDayClick, 1))
                                            .aspectRatio(1f),
                                ) {}
                            }
                        } else {
                            // Empty column: background only, with the disabled handler so taps
                            // there still reach onDayClick.
                            Box(
                                modifier =
                                    Modifier
                                        .size(contentWidth)
                                        .weight(1f)
                                        .background(backgroundColor, RectangleShape)
                                        .widthIn(min = contentWidth)
                                        .pointerInput(true, DisabledDayTapHandler(onDayClick, 1))
                                        .aspectRatio(1f),
                            ) {}
                        }
                    }
                }
                // A 4dp gap follows each week row.
                Spacer(Modifier.height(4.dp))
            }
            // A 25dp gap closes the whole block before the next header.
            Spacer(Modifier.height(25.dp))
        }
    }
}
