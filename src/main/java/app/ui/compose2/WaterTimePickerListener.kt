/*
 * Handles the time chosen in the water reminder's start-time picker. It first checks the time
 * against the end time held in `mCalendarUntil`; a start at or after it shows an alert and stops.
 * Otherwise it stores the start in `calendarStart`, copies it into the water preferences and
 * passes them to the notification view model. Both `params.fragment` and
 * `params.notificationViewModel` must be non-null on the paths that use them.
 */
package app.ui.compose2

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferences
import app.ui.actions2.showAlertDialog
import java.util.Calendar

// Sets the water-notification start time; a time not before the end time shows an alert instead.
class WaterTimePickerListener(
    val mCalendarUntil: MutableState<Calendar?>,
    val params: ComposeParams,
    val context: Context,
    val calendarStart: MutableState<Calendar?>,
    val preferenceWater: MutableState<WaterNotificationPreferences?>,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        val untilValue = mCalendarUntil.value
        // With no end time set, any start time is accepted.
        if (untilValue != null) {
            // The start keeps today's date and is compared by full timestamp. For example, with an
            // end of 20:00 today, picking 21:00 gives a larger value and raises the alert.
            val start = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hourOfDay)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
            }
            if (start.timeInMillis >= untilValue.timeInMillis) {
                params.fragment!!.showAlertDialog(
                    AlertDialogObject(
                        context.getString(2132017282),
                        context.getString(2132021152),
                        buttonText = context.getString(2132017212),
                        functionDisMiss = {},
                        isCancelable = true
                    )
                )
                // Returning here leaves `calendarStart` and the preferences unchanged.
                return
            }
        }
        // A fresh instance replaces the state value, so the new start is a separate object from
        // any earlier one. Its milliseconds are also cleared.
        calendarStart.value = Calendar.getInstance()
        calendarStart.value!!.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendarStart.value!!.set(Calendar.MINUTE, minute)
        calendarStart.value!!.set(Calendar.SECOND, 0)
        calendarStart.value!!.set(Calendar.MILLISECOND, 0)
        println(calendarStart.value!!.getTime())
        // A null preference leaves only the start time set, and no update is sent.
        val prefs = preferenceWater.value ?: return
        prefs.startTime = calendarStart.value!!.getTime()
        // The same preferences object, now with the new start, is handed to the view model to
        // update the notification.
        params.notificationViewModel!!.updateWaterNotification(prefs)
    }

}
