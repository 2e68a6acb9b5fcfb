package lg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.BodyMeasuresNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealNotificationModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.NotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WeightNotificationPreferences
import measures.BodyMeasuresReminderManager
import reminders.MealReminderScheduler
import reminders.ReminderStore
import water.WaterReminderManager
import kotlinx.coroutines.launch

/**
 * The reminder settings of the water screen (WaterReminderFragment): each change the screen makes
 * to its copy of the water reminders is written to the stored user's notification preferences
 * (Room, through [userRepository]). A user without notification preferences stores nothing.
 */
class NotificationViewModel(private val userRepository: UserRepository) : ViewModel() {

    /**
     * Replaces the user's water reminders (switch, interval, start and end time) with [preferences]
     * and sets their alarms (updateWaterNotification).
     */
    fun saveWaterNotificationPreferences(preferences: WaterNotificationPreferences) = updateWaterNotification(preferences)

    /**
     * Reads the stored user's notification preferences once (the reminders the onboarding set up);
     * emits whether the user has them.
     */
    fun loadOnboardingState(): LiveData<Boolean> = liveData(viewModelScope.coroutineContext) {
        val user = userRepository.getCurrentUser()
        emit(user?.preferences?.notificationPreferences != null)
    }

    /** The reminder settings the coach reads too, and the alarms they set (on the app's context). */
    private val reminderStore by lazy { ReminderStore(DraletoApplication.context) }

    /**
     * Applies [change] to the stored user's notification preferences and saves the user; a user
     * without notification preferences stores nothing.
     */
    private fun updateUserPreferences(change: (NotificationPreferences) -> Unit) {
        viewModelScope.launch {
            val user = userRepository.getCurrentUser() ?: return@launch
            val notificationPreferences = user.preferences?.notificationPreferences ?: return@launch
            change(notificationPreferences)
            userRepository.saveUser(user)
        }
    }

    /**
     * A meal reminder's time or switch changed: the user's reminder with the meal's uid takes its
     * time and switch, and the meal's daily alarm is set again (cancelled when it is off).
     */
    fun updateMealNotification(meal: MealNotificationModel) {
        updateUserPreferences { preferences ->
            preferences.mealsNotificationPreferences.mealNotifications
                .firstOrNull { it.uid == meal.uid && it !== meal }
                ?.let {
                    it.time = meal.time
                    it.isEnabled = meal.isEnabled
                }
        }
        MealReminderScheduler(DraletoApplication.context).schedule(meal)
    }

    /** A meal reminder switched on or off: stored and scheduled as any meal reminder change. */
    fun updateNotification(meal: MealNotificationModel) = updateMealNotification(meal)

    /** The water reminders changed: stored on the user and their alarms set for the chosen hours. */
    fun updateWaterNotification(preferences: WaterNotificationPreferences) {
        updateUserPreferences { it.waterNotificationPreferences = preferences }
        WaterReminderManager(DraletoApplication.context, reminderStore).schedule(preferences)
    }

    /** The water reminders' interval or time window changed: stored and scheduled again. */
    fun saveWaterPreferences(preferences: WaterNotificationPreferences) = updateWaterNotification(preferences)

    /** The weigh-in reminder changed: stored on the user, with its weekly alarms. */
    fun updateWeightNotification(preferences: WeightNotificationPreferences) {
        updateUserPreferences { it.weightNotificationPreferences = preferences }
        reminderStore.saveWeightPreferences(preferences)
    }

    /** The body-measure reminder changed: stored on the user, with its weekly alarms. */
    fun updateBodyMeasuresNotification(preferences: BodyMeasuresNotificationPreferences) {
        updateUserPreferences { it.bodyMeasuresNotificationPreferences = preferences }
        BodyMeasuresReminderManager(reminderStore).schedule(preferences)
    }

    /**
     * The weekdays picked for the weigh-in reminder in the weekday sheet (seven 0/1 flags, Monday
     * first), for the settings screen to store.
     */
    val weightSelection = MutableLiveData<ArrayList<Int>>()

    /** The weekdays picked for the body-measure reminder, as [weightSelection]. */
    val bodyMeasuresSelection = MutableLiveData<ArrayList<Int>>()
}
