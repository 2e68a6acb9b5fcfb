package app.sync

import android.content.Context
import app.adapter2.ProxyHandler
import app.analytics.flags.PdfHelper
import app.data.preferences.AppPreferences
import app.user.repository.TypedWrapper
import app.zalretec.FoodStore
import app.zalretec.NutritionCalculator
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.PlanSyncService
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import local.RegularItemsRepository
import logging.AppLogger
import room.RoomWrapper
import sync.SyncPair

/**
 * Shared plans (plan sync): the shared plan document through [planSyncService], the days of the
 * plan through [dailyPlanFacade] and [mealRepository]. The constructor takes what
 * AppComponent.createPlanSyncUseCase builds, in that order.
 */
class PlanSyncRepository(
    @JvmField val planSyncService: PlanSyncService,
    private val authSession: TypedWrapper,
    @JvmField val userServices: UserServices,
    private val notePair: SyncPair,
    private val mealItemWrapper: RoomWrapper,
    @JvmField val dailyPlanFacade: DailyRecordSyncRepository,
    @JvmField val mealRepository: MealRepository,
    @JvmField val foodStore: FoodStore,
    private val plannerFoodHandler: ProxyHandler,
    private val dailyLogger: AppLogger,
    @JvmField val regularItemsRepository: RegularItemsRepository,
    @JvmField val nutritionCalculator: NutritionCalculator,
    private val preferences: AppPreferences,
    private val fileExporter: PdfHelper,
    private val eventLogger: DraletoEventLogger,
    private val context: Context
) {
    /** The id of the stored user, or "" when no one is signed in on this device. */
    val userId: String
        get() = authSession.getUser()?.id ?: ""
}
