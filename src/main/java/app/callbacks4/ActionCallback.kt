/*
 * Packs an integer kind and six untyped captures into one two-argument callback. Each call picks a
 * branch by kind and casts the captures to the types that branch needs. Kinds 0, 2, 3 and any
 * other value take a Composer first and pass the captures to a composable:
 * showDatePickerWithInitial, DiscountOfferCard, calendarSection or PlanScreen. Kind 1 turns a
 * chart selection into a loadRangeChart request on ProgressTrackerViewModel. Kind 4 reads a chosen
 * date from a Bundle, checks it against the other end of a date range and writes the result into
 * four MutableState holders.
 */
package app.callbacks4

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import app.chart.ChartEntry
import app.chart.LineChartData
import app.dialogs2.NpsCallbackLambda
import app.importdata.ui.calendarSection
import app.planner2.PlannerViewModel
import app.progress.ProgressTrackerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.ui.actions2.ViewUtils
import app.ui.callbacks3.DispatchingLambda
import app.ui.compose4.DiscountOfferCard
import app.util.dates.AppUtils
import charts.ChartViewMode
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenChartUiState
import java.io.Serializable
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import shoppinglist.ShoppingListCalendarFragment

/**
 * Implements Function2, so one instance can be passed wherever a two-argument function is
 * expected. What p1 and p2 mean depends on kind: kind 1 takes an Int index and a ChartEntry, and
 * kind 4 never reads p1.
 */
internal class ActionCallback : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. Values 0 to 4 have their own branches, and any other value,
     * negative ones included, falls through to the PlanScreen branch.
     */
    private val kind: Int
    /**
     * The captures are stored without types and each branch casts them, so a capture of the wrong
     * type for its kind fails with ClassCastException only when invoke runs. A slot's meaning also
     * changes between kinds: slot one is a ShoppingListCalendarFragment in kind 0 but a Modifier
     * in kind 2.
     */
    private val firstCapture: Any?
    private val secondCapture: Any?
    private val thirdCapture: Any?
    private val fourthCapture: Any?
    private val fifthCapture: Any?
    private val sixthCapture: Any?

    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        thirdCapture: Any?,
        fourthCapture: Any?,
        fifthCapture: Any?,
        sixthCapture: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
        this.fifthCapture = fifthCapture
        this.sixthCapture = sixthCapture
    }

    // unusedFlags is not read
    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        thirdCapture: Any?,
        fourthCapture: Serializable?,
        fifthCapture: Any?,
        sixthCapture: Function<*>?,
        unusedFlags: Int,
        kind: Int,
    ) : this(firstCapture, secondCapture, thirdCapture, fourthCapture, fifthCapture, sixthCapture, kind)

    // unusedFlags is not read; this constructor always builds kind 3
    constructor(
        `$calendarSelectedDate`: Date,
        `$startDate`: Date,
        `$endDate`: Date,
        `$listVisibleCalendar`: String?,
        `$callback`: Function1<*, *>,
        `$currentMonth`: Date,
        unusedFlags: Int,
    ) : this(
        `$listVisibleCalendar`,
        `$calendarSelectedDate`,
        `$startDate`,
        `$endDate`,
        `$callback`,
        `$currentMonth`,
        3,
    )

    /**
     * Always returns Unit. Each branch works only through its side effect on the composition, a
     * view model or the MutableState holders.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.kind) {
            0 -> {
                val composer = p1 as Composer
                // Throws IllegalStateException when the second argument is null, and the value is
                // not read after the check. Kinds 2 and 3 and the fallback branch use the same
                // check.
                checkNotNull(p2)
                val `$shoppingListViewModel` = this.firstCapture as ShoppingListCalendarFragment?
                val `$initialDateSelected` = this.secondCapture as Date
                val `$startDateLimit` = this.thirdCapture as Date
                val `$endDateLimit` = this.fourthCapture as Date
                val `$listCalendar` = this.fifthCapture as Map<String?, Date?>
                val `$directionCallback` = this.sixthCapture as DispatchingLambda?
                showDatePickerWithInitial(
                    `$shoppingListViewModel`, `$initialDateSelected`, `$startDateLimit`, `$endDateLimit`,
                    `$listCalendar`, `$directionCallback`, composer, updateChangedFlags(37449)
                )
                return Unit
            }

            1 -> {
                val selectedIndex = p1 as Int
                val selectedEntry = p2 as ChartEntry
                val startDate = this.secondCapture as LocalDate
                val endDate = this.thirdCapture as LocalDate
                val uiState = this.fifthCapture as FullScreenChartUiState
                // A null view model makes both loadRangeChart calls do nothing. The
                // chartViewMode!! argument is evaluated only when the view model is present, so a
                // null mode throws only in that case.
                val vm = this.firstCapture as ProgressTrackerViewModel?
                val chartViewMode = this.sixthCapture as ChartViewMode?
                if (selectedIndex == -1) {
                    // Index -1 reloads the whole captured range, from secondCapture to
                    // thirdCapture, with every entry of the LineChartData in fourthCapture and
                    // isDrillDown false.
                    vm?.loadRangeChart(
                        startDate = startDate,
                        endDate = endDate,
                        chartEntries = (this.fourthCapture as LineChartData).entries,
                        widgetId = uiState.selectedWidgetId,
                        chartViewMode = chartViewMode!!,
                        isDrillDown = false
                    )
                } else {
                    Log.d(
                        "BarChartSelected",
                        "date = ${selectedEntry.date} value = ${selectedEntry.value}"
                    )

                    // Any other index narrows to the selected entry alone. An entry dated the 5th
                    // loads the 5th to the 5th with a one-element list and isDrillDown true.
                    vm?.loadRangeChart(
                        startDate = selectedEntry.date,
                        endDate = selectedEntry.date,
                        chartEntries = arrayListOf(selectedEntry),
                        widgetId = uiState.selectedWidgetId,
                        chartViewMode = chartViewMode!!,
                        isDrillDown = true
                    )
                }

                return Unit
            }

            // onClick and onDismiss are cast as non-null, so both slots must hold a Function0.
            2 -> {
                val composer = p1 as Composer
                checkNotNull(p2)
                val modifier = this.firstCapture as Modifier
                val items = this.secondCapture as List<Any?>
                val title = this.thirdCapture as String
                val temporaryDiscount = this.fourthCapture as TemporaryDiscount?
                val onClick = this.fifthCapture as Function0<Unit>
                val onDismiss = this.sixthCapture as Function0<Unit>
                DiscountOfferCard(
                    modifier, items, title, temporaryDiscount,
                    onClick, onDismiss, composer, updateChangedFlags(4161)
                )
                return Unit
            }

            // The Date-based constructor builds this kind and moves listVisibleCalendar into
            // firstCapture, which matches the reads below. The three range dates are forced with
            // !!, while the list string, callback and current month may be null.
            3 -> {
                val composer = p1 as Composer
                checkNotNull(p2)
                val `$calendarSelectedDate` = this.secondCapture as Date?
                val `$startDate` = this.thirdCapture as Date?
                val `$endDate` = this.fourthCapture as Date?
                val `$listVisibleCalendar` = this.firstCapture as String?
                val `$callback` = this.fifthCapture as Function1<*, *>?
                val `$currentMonth` = this.sixthCapture as Date?
                calendarSection(
                    `$calendarSelectedDate`!!, `$startDate`!!, `$endDate`!!,
                    `$listVisibleCalendar`, `$callback`, `$currentMonth`, composer, updateChangedFlags(262729)
                )
                return Unit
            }

            // Kind 4 reads only the Bundle. ARGS_ID 1 edits the end of the range, ARGS_ID 0 edits
            // the start, and ARGS_LONG_DATE holds the chosen instant in epoch milliseconds.
            4 -> {
                val bundle = p2 as Bundle
                val `$composeParams` = this.firstCapture as ComposeParams
                val `$context` = this.secondCapture as Context
                val `$endDate` = this.thirdCapture as MutableState<Date>
                val `$startDate` = this.fourthCapture as MutableState<Date>
                val `$startDateString` = this.fifthCapture as MutableState<String>
                val `$endDateString` = this.sixthCapture as MutableState<String>
                // A missing ARGS_ID reads as -1. Like any value other than 0 or 1, it leaves all
                // four states unchanged.
                val idresult = bundle.getInt("ARGS_ID", -1)
                println("IDRESULT $idresult")
                if (idresult != 0) {
                    if (idresult == 1) {
                        val selectedDate = Calendar.getInstance()
                        selectedDate.setTimeInMillis(bundle.getLong("ARGS_LONG_DATE"))
                        // Both dates are compared at start of day, so an end on the same calendar
                        // day as the start passes even when its time is earlier.
                        if (AppUtils.startOfDay(selectedDate.time) < AppUtils.startOfDay(`$startDate`.value)) {
                            Toast.makeText(
                                `$context`,
                                `$context`.getString(R.string.toast_error_end_date_before_start_date), Toast.LENGTH_SHORT
                            ).show()
                            // An end before the start is not kept. The end snaps to the start and
                            // copies its text, so the range becomes a single day.
                            `$endDate`.value = `$startDate`.value
                            `$endDateString`.value = `$startDateString`.value
                        } else {
                            // Takes the absolute value of AppUtils.daysUntil, so the order of the
                            // two dates does not matter.
                            val diffMonths: Int = abs(
                                AppUtils.daysUntil(
                                    app.common.AppUtils.getCalendarDate(
                                        selectedDate,
                                        "getTime(...)"
                                    ), AppUtils.startOfDay(`$startDate`.value)
                                )
                            )
                            println("diff months $diffMonths")
                            // A result of 40 shows a message and sets the end to
                            // AppUtils.addWeekDays(32, start). A result of 32 or less keeps the
                            // chosen date.
                            if (diffMonths > 32) {
                                ViewUtils.showMessage(
                                    `$composeParams`.fragment,
                                    `$context`.getString(R.string.toast_max_range_months)
                                )
                                `$endDate`.value = AppUtils.addWeekDays(32, `$startDate`.value)
                                `$endDateString`.value = AppUtils.formatDateWithMonthName(
                                    `$endDate`.value, `$context`
                                )
                            } else {
                                `$endDate`.value = selectedDate.time
                                `$endDateString`.value = AppUtils.formatDateWithMonthName(selectedDate.time, `$context`)
                            }
                        }
                    }
                } else {
                    val selectedDate = Calendar.getInstance()
                    selectedDate.setTimeInMillis(bundle.getLong("ARGS_LONG_DATE"))
                    val diffMonths: Int = abs(
                        AppUtils.daysUntil(
                            AppUtils.startOfDay(`$endDate`.value),
                            AppUtils.startOfDay(selectedDate.time)
                        )
                    )
                    println("diff months $diffMonths")
                    // The size check runs before the order check. A chosen start 40 past the end
                    // therefore moves the start to addWeekDays(-32, end) and skips the after-end
                    // toast.
                    if (diffMonths > 32) {
                        ViewUtils.showMessage(
                            `$composeParams`.fragment,
                            `$context`.getString(R.string.toast_max_range_months)
                        )
                        `$startDate`.value = AppUtils.addWeekDays(-32, `$endDate`.value)
                        `$startDateString`.value = AppUtils.formatDateWithMonthName(
                            `$startDate`.value, `$context`
                        )
                    } else if (app.common.AppUtils.getCalendarDate(
                            selectedDate,
                            "getTime(...)"
                        ) > AppUtils.startOfDay(`$endDate`.value)
                    ) {
                        // A start after the end only shows a toast. Unlike the end-date branch,
                        // neither the state nor the text changes.
                        Toast.makeText(
                            `$context`,
                            `$context`.getString(R.string.toast_error_start_date_after_end_date), Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        `$startDate`.value = selectedDate.time
                        println("calendarSelecteedDate ${selectedDate.time}")
                        `$startDateString`.value = AppUtils.formatDateWithMonthName(selectedDate.time, `$context`)
                        println("startDateString ${`$startDateString`.value}")
                    }
                }

                return Unit
            }

            else -> {
                // Any kind outside 0 to 4 renders PlanScreen. Its view models and activity come
                // from slots one to three, the tab id from slot four and the two NpsCallbackLambda
                // values from the last two slots.
                val composer = p1 as Composer
                checkNotNull(p2)
                val `$planViewModel` = this.firstCapture as PlannerViewModel
                val `$activity` = this.secondCapture as FragmentActivity?
                val `$menuSharedViewModel` = this.thirdCapture as HomeViewModel
                val `$currentTabItemIDPassed` = this.fourthCapture as String?
                val `$callbackNps` = this.fifthCapture as NpsCallbackLambda?
                val `$openNpsFromListCallbackLambda` = this.sixthCapture as NpsCallbackLambda?
                PlanScreen(
                    `$planViewModel`,
                    `$activity`,
                    `$menuSharedViewModel`,
                    `$currentTabItemIDPassed`,
                    `$callbackNps`,
                    `$openNpsFromListCallbackLambda`,
                    composer,
                    updateChangedFlags(585)
                )
                return Unit
            }
        }
    }
}
