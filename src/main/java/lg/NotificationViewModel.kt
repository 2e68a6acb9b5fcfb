package lg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferences
import kotlinx.coroutines.launch

/**
 * The reminder settings of the water screen (WaterReminderFragment): each change the screen makes
 * to its copy of the water reminders is written to the stored user's notification preferences
 * (Room, through [userRepository]). A user without notification preferences stores nothing.
 */
class NotificationViewModel(private val userRepository: UserRepository) : ViewModel() {

    /** Replaces the user's water reminders (switch, interval, start and end time) with [preferences]. */
    fun saveWaterNotificationPreferences(preferences: WaterNotificationPreferences) {
        viewModelScope.launch {
            val user = userRepository.getCurrentUser() ?: return@launch
            val notificationPreferences = user.preferences?.notificationPreferences ?: return@launch
            notificationPreferences.waterNotificationPreferences = preferences
            userRepository.saveUser(user)
        }
    }
}
