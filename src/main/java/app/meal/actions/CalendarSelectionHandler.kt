/*
 * Turns a press-and-drag over a grid of calendar day cells into changes to a shared list of
 * selected dates. The onTouch pointer loop maps each touch position to the day whose rectangle
 * contains it and stores it as the current day in startDateState. It then compares that day with
 * an anchor day held in endDateState and adds or removes the days between them, depending on which
 * neighbours of the current day are already selected. All progress lives in the MutableState
 * objects handed to the constructor, so composables observing them see every step. The caller must
 * set holdingState to true and give startDateState or endDateState a value before the loop starts.
 * The loop ends when no pressed pointer event arrives within 500 ms; it then clears the drag
 * state, re-enables bottom sheet dragging and removes duplicate dates.
 */
package app.meal.actions

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import app.meal.suggestions.MealSuggestionBottomSheet
import app.util.dates.AppUtils as DateUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own beyond the constructor arguments. startDateState is the day under the
 * finger, endDateState the anchor the range is measured from, and previousEndState the day touched
 * before the current one. selectedDates is the list being edited; it is a var because the release
 * handling swaps in a new list.
 */
internal class CalendarSelectionHandler(
    private val bottomSheet: MealSuggestionBottomSheet,
    private val dayEntries: List<Pair<MultipleDaysCalendar, Rect>>,
    var selectedDates: SnapshotStateList<Date>,
    private val params: ComposeParams,
    private val holdingState: MutableState<Boolean>,
    private val startDateState: MutableState<Date?>,
    private val endDateState: MutableState<Date?>,
    private val rangeLabelState: MutableState<Offset>,
    private val previousEndState: MutableState<Date?>,
    private val lastAction: MutableState<Boolean>,
    private val deletingState: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val flagState: MutableState<Boolean>,
    private val planState: MutableState<Any?>,
    private val highlightState: MutableState<Any?>,
    private val touchTrackingState: MutableState<*>,
    private val selectionFinishedState: MutableState<*>,
) {

    /**
     * Runs as a suspending pointer handler with AwaitPointerEventScope as receiver. Bottom sheet
     * dragging is switched off first so the sheet does not move while the finger sweeps across
     * days.
     */
    val onTouch: suspend AwaitPointerEventScope.() -> Unit = {
        var lastTouchedOffset: Offset? = null
        var pendingEvent: PointerEvent? = null
        bottomSheet.behavior?.isDraggable = false

        while (holdingState.value) {
            // An event already read by the timeout wait below is processed here first, so the
            // event that proved the finger was still down is not lost.
            val event = pendingEvent ?: awaitPointerEvent(PointerEventPass.Final)
            pendingEvent = null
            // Only the first pointer change is used, so extra fingers are ignored.
            val position = event.changes.first().position

            // Gives -1 when the touch lies outside every day cell, and then nothing changes for
            // this event.
            val embededListIndex: Int =
                dayEntries.indexOfFirst { it.second.contains(position) }
            // The label lets each return@selection skip the rest of this event while the while
            // loop keeps running.
            if (embededListIndex != -1) run selection@{
                val date: Date = DateUtils.startOfDay(dayEntries[embededListIndex].first.date)
                // Only used for logging, but the !! throws when both startDateState and
                // endDateState are null.
                val dateToCompare: Date = startDateState.value ?: endDateState.value!!

                val daysDifference = DateUtils.daysBetween(
                    date, startDateState.value ?: Date()
                )
                // Days whose time is below the value returned by a_2.c() are never applied.
                val dateSmallerThanToday: Boolean =
                    date.time < com.google.android.gms.internal.mlkit_common.a_2.c()
                println("newSelection $date daysDiff $daysDifference dateToCompare $dateToCompare")
                // A daysBetween result below 1 between the touched day and the current day (or a
                // new Date when there is none) skips the update.
                if (daysDifference >= 1 && !dateSmallerThanToday) {
                    rangeLabelState.value = position
                    lastTouchedOffset = position
                    println("newEndSelection2 $date")
                    // The previous current day is saved before being overwritten. On the first
                    // move it is null, which gives daysBetween 1.
                    previousEndState.value = startDateState.value
                    startDateState.value = date
                    // Used only in the log line below.
                    val daysBetween: Int =
                        if (previousEndState.value == null)
                            1
                        else
                            DateUtils.daysBetween(
                                DateUtils.startOfDay(startDateState.value!!),
                                DateUtils.startOfDay(previousEndState.value!!)
                            )
                    // Neighbour flags: whether one and two days before and after the current day
                    // are in selectedDates. contains relies on Date equality, so stored dates must
                    // carry exactly the same time value to match.
                    val before: Boolean =
                        selectedDates.contains(
                            DateUtils.addWeekDays(
                                -1,
                                startDateState.value!!
                            )
                        )
                    val beforeBefore: Boolean =
                        selectedDates.contains(
                            DateUtils.addWeekDays(
                                -2,
                                startDateState.value!!
                            )
                        )
                    val after: Boolean =
                        selectedDates.contains(
                            DateUtils.addWeekDays(
                                1, startDateState.value!!
                            )
                        )
                    val afterAfter: Boolean =
                        selectedDates.contains(
                            DateUtils.addWeekDays(
                                2, startDateState.value!!
                            )
                        )
                    val startAndEndSelected: Boolean =
                        selectedDates.contains(startDateState.value) &&
                                selectedDates.contains(endDateState.value)
                    // The !! requires planViewModel to be set whenever a drag reaches a new day.
                    val viewIsOpen = params.planViewModel!!.isMealPlanBuilderMode

                    val lastActionValue = lastAction.value
                    val startSelection = endDateState.value
                    val endSelectoin = startDateState.value
                    val selectedDats = selectedDates.map {
                        DateUtils.startOfDay(it)
                    }
                    println(
                        "lastAction $lastActionValue startSelection $startSelection endSelectoin $endSelectoin isDiff $daysBetween selectedDats $selectedDats"
                    )
                    // Join: the current day is selected but isolated on both sides, so the whole
                    // range from the anchor to it is added. For example, with the anchor on Monday
                    // and a selected Thursday whose Wednesday and Friday are free, the range from
                    // Monday to Thursday is added. addAll can add duplicates; they are removed on
                    // release.
                    if (!before && !after && selectedDates.contains(
                            startDateState.value
                        )
                    ) {
                        Log.d("TESTING", "Join")
                        var dateList: List<Date> = DateUtils.getDateRangeStartOfDay(
                            endDateState.value!!, startDateState.value!!
                        )
                        // Only keep the days that the meal plan builder offers
                        if (viewIsOpen && params.mealPlanBuilderViewModel != null) {
                            // When the builder view is open, only days in dateList stay. dateList
                            // must be non-null here or this throws.
                            dateList = dateList.filter {
                                params.mealPlanBuilderViewModel?.dateList!!.value
                                    .contains(DateUtils.startOfDay(it))
                            }
                        }
                        selectedDates.addAll(dateList)
                        lastAction.value = true
                    } else if (!afterAfter && !after && before && beforeBefore && selectedDates.contains(
                            startDateState.value
                        )
                    ) {
                        Log.d("TESTING", "Join6")
                        var dateList: List<Date> = DateUtils.getDateRangeStartOfDay(
                            endDateState.value!!, startDateState.value!!
                        )
                        if (viewIsOpen && params.mealPlanBuilderViewModel != null) {
                            dateList = dateList.filter {
                                params.mealPlanBuilderViewModel?.dateList!!.value
                                    .contains(DateUtils.startOfDay(it))
                            }
                        }
                        selectedDates.addAll(dateList)
                    } else {
                        // The current day ends a run on its earlier side while the anchor is
                        // later. Every selected date later than the anchor is removed, and this
                        // event stops there.
                        if (before && !after && selectedDates.contains(startDateState.value) &&
                            DateUtils.startOfDay(endDateState.value!!) > DateUtils.startOfDay(startDateState.value!!)
                        ) {
                            Log.d("TESTING", "HOLDING TODAY")
                            // Compares raw Date values, not start-of-day values.
                            selectedDates.removeIf { it > endDateState.value!! }
                            return@selection
                        }
                        // Same neighbour pattern without the later anchor: this case only logs,
                        // and the whole else-if chain is passed over.
                        if (before && !after && selectedDates.contains(
                                startDateState.value
                            )
                        ) {
                            Log.d("TESTING", "Join3")
                        } else if (!beforeBefore && !before && after && afterAfter && selectedDates.contains(
                                startDateState.value
                            )
                        ) {
                            Log.d("TESTING", "Join5")
                            var dateList: List<Date> = DateUtils.getDateRangeStartOfDay(
                                endDateState.value!!, startDateState.value!!
                            )
                            if (viewIsOpen && params.mealPlanBuilderViewModel != null) {
                                dateList = dateList.filter {
                                    params.mealPlanBuilderViewModel?.dateList!!.value
                                        .contains(DateUtils.startOfDay(it))
                                }
                            }
                            selectedDates.addAll(dateList)
                        } else {
                            // Mirror of the case above. With the anchor earlier than the current
                            // day, every selected date before the anchor is removed.
                            if (!before && after && selectedDates.contains(startDateState.value) &&
                                DateUtils.startOfDay(endDateState.value!!) < DateUtils.startOfDay(startDateState.value!!)
                            ) {
                                Log.d("TESTING", "Join4")
                                selectedDates.removeIf { it < endDateState.value!! }
                                return@selection
                            }
                            // Shrinking: both the anchor and the current day are selected and
                            // differ, so the days strictly past the current day toward the anchor
                            // are removed. For example, with the anchor on Friday and the current
                            // day on Tuesday, firstDay is Wednesday, the range from Wednesday to
                            // Friday is removed, and Tuesday becomes the new anchor.
                            if (startAndEndSelected && startDateState.value != endDateState.value) {
                                Log.d("TESTING", "DELETING DAYS")
                                val firstDay: Date =
                                    if (endDateState.value!! > startDateState.value!!)
                                        DateUtils.addWeekDays(
                                            1, startDateState.value!!
                                        )
                                    else
                                        DateUtils.addWeekDays(
                                            -1, startDateState.value!!
                                        )
                                var daysToRemove: List<Date> =
                                    DateUtils.getDateRangeStartOfDay(firstDay, endDateState.value!!)
                                if (viewIsOpen && params.mealPlanBuilderViewModel != null) {
                                    daysToRemove = daysToRemove.filter {
                                        params.mealPlanBuilderViewModel?.dateList!!.value
                                            .contains(DateUtils.startOfDay(it))
                                    }
                                }
                                // Matching uses Date equality against the computed range.
                                selectedDates.removeIf { daysToRemove.contains(it) }
                                endDateState.value = startDateState.value
                                lastAction.value = false
                            } else {
                                // Days are only added when the anchor is selected and the current day
                                // is not, or when both fall on the same day
                                if (!(selectedDates.contains(endDateState.value) &&
                                            !selectedDates.contains(startDateState.value)) &&
                                    DateUtils.startOfDay(endDateState.value!!) != DateUtils.startOfDay(startDateState.value!!)
                                ) {
                                    return@selection
                                }
                                // Growing: the range between the current day and the anchor is
                                // added. Moving the anchor to the current day means the next move
                                // only adds days beyond it; for example, with the anchor on
                                // Monday, moving to an unselected Wednesday adds that range and
                                // makes Wednesday the anchor.
                                Log.d("TESTING", "ADDING DAYS")
                                var dateList: List<Date> = DateUtils.getDateRangeStartOfDay(
                                    startDateState.value!!, endDateState.value!!
                                )
                                if (viewIsOpen && params.mealPlanBuilderViewModel != null) {
                                    dateList = dateList.filter {
                                        params.mealPlanBuilderViewModel?.dateList!!.value
                                            .contains(DateUtils.startOfDay(it))
                                    }
                                }
                                // The anchor moves after dateList was built from the old anchor,
                                // so the list still spans the full step.
                                endDateState.value = startDateState.value
                                selectedDates.addAll(dateList)
                                // Marks the drag as adding rather than deleting for observers of
                                // deletingState.
                                deletingState.value = false
                                lastAction.value = true
                            }
                        }
                    }
                }
            }

            // Wait for the next touch update; null means the finger was lifted or nothing arrived in time
            val touchUpdate = withTimeoutOrNull(500L) {
                // The Final pass reads the event after other handlers have seen it. An event with
                // no pressed change counts as a release and is not kept.
                val nextEvent = awaitPointerEvent(PointerEventPass.Final)
                if (nextEvent.changes.any { it.pressed }) {
                    // Stored so the next loop iteration handles this event instead of waiting for
                    // another one.
                    pendingEvent = nextEvent
                    Unit
                } else null
            }
            // Resets the whole drag. Setting holdingState to false ends the while loop after this
            // iteration, and clearing startDateState and endDateState means the next drag needs a
            // fresh anchor.
            if (touchUpdate == null) {
                println("El usuario ha dejado de tocar la pantalla2")
                startDateState.value = null
                endDateState.value = null
                previousEndState.value = null
                holdingState.value = false
                rangeLabelState.value = Offset.Zero
                flagState.value = false
                lastTouchedOffset = null
                highlightState.value = null
                planState.value = null
                // Dragging is re-enabled through coroutineScope rather than inline.
                coroutineScope.launch {
                    bottomSheet.behavior?.isDraggable = true
                }
                // Removes the duplicates that the adding branches can create. Because the property
                // is reassigned, any code still holding the old list reference keeps the
                // duplicates.
                val distinctDates = SnapshotStateList<Date>()
                distinctDates.addAll(selectedDates.distinct())
                selectedDates = distinctDates
            }
        }
    }
}
