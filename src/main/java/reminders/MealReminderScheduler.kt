package reminders

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealNotificationModel

/**
 * The daily meal reminders: one alarm per meal, request code 1..5 by the meal's uid
 * (MealNotificationModel.fetchMealNotificationIdByMealUID), at the meal's time every day.
 */
class MealReminderScheduler(private val context: Context) {
    /** Sets the meal's daily reminder, or cancels it when the meal's reminder is off. */
    fun schedule(meal: MealNotificationModel) {
        val requestCode = meal.fetchMealNotificationIdByMealUID()
        if (meal.isEnabled) {
            ReminderAlarms.setRepeating(
                context, requestCode, ReminderAlarms.nextDaily(meal.time), ReminderStore.DAY_MILLIS,
                "Meal reminder", meal.fetchMealIdNameNotificationId()
            )
        } else {
            ReminderAlarms.cancel(context, requestCode)
        }
    }
}
