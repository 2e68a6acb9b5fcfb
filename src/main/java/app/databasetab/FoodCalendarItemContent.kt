package app.databasetab

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar

import dates.DateUtils.isToday

import formatting.DateFormatter

import kotlinx.coroutines.CoroutineScope

import mealplan.MealPlanViewModel

import modifiers.clickableIfEnabled

import navigation.Navigator

import theme.AppColors

import user.UserSettings

import app.util.dates.AppUtils.addDays
import app.util.dates.AppUtils.normalizeDate

import viewmodel.CalendarViewModel

import java.util.Date

/**
 * Composable body for one lazy-list item showing a week. Each entry of calendarsByWeek becomes a
 * row of seven day cells, matched to columns by position 1..7.
 */
class FoodCalendarItemContent(
    val weekKey: String,
    val mealPlanState: MutableState<Map<String, Map<String, List<MultipleDaysCalendar>>>>,
    val calendarsByWeek: Map<String, List<MultipleDaysCalendar>>,
    val selectedDates: SnapshotStateList<Date>,
    val settings: UserSettings?,
    val viewModel: MealPlanViewModel?,
    val collapsedState: MutableState<Boolean>,
    val dayActions: CalendarViewModel,
    val scope: CoroutineScope,
    val onDaySelected: (MultipleDaysCalendar) -> Unit,
    val expandedState: MutableState<Boolean>,
    val dateFormatter: DateFormatter,
    val navigator: Navigator,
    val dayStateA: MutableState<Any?>,
    val dayStateB: MutableState<Any?>,
    val dayStateC: MutableState<Any?>,
    val dayStateD: MutableState<Any?>,
    val selectedDayState: MutableState<Any?>,
    val meals: List<Any?>,
    val colors: AppColors,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, flags: Int) {
        // Standard Compose skip check: when the changed bits report no new inputs and the composer
        // may skip, the previous output is kept and nothing below runs.
        if (((flags and 0x51) == 0x10) && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            // A week key missing from mealPlanState gives an empty list, so every neighbour lookup
            // below finds nothing and selected days draw with the single-selected shape.
            val weekData = mealPlanState.value[weekKey]
            val mealPlanList = weekData
                ?.flatMap { it.value }
                ?: emptyList()

            Column(
                modifier = Modifier,
            ) {
                // One row per entry, each followed by a 0.5 dp spacer. The map key is not used
                // when drawing the row.
                calendarsByWeek.forEach { (mealId, mealCalendars) ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Cells are 46 dp squares with 6 dp corners and a 1 dp border on the
                        // single-selected shape.
                        val cellSize = 46.dp
                        val cellCorner = 6.dp
                        val cellBorder = 1.dp
                        // Every cell variant carries weight(1f, true), so the seven cells share
                        // the row width equally. The past variants add 0.4 alpha to the same
                        // shape.
                        val singleSelected =
                            Modifier
                                .widthIn(min = cellSize)
                                .size(cellSize)
                                .weight(1f, true)
                                .background(colorResource(2131101261), RoundedCornerShape(cellCorner))
                                .border(cellBorder, colorResource(2131099915), RoundedCornerShape(cellCorner))
                        val singleSelectedPast =
                            Modifier
                                .widthIn(min = cellSize)
                                .size(cellSize)
                                .weight(1f, true)
                                .alpha(0.4f)
                                .background(colorResource(2131101261), RoundedCornerShape(cellCorner))
                                .border(cellBorder, colorResource(2131099915), RoundedCornerShape(cellCorner))
                        // Used only for past days that are not selected.
                        val pastUnselectedTextColor = colorResource(2131099868)
                        // Range shapes have no border and round only their outer corners, so
                        // adjacent selected days read as one band.
                        val rangeMiddle =
                            Modifier
                                .widthIn(min = cellSize)
                                .size(cellSize)
                                .weight(1f, true)
                                .background(colorResource(2131101260), RectangleShape)
                        val rangeMiddlePast =
                            Modifier
                                .widthIn(min = cellSize)
                                .size(cellSize)
                                .weight(1f, true)
                                .alpha(0.4f)
                                .background(colorResource(2131101260), RectangleShape)
                        val rangeEnd =
                            Modifier
                                .widthIn(min = cellSize)
                                .size(cellSize)
                                .weight(1f, true)
                                .background(
                                    colorResource(2131101260),
                                    RoundedCornerShape(topEnd = cellCorner, bottomEnd = cellCorner),
                                )
                        val rangeEndPast =
                            Modifier
                                .widthIn(min = cellSize)
                                .size(cellSize)
                                .alpha(0.4f)
                                .weight(1f, true)
                                .background(
                                    colorResource(2131101260),
                                    RoundedCornerShape(topEnd = cellCorner, bottomEnd = cellCorner),
                                )
                        val rangeStart =
                            Modifier
                                .widthIn(min = cellSize)
                                .size(cellSize)
                                .weight(1f, true)
                                .background(
                                    colorResource(2131101260),
                                    RoundedCornerShape(topStart = cellCorner, bottomStart = cellCorner),
                                )
                        val rangeStartPast =
                            Modifier
                                .widthIn(min = cellSize)
                                .size(cellSize)
                                .alpha(0.4f)
                                .weight(1f, true)
                                .background(
                                    colorResource(2131101260),
                                    RoundedCornerShape(topStart = cellCorner, bottomStart = cellCorner),
                                )
                        // The unselected cell has no background. The disabled variant only adds
                        // 0.4 alpha.
                        val unselected =
                            Modifier
                                .size(cellSize)
                                .widthIn(min = cellSize)
                                .weight(1f, true)
                        val unselectedDisabled =
                            Modifier
                                .size(cellSize)
                                .widthIn(min = cellSize)
                                .weight(1f, true)
                                .alpha(0.4f)

                        // Positions without a calendar get an empty square Box, so later days stay
                        // in their own column.
                        for (pos in 1..7) {
                            val calendar = mealCalendars.find { it.position == pos }
                            if (calendar != null && pos == calendar.position) {
                                // A day counts as past when its normalized time is below the value
                                // of a_2.c().
                                val isPastDay = normalizeDate(calendar.date)
                                    .time < com.google.android.gms.internal.mlkit_common.a_2
                                    .c()
                                val originalCalendar =
                                    normalizeDate(calendar.date)
                                val date = normalizeDate(originalCalendar)
                                val isSelected = selectedDates.contains(date)
                                // With limitToAvailableDates on, a day counts as unavailable
                                // unless availableDates contains it. That includes the case where
                                // viewModel or availableDates is null.
                                val isCreatePlanVisible =
                                    settings?.limitToAvailableDates == true && viewModel?.availableDates?.value?.contains(
                                        normalizeDate(calendar.date),
                                    ) != true
                                val cellModifier =
                                    if (isSelected) {
                                        // Lógica para manejar los días seleccionados y sus vecinos
                                        val prevDate = addDays(-1, originalCalendar)
                                        val nextDate = addDays(1, originalCalendar)
                                        val nextNextDate = addDays(2, originalCalendar)

                                        val prevId = MultipleDaysCalendar.generateId(prevDate)
                                        val nextId = MultipleDaysCalendar.generateId(nextDate)
                                        val nextNextId = MultipleDaysCalendar.generateId(nextNextDate)

                                        val unit1 =
                                            mealPlanList.find {
                                                it.id == prevId
                                            }
                                        val unit2 =
                                            mealPlanList.find {
                                                it.id == nextId
                                            }
                                        val nextNextTemp =
                                            mealPlanList.find {
                                                it.id == nextNextId
                                            }

                                        val isUnit1Selected: Boolean =
                                            unit1?.let {
                                                selectedDates.contains(normalizeDate(it.date))
                                            } ?: false
                                        val isUnit2Selected: Boolean =
                                            unit2?.let {
                                                selectedDates.contains(normalizeDate(it.date))
                                            } ?: false
                                        val isNextNextSelected: Boolean =
                                            nextNextTemp?.let {
                                                selectedDates.contains(normalizeDate(it.date))
                                            } ?: false

                                        // Net effect of the branches: a range shape is used only
                                        // when both the previous and next day are selected. Every
                                        // other case, including the first and last day of a run,
                                        // uses the single-selected shape. Example: Mon, Tue and
                                        // Wed selected gives single, middle, single.
                                        if (isNextNextSelected && isUnit2Selected && !isUnit1Selected) {
                                            if (isPastDay) singleSelectedPast else singleSelected
                                        } else if (isUnit1Selected || !isUnit2Selected) {
                                            if (isUnit1Selected && isUnit2Selected) {
                                                // A run that crosses a week boundary is rounded on
                                                // the outer side at position 1 and position 7, so
                                                // the band closes at the row edge.
                                                when (pos) {
                                                    1 -> {
                                                        if (isPastDay) rangeStartPast else rangeStart
                                                    }

                                                    7 -> {
                                                        if (isPastDay) rangeEndPast else rangeEnd
                                                    }

                                                    else -> {
                                                        if (isPastDay) rangeMiddlePast else rangeMiddle
                                                    }
                                                }
                                            } else if (!isUnit2Selected && !isUnit1Selected) {
                                                if (isPastDay) singleSelectedPast else singleSelected
                                            } else if (isUnit1Selected && !isUnit2Selected) {
                                                if (isPastDay) singleSelectedPast else singleSelected
                                            } else {
                                                when (pos) {
                                                    1 -> {
                                                        if (isPastDay) rangeStartPast else rangeStart
                                                    }

                                                    7 -> {
                                                        if (isPastDay) rangeEndPast else rangeEnd
                                                    }

                                                    else -> {
                                                        if (isPastDay) rangeMiddlePast else rangeMiddle
                                                    }
                                                }
                                            }
                                        } else {
                                            if (isPastDay) singleSelectedPast else singleSelected
                                        }
                                    } else if (isCreatePlanVisible) {
                                        unselectedDisabled
                                    } else {
                                        unselected
                                    }

                                // Clicks are attached only to days that are neither past nor
                                // unavailable. Even then they are ignored while collapsedState is
                                // true.
                                val itemModifier =
                                    if (!isPastDay && !isCreatePlanVisible) {
                                        Modifier
                                            .aspectRatio(1f)
                                            .clickableIfEnabled(
                                                enabled = !collapsedState.value,
                                                onClick = {
                                                    dayActions.foodCalendarOnClickDayOld(
                                                        calendar = calendar,
                                                        scope = scope,
                                                        selectedDates = selectedDates,
                                                        onDaySelected = onDaySelected,
                                                        setIsExpanded = { newValue -> expandedState.value = newValue },
                                                        dateFormatter = dateFormatter,
                                                        navigator = navigator,
                                                        dayStateA = dayStateA,
                                                        dayStateB = dayStateB,
                                                        dayStateC = dayStateC,
                                                        dayStateD = dayStateD,
                                                        setCollapsed = { newValue -> collapsedState.value = newValue },
                                                    )
                                                },
                                            )
                                    } else {
                                        Modifier.aspectRatio(1f)
                                    }

                                // Only past, unselected days use pastUnselectedTextColor. Every
                                // other day uses dayTextColor.
                                val textColor =
                                    if (isPastDay &&
                                        !isSelected
                                    ) {
                                        pastUnselectedTextColor
                                    } else if (isPastDay && isSelected) {
                                        colors.dayTextColor()
                                    } else {
                                        colors.dayTextColor()
                                    }

                                Row(
                                    modifier =
                                        itemModifier.onGloballyPositioned { coordinates ->
                                            if (calendar in meals) {
                                                selectedDayState.value = coordinates.positionInRoot()
                                            }
                                        },
                                ) {
                                    // Today is drawn by HighlightedDayCell with the same
                                    // cellModifier, so selection shapes still apply to it.
                                    if (!isToday(normalizeDate(calendar.date))) {
                                        Column(
                                            modifier = cellModifier,
                                            verticalArrangement = Arrangement.Center,
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                        ) {
                                            Text(
                                                text = calendar.dayString,
                                                modifier = Modifier,
                                                color = textColor,
                                                textAlign = TextAlign.End,
                                            )
                                        }
                                    } else {
                                        HighlightedDayCell(
                                            cellModifier,
                                            calendar.dayString,
                                        )
                                    }
                                }
                            } else {
                                // Same footprint as a day cell, so the row keeps seven columns
                                // aligned.
                                Box(
                                    modifier =
                                        Modifier
                                            .size(cellSize)
                                            .widthIn(min = cellSize)
                                            .aspectRatio(1f),
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(0.5.dp))
                }
                // Extra bottom space after the last row.
                Spacer(modifier = Modifier.height(25.dp))
            }
        }
    }
}
