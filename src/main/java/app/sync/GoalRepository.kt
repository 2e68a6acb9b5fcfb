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
    /** The id of the stored user, or "" when no one is signed in on this device. */
    val userId: String
        get() = authSession.getUser()?.id ?: ""
}
