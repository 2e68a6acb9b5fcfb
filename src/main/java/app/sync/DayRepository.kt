package app.sync

import android.content.Context
import app.data.preferences.AppPreferences
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import local.DailyRecordRepository
import local.MealStore
import local.PlanItemRepository
import local.ProgressRepository
import repository.CalendarRepository
import repository.SyncRepository

/**
 * The user's days: the stored daily records, plan items and meals, their sync with the server
 * ([dailyPlanFacade], [syncRepository]) and the calendar. The constructor takes what
 * AppComponent.provideDayRepository builds, in that order.
 */
class DayRepository(
    private val preferences: AppPreferences,
    private val authSession: TypedWrapper,
    @JvmField val userServices: UserServices,
    @JvmField val dailyRecordRepository: DailyRecordRepository,
    @JvmField val dailyPlanFacade: DailyRecordSyncRepository,
    @JvmField val planItemRepository: PlanItemRepository,
    @JvmField val mealStore: MealStore,
    @JvmField val progressRepository: ProgressRepository,
    @JvmField val calendarRepository: CalendarRepository,
    @JvmField val syncRepository: SyncRepository,
    private val context: Context
) {
    /** The id of the stored user, or "" when no one is signed in on this device. */
    val userId: String
        get() = authSession.getUser()?.id ?: ""
}
