/*
 * Handles a tap on one calendar day. It updates the day selection in PlanCalendarViewModel, then
 * stores a DailyRecordRequest of type 2 in the AppPreferences held by viewModelState. When
 * isFromOnboardingPlanBuilder is set, each tap replaces the selection with that single day.
 * Otherwise startDateState and endDateState drive a range selection, and the view model's
 * selection is rebuilt from them. The request bounds are read back from the view model's smallest
 * and largest selected dates, so the selection must be updated before the request is built.
 */
package app.calendar.ui

import app.diary.PlanCalendarViewModel
import app.pushnotification.sheet.HomeViewModel
import app.util.dates.AppUtils
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import app.data.preferences.AppPreferences
import app.util.dates.DailyRecordRequest
import java.util.Date

/**
 * Implements a plain function type so an instance can be passed directly as a click callback,
 * bound to one MultipleDaysCalendar entry whose date is the tapped day.
 */
class CalendarDateClickHandler(
    private val calendarHolder: PlanCalendarViewModel,
    private val calendar: MultipleDaysCalendar,
    private val userSession: HomeViewModel,
    private val viewModelState: MutableState<AppPreferences>,
    private val startDateState: MutableState<Date?>,
    private val endDateState: MutableState<Date?>
) : () -> Unit {

    override fun invoke() {


            // Onboarding mode ignores the two range states, so the request's minimum and maximum
            // are both the tapped day.
            if (viewModelState.value.isFromOnboardingPlanBuilder) {
                calendarHolder.clearSelectedDates()
                calendarHolder.addSelectedDate(AppUtils.startOfDay(calendar.date))
                // The id comes from the earliest selected day and the current user's ID; the !!
                // throws if no user is loaded, and this branch does not catch it.
                viewModelState.value.setLastDailyRecordMealPlanBuilder(
                    DailyRecordRequest(
                        type = 2,
                        minDay = AppUtils.toUtcDate(AppUtils.startOfDay(calendarHolder.minSelectedDate())).time,
                        maxDay = AppUtils.toUtcDate(AppUtils.startOfDay(calendarHolder.maxSelectedDate())).time,
                        id = DailyRecordModel.generateDailyRecordIDModel(
                            calendarHolder.minSelectedDate(),
                            userSession.userLiveData.value!!.userID
                        )
                    )
                )
            } else {

                val selectedDate = AppUtils.startOfDay(calendar.date)

                // The branches form a small state machine over start and end. With start day 5 and
                // end day 10, tapping 7 moves the start to 7 and tapping 12 moves the end to 12.
                // Tapping 10 restarts at 10 alone, and tapping 5 or any earlier day clears
                // everything.
                if (startDateState.value == null) {
                    startDateState.value = selectedDate
                    calendarHolder.addSelectedDate(AppUtils.startOfDay(startDateState.value!!))
                } else if (startDateState.value != null && AppUtils.startOfDay(selectedDate) == AppUtils.startOfDay(
                        startDateState.value!!
                    )
                ) {
                    startDateState.value = null
                    endDateState.value = null
                    calendarHolder.clearSelectedDates()
                } else if (startDateState.value != null && AppUtils.startOfDay(selectedDate) < AppUtils.startOfDay(
                        startDateState.value!!
                    )
                ) {
                    startDateState.value = null
                    endDateState.value = null
                    calendarHolder.clearSelectedDates()
                } else if (startDateState.value != null && endDateState.value == null) {
                    endDateState.value = selectedDate
                    val range = AppUtils.getDateRangeStartOfDay(
                        startDateState.value!!,
                        endDateState.value!!
                    )
                    // Clearing before setting keeps days of the previous range out of the new one,
                    // as when the start moves inward.
                    calendarHolder.clearSelectedDates()
                    calendarHolder.setSelectedDates(range)
                } else if (AppUtils.startOfDay(startDateState.value!!) < AppUtils.startOfDay(
                        selectedDate
                    ) && endDateState.value != null && AppUtils.startOfDay(selectedDate) < AppUtils.startOfDay(
                        endDateState.value!!
                    ) && AppUtils.startOfDay(selectedDate) != AppUtils.startOfDay(endDateState.value!!)
                ) {
                    startDateState.value = selectedDate
                    val range = AppUtils.getDateRangeStartOfDay(
                        startDateState.value!!,
                        endDateState.value!!
                    )
                    calendarHolder.clearSelectedDates()
                    calendarHolder.setSelectedDates(range)
                } else if (AppUtils.startOfDay(startDateState.value!!) < AppUtils.startOfDay(
                        selectedDate
                    ) && endDateState.value != null && AppUtils.startOfDay(selectedDate) > AppUtils.startOfDay(
                        endDateState.value!!
                    ) && AppUtils.startOfDay(selectedDate) != AppUtils.startOfDay(endDateState.value!!)
                ) {
                    endDateState.value = selectedDate
                    val range = AppUtils.getDateRangeStartOfDay(
                        startDateState.value!!,
                        endDateState.value!!
                    )
                    calendarHolder.clearSelectedDates()
                    calendarHolder.setSelectedDates(range)
                } else if (selectedDate == AppUtils.startOfDay(startDateState.value!!)) {
                    startDateState.value = AppUtils.startOfDay(selectedDate)
                    endDateState.value = null
                    calendarHolder.clearSelectedDates()
                    calendarHolder.addSelectedDate(AppUtils.startOfDay(startDateState.value!!))
                } else {
                    // The only case left is a day equal to the current end, because later days
                    // before and after the end were handled above; the selection restarts there as
                    // a single day.
                    startDateState.value = AppUtils.startOfDay(selectedDate)
                    endDateState.value = null
                    calendarHolder.clearSelectedDates()
                    calendarHolder.addSelectedDate(AppUtils.startOfDay(startDateState.value!!))
                }

                // Runs after every tap, including resets that leave no selected date; any
                // exception while reading the bounds or the user is printed rather than
                // propagated.
                try {
                    viewModelState.value.setLastDailyRecordMealPlanBuilder(
                        DailyRecordRequest(
                            type = 2,
                            minDay = AppUtils.toUtcDate(AppUtils.startOfDay(calendarHolder.minSelectedDate())).time,
                            maxDay = AppUtils.toUtcDate(AppUtils.startOfDay(calendarHolder.maxSelectedDate())).time,
                            id = DailyRecordModel.generateDailyRecordIDModel(
                                calendarHolder.minSelectedDate(),
                                userSession.userLiveData.value!!.userID
                            )
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
