/*
 * Fills a lazy list with the meal calendar: one leading item, then a header item and a day-grid
 * item for each entry of the calendar map. The builder is itself the list's content block, so the
 * list calls invoke with its LazyListScope, and the items are rebuilt from calendarsState.value
 * each time that happens. The shared MutableState objects, the selection list reference and the
 * coroutine scope go unchanged to every WeekRowItem, so a tap in any week updates the same state.
 */
package app.meal.actions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import app.analytics.flags.ExerciseViewModel
import app.meal.suggestions.MealSuggestionBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Implements Function1<LazyListScope, Unit> so an instance can be passed directly wherever a
 * LazyListScope.() -> Unit content block is expected.
 */
class WeekListBuilder(
    private val backgroundColor: Color,
    private val calendarsState: MutableState<Map<String, Map<String, List<MultipleDaysCalendar>>>>,
    private val onDayClick: MealSuggestionBottomSheet,
    private val headerState: ExerciseViewModel,
    private val params: ComposeParams,
    private val selectedDatesRef: Ref.ObjectRef<SnapshotStateList<Date>>,
    private val weekState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val listState: MutableState<Boolean>,
    private val planState: MutableState<Boolean>,
    private val rangeState: MutableState<Boolean>,
    private val todayState: MutableState<Boolean>,
    private val dayStateP: MutableState<Boolean>,
    private val dayStateQ: MutableState<Boolean>,
    private val dayStateR: MutableState<Boolean>,
    private val weeks: List<String>
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        // The leading item comes before any week and takes the background colour's packed value as
        // a Long; it is added even when the calendar map is empty.
        p1.item { LazyItemContent(backgroundColor.value.toLong(), 0).invoke(this, currentComposer, 0) }

        // Items are emitted in the map's iteration order, so the order of weeks on screen follows
        // the order of the map held in calendarsState.
        calendarsState.value.forEach { (weekKey, calendarsByWeek) ->
            // Header row of the week
            p1.item {
                // Every header gets the same onDayClick and headerState and differs only by
                // weekKey.
                ComposeSlotContent(backgroundColor.value.toLong(), onDayClick, headerState, weekKey).invoke(this, currentComposer, 0)
            }

            // Day cells of the week
            p1.item {
                // calendarsByWeek is handed over next to calendarsState because WeekRowItem draws
                // its rows from the former but finds neighbouring days in
                // calendarsState.value[weekKey]; here both come from the same read of the map.
                WeekRowItem(
                    weekKey,
                    backgroundColor,
                    calendarsState,
                    calendarsByWeek,
                    params,
                    selectedDatesRef,
                    onDayClick,
                    weekState,
                    scope,
                    listState,
                    planState,
                    rangeState,
                    todayState,
                    dayStateP,
                    dayStateQ,
                    dayStateR,
                    weeks
                ).invoke(this)
            }

        }
    }
}
