package notifications

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.BodyMeasuresNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealNotificationModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WeightNotificationPreferences
import measures.BodyMeasuresReminderManager
import reminders.MealReminderScheduler
import reminders.ReminderStore
import water.WaterReminderManager

/**
 * The reminder settings screen's view model: each change of a meal, water, weigh-in or body-measure
 * reminder is stored (ReminderStore, the same settings the coach's reminder actions read) and its
 * alarms are set again, or cancelled when the reminder is off.
 */
class NotificationViewModel(context: Context) : ViewModel() {
    private val appContext = context.applicationContext ?: context
    private val store = ReminderStore(appContext)
    private val mealReminders = MealReminderScheduler(appContext)
    private val waterReminders = WaterReminderManager(appContext, store)
    private val bodyMeasuresReminders = BodyMeasuresReminderManager(store)

    /**
     * Stores [meal] in place of the meal reminder with its uid (added when the meal has none yet)
     * and sets or cancels its daily alarm.
     */
    fun updateMealNotification(meal: MealNotificationModel) {
        val current = store.mealPreferences()
        val meals = current.mealNotifications.toMutableList()
        val index = meals.indexOfFirst { it.uid == meal.uid }
        if (index >= 0) meals[index] = meal else meals.add(meal)
        store.saveMealPreferences(current.copy(mealNotifications = meals))
        mealReminders.schedule(meal)
    }

    /** A meal reminder switched on or off: stored and scheduled as any meal reminder change. */
    fun updateNotification(meal: MealNotificationModel) = updateMealNotification(meal)

    /** Stores the water reminder and sets its alarms for the chosen hours. */
    fun updateWaterNotification(preferences: WaterNotificationPreferences) = waterReminders.schedule(preferences)

    /** The water reminder's interval or time window changed: stored and scheduled again. */
    fun saveWaterPreferences(preferences: WaterNotificationPreferences) = waterReminders.schedule(preferences)

    /** Stores the weigh-in reminder; the store sets its weekly alarms. */
    fun updateWeightNotification(preferences: WeightNotificationPreferences) = store.saveWeightPreferences(preferences)

    /** Stores the body-measure reminder and sets its weekly alarms. */
    fun updateBodyMeasuresNotification(preferences: BodyMeasuresNotificationPreferences) =
        bodyMeasuresReminders.schedule(preferences)
}
