/*
 * Applies a time chosen in a TimePickerDialog to one meal notification. The picked hour and minute
 * are set on today's date with seconds and milliseconds zeroed. The result is written into the
 * model, copied into a Compose Calendar state, and then sent to the notification view model. Every
 * mealIndex value, including the else branch, runs these same steps on the single mealNotification
 * passed in. The view model in ComposeParams must be non-null by the time a time is picked.
 */
package app.ui.compose2

import android.app.TimePickerDialog
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealNotificationModel
import java.util.Calendar

/**
 * The model is changed in place, and that same object is passed to updateMealNotification, so any
 * holder of this reference sees the new time.
 */
class MealTimeSetListener(
    private val mealNotification: MealNotificationModel,
    private val calendarHolder: MutableState<Calendar>,
    private val composeParams: ComposeParams,
    private val mealIndex: Int
) : TimePickerDialog.OnTimeSetListener {
    /**
     * TimePickerDialog calls this with hourOfDay in 24-hour form (0–23) and minute in 0–59.
     */
    override fun onTimeSet(picker: android.widget.TimePicker, hourOfDay: Int, minute: Int) {
        when (mealIndex) {
            0 -> {
                // Calendar.getInstance starts from the current date and default time zone, so
                // picking 7:30 gives today at 07:30:00.000.
                mealNotification.let { meal ->
                    val selectedTime = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, hourOfDay)
                        set(Calendar.MINUTE, minute)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.time
                    // The model is updated before the state and the view model, so the update call
                    // sends the new time.
                    meal.time = selectedTime
                    // A new Calendar is assigned rather than mutating the old one, so readers of
                    // calendarHolder recompose when the time differs.
                    calendarHolder.value = Calendar.getInstance().apply { time = selectedTime }
                    // If notificationViewModel is null, the !! throws after the model and state
                    // have already changed.
                    composeParams.notificationViewModel!!.updateMealNotification(meal)
                }
            }
            1 -> {
                mealNotification.let { meal ->
                    val selectedTime = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, hourOfDay)
                        set(Calendar.MINUTE, minute)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.time
                    meal.time = selectedTime
                    calendarHolder.value = Calendar.getInstance().apply { time = selectedTime }
                    composeParams.notificationViewModel!!.updateMealNotification(meal)
                }
            }
            2 -> {
                mealNotification.let { meal ->
                    val selectedTime = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, hourOfDay)
                        set(Calendar.MINUTE, minute)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.time
                    meal.time = selectedTime
                    calendarHolder.value = Calendar.getInstance().apply { time = selectedTime }
                    composeParams.notificationViewModel!!.updateMealNotification(meal)
                }
            }
            3 -> {
                mealNotification.let { meal ->
                    val selectedTime = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, hourOfDay)
                        set(Calendar.MINUTE, minute)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.time
                    meal.time = selectedTime
                    calendarHolder.value = Calendar.getInstance().apply { time = selectedTime }
                    composeParams.notificationViewModel!!.updateMealNotification(meal)
                }
            }
            else -> {
                mealNotification.let { meal ->
                    val selectedTime = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, hourOfDay)
                        set(Calendar.MINUTE, minute)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.time
                    meal.time = selectedTime
                    calendarHolder.value = Calendar.getInstance().apply { time = selectedTime }
                    composeParams.notificationViewModel!!.updateMealNotification(meal)
                }
            }
        }
    }
}
