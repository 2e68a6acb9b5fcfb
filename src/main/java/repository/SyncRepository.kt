package repository

import android.content.Context
import app.adapter2.ProxyHandler
import app.data.preferences.AppPreferences
import app.holder.TaggedHolder
import app.sync.BackendFacade
import app.sync.DailyRecordSyncRepository
import app.sync.DraletoEventLogger
import app.sync.GoalRepository
import app.sync.MealRepository
import app.sync.ParameterUpdater
import app.sync.PlanSyncRepository
import app.sync.RegularItemsFacade
import app.sync.TeamFacade
import app.user.repository.TypedWrapper
import app.zalretec.FoodStore
import app.zalretec.ZalreTecRepository
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.DraletoEventsApiClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.AudienceServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.DailyPlanItemServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.TeamsServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import config.RemoteConfigHelper
import local.DailyRecordRepository
import local.MealStore
import local.PlanItemRepository
import local.ProgressRepository
import utils.FitiaUtils as DraletoUtils

/**
 * Everything the full sync of the user's data touches: the user, meals, plan, daily records,
 * team, regular items, goals and the subscription, each through the repository or service that
 * owns it. The constructor takes what AppComponent.createSyncRepository builds, in that order.
 */
class SyncRepository(
    @JvmField val backendFacade: BackendFacade,
    private val authSession: TypedWrapper,
    @JvmField val userServices: UserServices,
    @JvmField val mealStore: MealStore,
    @JvmField val progressRepository: ProgressRepository,
    @JvmField val planItemRepository: PlanItemRepository,
    private val planSession: TypedWrapper,
    @JvmField val dailyRecordRepository: DailyRecordRepository,
    @JvmField val dailyPlanItemServices: DailyPlanItemServices,
    @JvmField val teamFacade: TeamFacade,
    @JvmField val teamsServices: TeamsServices,
    @JvmField val mealRepository: MealRepository,
    @JvmField val foodStore: FoodStore,
    private val plannerFoodHandler: ProxyHandler,
    private val shoppingHolder: TaggedHolder,
    @JvmField val messageRepository: MessageRepository,
    @JvmField val planSyncRepository: PlanSyncRepository,
    private val scheduleSession: TypedWrapper,
    @JvmField val logServices: LogServices,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val preferences: AppPreferences,
    private val draletoUtils: DraletoUtils,
    @JvmField val parameterUpdater: ParameterUpdater,
    @JvmField val subscriptionRepository: SubscriptionRepository,
    @JvmField val regularItemsFacade: RegularItemsFacade,
    private val trackingRepository: ZalreTecRepository,
    @JvmField val goalRepository: GoalRepository,
    private val foodHandler: ProxyHandler,
    private val faqHolder: TaggedHolder,
    private val eventLogger: DraletoEventLogger,
    @JvmField val audienceServices: AudienceServices,
    private val eventsClient: DraletoEventsApiClient,
    private val context: Context
) {
    /** The id of the stored user, or "" when no one is signed in on this device. */
    val userId: String
        get() = authSession.getUser()?.id ?: ""
}
