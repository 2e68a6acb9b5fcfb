/*
 * Checks an end time picked for water reminders against the start time held in startTimeHolder. If
 * the end time is later, it is stored in untilCalendarHolder, copied into the water preferences
 * and saved through the notification view model. Otherwise an alert is shown, and its action runs
 * whatever lambda dismissCallback holds at that moment.
 */
package app.ui.compose2

import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferences
import app.ui.actions2.showAlertDialog
import kotlin.jvm.internal.Ref
import java.util.Calendar

class WaterEndTimeListener(
    private val untilCalendarHolder: MutableState<Calendar?>,
    private val waterNotificationHolder: MutableState<WaterNotificationPreferences?>,
    private val composeParams: ComposeParams,
    private val context: Context,
    private val startTimeHolder: MutableState<Calendar?>,
    private val dismissCallback: Ref.ObjectRef<()->Unit>
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(picker: android.widget.TimePicker, hourOfDay: Int, minute: Int) {
        // Seconds are not reset, so both calendars keep the current seconds and today's date, and
        // the comparison depends mainly on hour and minute. For example, with a start of 08:00,
        // picking 21:30 passes, while picking 08:00 or 07:45 shows the alert.
        val selectedTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
            set(Calendar.MILLISECOND, 0)
        }
        // startTimeHolder must hold a Calendar, or the !! throws.
        val larmanana = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, startTimeHolder.value!!.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, startTimeHolder.value!!.get(Calendar.MINUTE))
            set(Calendar.MILLISECOND, startTimeHolder.value!!.get(Calendar.MILLISECOND))
        }
        if (selectedTime.timeInMillis > larmanana.timeInMillis) {
            // Seconds are zeroed here but milliseconds keep their current value.
            untilCalendarHolder.value = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hourOfDay)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
            }
            println(untilCalendarHolder.value?.time)
            // If the preferences holder is empty, only the end time is set and no update is sent.
            val prefs = waterNotificationHolder.value ?: return
            // endTime receives the Date taken from the Calendar that was just stored.
            prefs.endTime = untilCalendarHolder.value?.time
            composeParams.notificationViewModel!!.updateWaterNotification(prefs)
        } else {
            // composeParams.fragment must be non-null here; dismissCallback.element is read only
            // when the action runs, so it can be assigned after this listener is created.
            composeParams.fragment!!.showAlertDialog(
                alertDialog = AlertDialogObject(
                    title = context.getString(R.string.wellDone),
                    message = context.getString(R.string.timeGreaterWater),
                    action1 = { dismissCallback.element() },
                    isFirsCard = true
                )
            )
        }
    }

}
