/*
 * Renders a calendar as rows of seven day cells, one row per entry in calendarWeeks, inside a lazy
 * list item. Content builds the cell modifiers once per composition. It then places each day of
 * each week by its position field, styles selected and past days, and draws a dot on days that
 * have an entry in the weight or body-measure maps. A tap on a day that is not past writes the
 * shared selectedDateState first and then calls onDateSelected. During layout, cells report their
 * sizes back through scrollOffsetState and dayPositions, which the caller owns.
 */
package app.calendar

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import components.DayItem
import app.locale.AppConfig
import dates.toLocalDate
import dates.toLocalDateTime
import app.navigation.UiHelpers
import locale.LocaleUtils.toLocale
import modifiers.noRippleClickable
import app.analytics.flags.ExerciseViewModel as BundleFactory
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * All data arrives as caller-owned state and callbacks; the class keeps nothing of its own, so
 * Content recomposes when the MutableState values it reads change.
 */
@SuppressLint("SimpleDateFormat", "NewApi")
class CalendarDayItem(private val planKey: String,
                      private val mealsState: MutableState<Map<String, Map<String, MutableList<MultipleDaysCalendar>>>>,
                      private val calendarWeeks: Map<String, MutableList<MultipleDaysCalendar>>,
                      private val selectedDateState: MutableState<Date?>,
                      private val onDateSelected: (Date) -> Unit,
                      private val scrollOffsetState: MutableState<Int>,
                      private val dayPositions: MutableList<Int>,
                      private val colors: BundleFactory,
                      private val weightsState: MutableState<LinkedHashMap<String, WeightImmutable>?>?,
                      private val bodyMeasuresState: MutableState<LinkedHashMap<String, ZalreTecImmutable>?>?) {
    /**
     * An extension on LazyItemScope, so it can only be called from inside a lazy list item; it
     * reads mealsState, selectedDateState, weightsState and bodyMeasuresState.
     */
    @Composable
    fun LazyItemScope.Content() {
        val planMeals = mealsState.value[planKey]?.values?.flatten() ?: emptyList()
        // Cells are sized to a 46 dp square with 46 dp as minimum width; cornerRadius is also
        // reused as the diameter of the data dot.
        val itemWidth = 46.dp
        val cornerRadius = 6.dp
        val borderWidth = 1.dp

        Column {
            // Weighted cell modifiers; the weight is applied to the children of the week rows
            val selectedModifier = Modifier
                .widthIn(min = itemWidth)
                .size(itemWidth)
                .weight(1f)
                .background(colorResource(id = 2131101261), RoundedCornerShape(cornerRadius))
                .border(borderWidth, colorResource(id = 2131099915), RoundedCornerShape(cornerRadius))
            // Each past variant is its base modifier plus alpha 0.4, which dims the background,
            // border and everything drawn inside the cell.
            val selectedPastModifier = Modifier
                .widthIn(min = itemWidth)
                .size(itemWidth)
                .weight(1f)
                .alpha(0.4f)
                .background(colorResource(id = 2131101261), RoundedCornerShape(cornerRadius))
                .border(borderWidth, colorResource(id = 2131099915), RoundedCornerShape(cornerRadius))
            val pastColor = colorResource(id = 2131099868)
            val filledModifier = Modifier
                .widthIn(min = itemWidth)
                .size(itemWidth)
                .weight(1f)
                .background(colorResource(id = 2131101260))
            val filledPastModifier = Modifier
                .widthIn(min = itemWidth)
                .size(itemWidth)
                .weight(1f)
                .alpha(0.4f)
                .background(colorResource(id = 2131101260))
            val endRoundedModifier = Modifier
                .widthIn(min = itemWidth)
                .size(itemWidth)
                .weight(1f)
                .background(
                    colorResource(id = 2131101260),
                    RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius)
                )
            val endRoundedPastModifier = Modifier
                .widthIn(min = itemWidth)
                .size(itemWidth)
                .alpha(0.4f)
                .weight(1f)
                .background(
                    colorResource(id = 2131101260),
                    RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius)
                )
            val startRoundedModifier = Modifier
                .widthIn(min = itemWidth)
                .size(itemWidth)
                .weight(1f)
                .background(
                    colorResource(id = 2131101260),
                    RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius)
                )
            val startRoundedPastModifier = Modifier
                .widthIn(min = itemWidth)
                .size(itemWidth)
                .alpha(0.4f)
                .weight(1f)
                .background(
                    colorResource(id = 2131101260),
                    RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius)
                )
            // Unselected days get no background or border, only size and weight.
            val defaultModifier = Modifier
                .size(itemWidth)
                .widthIn(min = itemWidth)
                .weight(1f)
            val defaultPastModifier = Modifier
                .size(itemWidth)
                .widthIn(min = itemWidth)
                .weight(1f)
                .alpha(0.4f)

            // Week rows appear in the iteration order of calendarWeeks, so the map's own ordering
            // decides the order on screen.
            calendarWeeks.forEach { (week, days) ->
                Row(
                    Modifier.fillMaxWidth(),
                ) {
                    // Always emits exactly seven slots per row, so columns line up across weeks
                    // even when a week has fewer days.
                    repeat(7) { index ->
                        val position = index + 1 // Position from 1 to 7
                        // The first day whose position matches is used; a day whose position lies
                        // outside 1 to 7 is never drawn.
                        val dayForColumn = days.find { it.position == position }
                        if (dayForColumn != null && position == dayForColumn.position) {
                            // dayIsPast below is true only when this call returns a positive
                            // number for the day's date.
                            val diffDays = com.google.android.gms.internal.mlkit_common.a_2.b(toLocalDate(dayForColumn.date))
                            val dayIsPast = diffDays > 0
                            // Both sides are reduced to LocalDate, so time of day is ignored; with
                            // no selection the left side is null and no day counts as selected.
                            val isSelected = (selectedDateState.value?.let { toLocalDate(it) } == toLocalDate(dayForColumn.date))
                            // Selection decides the style; every unselected day uses
                            // defaultModifier, past or not, and past dimming comes from the text
                            // colour instead.
                            val columnModifier = if (isSelected) {
                                if(dayIsPast) {
                                    selectedPastModifier
                                } else selectedModifier
                            } else defaultModifier

                            // The call chain binds only to the else branch, so a past day gets
                            // just the square aspect ratio and no click handler: yesterday cannot
                            // be tapped, tomorrow can.
                            val cellModifier = if(dayIsPast) Modifier.aspectRatio(1f) else Modifier
                                .aspectRatio(1f)
                                .noRippleClickable {
                                    // The shared state is written before the callback runs, so the
                                    // callback already sees the new selection.
                                    selectedDateState.value = dayForColumn.date
                                    onDateSelected(dayForColumn.date)
                                }
                            // Only unselected past days take pastColor; a selected past day keeps
                            // colors.textColor and is dimmed by its modifier's alpha.
                            val textColor = if (dayIsPast && !isSelected) {
                                pastColor
                            } else colors.textColor

                            Row(
                                modifier = cellModifier.onGloballyPositioned { coordinates ->
                                    if (dayForColumn.position == 1) {
                                        // Only first-column cells write this, and each week
                                        // overwrites it, so it ends as the height of the last
                                        // first-column cell laid out.
                                        scrollOffsetState.value = coordinates.size.height
                                    }
                                    // Each layout pass of each cell appends its width; entries are
                                    // only added here, never replaced or cleared.
                                    dayPositions.add(coordinates.size.width)
                                }
                            ) {
                                // Today's cell is drawn by DayItem with the column modifier only,
                                // so it gets no text colour from here and never shows the data
                                // dot.
                                if(UiHelpers.isToday(toLocalDate(dayForColumn.date))) {
                                    DayItem(
                                        modifier = columnModifier,
                                        date = dayForColumn.dayString,
                                    )
                                } else {
                                    // remember is keyed on the map and the day, so the lookup runs
                                    // again whenever either changes. The key is the
                                    // day, month and four-digit year joined by hyphens, and the
                                    // map keys must use the same format.
                                    val weight by remember(weightsState?.value, dayForColumn.date) {
                                        // Ищем данные по дате
                                        mutableStateOf(
                                            weightsState?.value?.get(
                                                toLocalDateTime(dayForColumn.date)
                                                    .format(DateTimeFormatter.ofPattern("dd-MM-yyyy", toLocale(AppConfig.language)))
                                            )
                                        )
                                    }
                                    // Uses the same date key format as the weight lookup; the dot
                                    // appears if either map has an entry under that key.
                                    val zalreTec by remember(bodyMeasuresState?.value, dayForColumn.date) {
                                        // Ищем данные по дате
                                        mutableStateOf(
                                            bodyMeasuresState?.value?.get(
                                                toLocalDateTime(dayForColumn.date)
                                                    .format(DateTimeFormatter.ofPattern("dd-MM-yyyy", toLocale(AppConfig.language)))
                                            )
                                        )
                                    }

                                    // This Box carries the size, background and border; the day
                                    // number and the dot are aligned inside it.
                                    Box(
                                        modifier = columnModifier
                                    ) {

                                        Text(
                                            text = dayForColumn.dayString,
                                            modifier = Modifier.align(Alignment.Center),
                                            color = textColor,
                                            fontFamily = FontFamily(Font(2131296257)),
                                            textAlign = TextAlign.End
                                        )

                                        // Marker for days with a logged weight or body measure
                                        if(weight?.value != null || zalreTec != null) {
                                            // A circle of cornerRadius diameter, 6 dp, placed
                                            // bottom centre with 5 dp padding and drawn above the
                                            // day number by its zIndex.
                                            Box(
                                                modifier = Modifier
                                                    .zIndex(5f)
                                                    .padding(bottom = 5.dp)
                                                    .align(Alignment.BottomCenter)
                                                    .size(cornerRadius)
                                                    .background(colorResource(id = 2131099815), CircleShape)
                                            ) {

                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            // When no day has this position, an empty square holds the slot; for
                            // example, a week whose days start at position 3 shows two empty cells
                            // first.
                            Box(modifier = Modifier
                                .size(itemWidth)
                                .widthIn(min = itemWidth)
                                .aspectRatio(1f)) {
                                // Пустая ячейка
                            }
                        }
                    }
                }
                // A half-dp gap separates consecutive week rows.
                Spacer(Modifier.height(0.5.dp))
            }
            // Extra space after the last week row.
            Spacer(Modifier.height(25.dp))
        }
    }
}
