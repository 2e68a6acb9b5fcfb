package app.sync

import android.content.Context
import app.data.preferences.AppPreferences
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ParameterServices
import local.DailyRecordRepository
import repository.CalendarRepository
import repository.SubscriptionRepository
import room.RoomWrapper

/**
 * The user's goals and reminders: the schedule of reminders ([scheduleSession]), weights and
 * meal items in Room, the calendar and the diet parameters on the server. The constructor takes
 * what AppComponent.createGoalRepository builds, in that order.
 */
class GoalRepository(
    private val authSession: TypedWrapper,
    private val scheduleSession: TypedWrapper,
    @JvmField val calendarRepository: CalendarRepository,
    private val preferences: AppPreferences,
    @JvmField val dailyRecordRepository: DailyRecordRepository,
    private val mealItemWrapper: RoomWrapper,
    private val weightWrapper: RoomWrapper,
    @JvmField val subscriptionRepository: SubscriptionRepository,
    @JvmField val parameterServices: ParameterServices,
    private val context: Context
) {
    /** The notification preferences DAO of the schedule session. */
    @JvmField
    val notificationPreferencesDao: dao.NotificationPreferencesDao = scheduleSession.second as dao.NotificationPreferencesDao

    /**
     * The fasting reminders stored in Room are handed on to the signed-in user held in memory
     * (UserSession), whose preferences the fasting screens read.
     */
    fun refreshNotificationPreferences() {
        val stored = notificationPreferencesDao.getNotificationPreferences()?.fastNotificationPreferences ?: return
        val fast = app.analytics.flags.UserSession.currentUser?.preferences?.notificationPreferences?.fastNotificationPreferences ?: return
        fast.isFastStartTimeNotificationEnabled = stored.isFastStartTimeNotificationEnabled
        fast.isFastEndTimeNotificationEnabled = stored.isFastEndTimeNotificationEnabled
        fast.isLiveActivityNotificationEnabled = stored.isFastLiveActivityNotificationEnabled
    }

    /** The id of the stored user, or "" when no one is signed in on this device. */
    val userId: String
        get() = authSession.getUser()?.id ?: ""
}
