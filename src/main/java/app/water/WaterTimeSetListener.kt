/*
 * Applies times chosen in the water reminder's pickers, with action 0 handling the start time and
 * any other action the end time. Each chosen time is checked against the other bound, and an
 * out-of-order time opens an alert whose button reopens the end time picker through
 * WaterFragmentCallback. An accepted time is stored in a fragment calendar, copied into the
 * notification preferences together with the hour interval parsed from the dropdown, shown in the
 * title or subtitle view, and followed by updateNotificationTimes.
 */
package app.water

import android.app.TimePickerDialog
import android.widget.AutoCompleteTextView
import android.widget.TimePicker
import app.ui.actions2.ViewUtils
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

public class WaterTimeSetListener(public val fragment: WaterReminderFragment, public val action: Int) : TimePickerDialog.OnTimeSetListener {
    public override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        when (action) {
            0 -> {
                val calendar = a_2.n(11, hourOfDay, 12, minute)
                // In java.util.Calendar, fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND
                // and MILLISECOND, so this clears the seconds of the candidate time.
                calendar.set(13, 0)
                // Without an end time there is nothing to compare against, so the else branch
                // accepts the start time directly.
                if (fragment.endTimeCalendar != null) {
                    val timeInMillis = calendar.getTimeInMillis()
                    val endTimeInMillis = fragment.endTimeCalendar?.getTimeInMillis()
                    // The start time must be earlier than the end time
                    if (timeInMillis >= endTimeInMillis!!) {
                        // Because the test uses >=, a start time equal to the end time is rejected
                        // too.
                        val string = fragment.getString(2132017282)
                        val string2 = fragment.getString(2132021152)
                        val string3 = fragment.getString(2132017212)
                        // Callback action 1 reopens the end time picker, so the alert's negative
                        // button lets the user choose a later end.
                        val waterFragmentCallback = WaterFragmentCallback(fragment, 1)
                        val alertDialogObject = AlertDialogObject(string, string2, 0, string3, onClickListenerNegativeButton = { waterFragmentCallback() }, singleOption = true)
                        ViewUtils.showAlertDialog(fragment, alertDialogObject, false, 6)
                    } else {
                        // A fresh calendar keeps today's date, takes the chosen hour and minute,
                        // and has seconds and milliseconds zeroed.
                        fragment.mCalendarFrom = Calendar.getInstance()
                        fragment.mCalendarFrom.set(11, hourOfDay)
                        fragment.mCalendarFrom.set(12, minute)
                        fragment.mCalendarFrom.set(13, 0)
                        fragment.mCalendarFrom.set(14, 0)
                        val time: Date = fragment.mCalendarFrom.getTime()
                        System.out.println(time)
                        val binding = fragment.binding!!
                        // With Locale.ROOT, "hh:mm a" gives 12-hour text with an AM or PM marker,
                        // so 19:30 is shown as 07:30 PM.
                        val format: DateFormat = SimpleDateFormat("hh:mm a", Locale.ROOT)
                        binding.titleView.setText(format.format(fragment.mCalendarFrom.getTime()))
                        val waterNotificationPreferences = fragment.waterNotificationPreferences
                        if (waterNotificationPreferences != null) {
                            waterNotificationPreferences.startTime = fragment.mCalendarFrom.getTime()
                        }
                        val waterNotificationPreferences2 = fragment.waterNotificationPreferences
                        if (waterNotificationPreferences2 != null) {
                            // The interval is the first space-separated word of the dropdown text,
                            // so "3 " followed by the plural label yields 3; a first word that is
                            // not an integer makes toInt throw NumberFormatException.
                            waterNotificationPreferences2.hoursInterval = (fragment.binding!!.contentHolder as AutoCompleteTextView).getText().toString().split(" ")[0].toInt()
                        }
                        fragment.updateNotificationTimes()
                    }
                } else {
                    // These are the same steps as the accepted branch above, run without any
                    // comparison.
                    fragment.mCalendarFrom = Calendar.getInstance()
                    fragment.mCalendarFrom.set(11, hourOfDay)
                    fragment.mCalendarFrom.set(12, minute)
                    fragment.mCalendarFrom.set(13, 0)
                    fragment.mCalendarFrom.set(14, 0)
                    val time: Date = fragment.mCalendarFrom.getTime()
                    System.out.println(time)
                    val calendar2 = fragment.mCalendarFrom
                    val binding = fragment.binding!!
                    val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.ROOT)
                    binding.titleView.setText(simpleDateFormat.format(calendar2.getTime()))
                    val waterNotificationPreferences3 = fragment.waterNotificationPreferences
                    if (waterNotificationPreferences3 != null) {
                        waterNotificationPreferences3.startTime = fragment.mCalendarFrom.getTime()
                    }
                    val waterNotificationPreferences4 = fragment.waterNotificationPreferences
                    if (waterNotificationPreferences4 != null) {
                        waterNotificationPreferences4.hoursInterval = (fragment.binding!!.contentHolder as AutoCompleteTextView).getText().toString().split(" ")[0].toInt()
                    }
                    fragment.updateNotificationTimes()
                }
            }
            else -> {
                val calendar = a_2.n(11, hourOfDay, 12, minute)
                calendar.set(14, 0)
                // Only hour, minute and millisecond are copied from mCalendarFrom, so the second
                // field keeps the value Calendar.getInstance gave it.
                val calendar3 = Calendar.getInstance()
                calendar3.set(11, fragment.mCalendarFrom.get(11))
                calendar3.set(12, fragment.mCalendarFrom.get(12))
                calendar3.set(14, fragment.mCalendarFrom.get(14))
                // The end time must be later than the start time
                if (calendar.getTimeInMillis() > calendar3.getTimeInMillis()) {
                    // Only a strictly later end is accepted, so a start of 08:00 with an end of
                    // 07:30 or 08:00 goes to the alert.
                    fragment.endTimeCalendar = Calendar.getInstance()
                    fragment.endTimeCalendar?.set(11, hourOfDay)
                    fragment.endTimeCalendar?.set(12, minute)
                    fragment.endTimeCalendar?.set(13, 0)
                    val endTime: Date? = fragment.endTimeCalendar?.getTime()
                    System.out.println(endTime)
                    val waterNotificationPreferences5 = fragment.waterNotificationPreferences
                    if (waterNotificationPreferences5 != null) {
                        waterNotificationPreferences5.endTime = fragment.endTimeCalendar?.getTime()
                    }
                    val waterNotificationPreferences6 = fragment.waterNotificationPreferences
                    if (waterNotificationPreferences6 != null) {
                        waterNotificationPreferences6.hoursInterval = (fragment.binding!!.contentHolder as AutoCompleteTextView).getText().toString().split(" ")[0].toInt()
                    }
                    // The subtitle shows the new end time in the same 12-hour format, and only
                    // when the end calendar is non-null.
                    val cal4 = fragment.endTimeCalendar
                    if (cal4 != null) {
                        val binding = fragment.binding!!
                        val simpleDateFormat2 = SimpleDateFormat("hh:mm a", Locale.ROOT)
                        binding.subtitleView.setText(simpleDateFormat2.format(cal4.getTime()))
                    }
                    fragment.updateNotificationTimes()
                } else {
                    // This alert gets two strings and a positive-button handler that runs callback
                    // action 2, which reopens the end time picker.
                    val string4 = fragment.getString(2132017282)
                    val string5 = fragment.getString(2132021152)
                    val waterFragmentCallback3 = WaterFragmentCallback(fragment, 2)
                    val alertDialogObject2 = AlertDialogObject(string4, string5, 0, onClickListenerPositiveButton = { waterFragmentCallback3() }, singleOption = true)
                    ViewUtils.showAlertDialog(fragment, alertDialogObject2, false, 6)
                }
            }
        }
    }

}
