package repository

import android.content.Context
import app.adapter2.ProxyHandler
import app.analytics.flags.PdfHelper
import app.data.preferences.AppPreferences
import app.sync.DailyRecordSyncRepository
import app.sync.DraletoEventLogger
import app.sync.MealRepository
import app.user.repository.TypedWrapper
import app.zalretec.FoodStore
import app.zalretec.NutritionCalculator
import app.zalretec.ZalreTecRepository
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.DailyPlanItemServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import local.DailyRecordRepository
import local.ExerciseRepository
import local.MealStore
import local.PlanItemRepository
import local.ProgressRepository
import local.RegularItemsRepository
import logging.AppLogger
import room.RoomWrapper
import utils.FitiaUtils as DraletoUtils

/**
 * The calendar of the user's days: daily records (stored and synced), the plan, meals, weights,
 * exercises and tracking, as the calendar, the widgets and the daily-record worker read them. The
 * constructor takes what AppComponent.createCalendarRepository builds, in that order; [scope] is
 * the application scope long-running syncs are launched in.
 */
class CalendarRepository(
    @JvmField val dailyRecordRepository: DailyRecordRepository,
    @JvmField val dailyPlanFacade: DailyRecordSyncRepository,
    private val planSession: TypedWrapper,
    private val authSession: TypedWrapper,
    @JvmField val userServices: UserServices,
    private val eventLogger: DraletoEventLogger,
    @JvmField val progressRepository: ProgressRepository,
    @JvmField val foodStore: FoodStore,
    @JvmField val nutritionCalculator: NutritionCalculator,
    private val plannerFoodHandler: ProxyHandler,
    private val dailyLogger: AppLogger,
    @JvmField val regularItemsRepository: RegularItemsRepository,
    private val preferences: AppPreferences,
    private val draletoUtils: DraletoUtils,
    @JvmField val mealRepository: MealRepository,
    @JvmField val dailyPlanItemServices: DailyPlanItemServices,
    @JvmField val planItemRepository: PlanItemRepository,
    @JvmField val mealStore: MealStore,
    private val weightWrapper: RoomWrapper,
    @JvmField val mealsServices: MealsServices,
    @JvmField val exerciseRepository: ExerciseRepository,
    private val trackingRepository: ZalreTecRepository,
    @JvmField val logServices: LogServices,
    private val fileExporter: PdfHelper,
    private val context: Context,
    @JvmField val scope: CoroutineScope
) {
    /** The id of the stored user, or "" when no one is signed in on this device. */
    val userId: String
        get() = authSession.getUser()?.id ?: ""

    /** The stored record of the day of [date] with its meals, or Success(null) when that day has none. */
    suspend fun getDailyRecordByDate(date: Date): Response<DailyRecord?> = withContext(Dispatchers.IO) {
        try {
            Response.Success(dailyRecordRepository.getRecordWithRelationsByDate(date)?.toDailyRecord())
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
        }
    }

    /** The stored record of the day of [date], as [getDailyRecordByDate] (the builder's paste reads it back). */
    suspend fun fetchDailyRecord(date: Date): Response<DailyRecord?> = getDailyRecordByDate(date)

    /**
     * Brings the user's recent remote records (the last 30 days) into Room, as after a login
     * (DailyRecordSyncRepository.fetchDailyRecordsOnLogin); the sync worker runs it. Once they are
     * in, the preference isAllDailyrecordsFetched says so (the plan then queues the worker no more)
     * and a later run answers AlreadyFetchedData.
     */
    suspend fun fetchAllDailyRecords(): Response<Boolean> {
        if (preferences.getFetchAllDailyRecords()) return Response.Error(Failure.AlreadyFetchedData)
        val result = dailyPlanFacade.fetchDailyRecordsOnLogin()
        if (result is Response.Success) preferences.setAllDailyrecordsFetched(true)
        return result
    }
}
