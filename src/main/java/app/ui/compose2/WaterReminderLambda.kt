/*
 * Handles two callbacks chosen by the field i, which the constructor sets. When i is 0, the
 * argument is an interval label whose first space-separated token is an integer; it updates the
 * water notification preferences and saves them. Otherwise the argument is a picked date in
 * millis, or null. That date becomes an end date, bounded below by a start date and above by 32
 * days, before the plan date picker is hidden. Both bodies share the same four T0.b0_2 holders
 * through .value, but branch 1 uses them in different roles from branch 0.
 */
package app.ui.compose2

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferences
import java.util.Calendar
import java.util.Date
import app.util.dates.AppUtils
import app.ui.actions2.ViewUtils

class WaterReminderLambda : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (i) {
      0 -> {
        val hour = p1 as String
        val context = context
        val calendarUntil = mCalendarUntil
        val waterNotificationCopy = notificationState
        val calendarFrom = mCalendarFrom
        val selectedWaterEvery = everyHours
        val composeParams = composeParams
        // The comparison is exact, so only "24 " plus the localized hours text clears the until
        // calendar and endTime.
        if (hour == "24 " + context.getString(R.string.hours)) {
          calendarUntil.value = null
          (waterNotificationCopy.value as WaterNotificationPreferences).endTime = null
        } else {
          val preferences = waterNotificationCopy.value as WaterNotificationPreferences?
          if (preferences?.endTime == null) {
            val calendar =
                com.google.android.gms.internal.mlkit_common.a_2.n(
                    Calendar.HOUR_OF_DAY,
                    9,
                    Calendar.MINUTE,
                    0,
                )
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            calendarFrom.value = calendar
            val untilCalendar = Calendar.getInstance()
            untilCalendar.set(Calendar.HOUR_OF_DAY, 21)
            untilCalendar.set(Calendar.MINUTE, 0)
            untilCalendar.set(Calendar.SECOND, 0)
            untilCalendar.set(Calendar.MILLISECOND, 0)
            calendarUntil.value = untilCalendar

            Log.d("mCalendarFrom24", (calendarFrom.value as Calendar).time.toString())
            Log.d("mCalendarUntil24", (calendarUntil.value as Calendar?)?.time.toString())

            (waterNotificationCopy.value as WaterNotificationPreferences).startTime =
                (calendarFrom.value as Calendar).time
            (waterNotificationCopy.value as WaterNotificationPreferences).endTime =
                (calendarUntil.value!! as Calendar).time
          }
        }

        (waterNotificationCopy.value as WaterNotificationPreferences).hoursInterval =
            hour.split(" ")[0].toInt()
        // hoursInterval takes the label's leading token, so "3 hours" gives 3 and the 24 case
        // gives 24. A non-numeric token throws NumberFormatException before the label is stored.
        selectedWaterEvery.value = hour
        val notificationViewModel = composeParams.notificationViewModel!!
        // Preferences are saved after every label, including the 24-hour case.
        notificationViewModel.saveWaterPreferences(
            waterNotificationCopy.value as WaterNotificationPreferences
        )
      }

      else -> {
        // A null selection skips all checks and only hides the picker.
        val selection = p1 as Long?
        val composeParams = composeParams
        val context = context
        // In this branch mCalendarUntil holds the start date and notificationState the end date.
        // mCalendarFrom holds the previous end-date text and everyHours the end-date text.
        val startDate = mCalendarUntil
        val endDate = notificationState
        val previousEndDateText = mCalendarFrom
        val endDateText = everyHours

        if (selection != null) {
          val selectedCalendar = Calendar.getInstance()
          selectedCalendar.timeInMillis = AppUtils.normalizeDate(Date(selection)).time
          val selectedDate = selectedCalendar.time
          // If the selected date's start of day is before the start date's, a toast is shown. The
          // end date and its text are then reset, and the return keeps the picker visible.
          if (AppUtils.startOfDay(selectedDate).compareTo(AppUtils.startOfDay(startDate.value as Date)) < 0) {
            Toast.makeText(context, context.getString(R.string.from_datew), Toast.LENGTH_SHORT)
                .show()
            endDate.value = startDate.value as Date
            endDateText.value = previousEndDateText.value as String
            return
          }

          // The day count is absolute, so a selection before or after the start counts alike. A
          // result of 33 is rejected, while 32 passes.
          val days =
              Math.abs(
                  AppUtils.daysUntil(
                      selectedCalendar.time,
                      AppUtils.startOfDay(startDate.value as Date),
                  )
              )
          println("diff months $days")
          // Past 32 days, a message is shown through the fragment and the end date is clamped to
          // addWeekDays(32, start). The picker is again left visible.
          if (days > 32) {
            val fragment = composeParams.fragment
            val message = context.getString(R.string.to_datew)
            ViewUtils.showMessage(fragment!!, message)
            endDate.value = AppUtils.addWeekDays(32, startDate.value as Date)
            endDateText.value = AppUtils.formatDateWithMonthName(endDate.value as Date, context)
            return
          }

          // Within range, the end date and its month-name text both take the normalized selection.
          endDate.value = selectedCalendar.time
          val formattedDate = AppUtils.formatDateWithMonthName(selectedCalendar.time, context)
          endDateText.value = formattedDate
        }
        // planViewModel must be non-null, or the !! throws before the picker is hidden.
        val planViewModel = composeParams.planViewModel!!
        planViewModel.datePickerVisible.value = false
      }
    }
  }

  // Selects which lambda body runs.
  @JvmField val i: Int
  @JvmField val composeParams: ComposeParams
  @JvmField val context: Context
  @JvmField val mCalendarUntil: T0.b0_2
  @JvmField val notificationState: T0.b0_2
  @JvmField val mCalendarFrom: T0.b0_2
  @JvmField val everyHours: T0.b0_2

  /**
   * Stores i = 0, which selects the interval-label branch.
   */
  constructor(
      context: Context,
      mCalendarUntil: T0.b0_2,
      notificationState: T0.b0_2,
      mCalendarFrom: T0.b0_2,
      everyHours: T0.b0_2,
      composeParams: ComposeParams,
  ) {
    i = 0
    this.context = context
    this.mCalendarUntil = mCalendarUntil
    this.notificationState = notificationState
    this.mCalendarFrom = mCalendarFrom
    this.everyHours = everyHours
    this.composeParams = composeParams
  }

  /**
   * Takes the same values in a different order and stores i = 1, which selects the date branch.
   */
  constructor(
      composeParams: ComposeParams,
      context: Context,
      mCalendarUntil: T0.b0_2,
      notificationState: T0.b0_2,
      mCalendarFrom: T0.b0_2,
      everyHours: T0.b0_2,
  ) {
    i = 1
    this.composeParams = composeParams
    this.context = context
    this.mCalendarUntil = mCalendarUntil
    this.notificationState = notificationState
    this.mCalendarFrom = mCalendarFrom
    this.everyHours = everyHours
  }
}
