package app.sync

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSyncMember

import android.content.Context
import app.adapter2.ProxyHandler
import app.analytics.flags.PdfHelper
import app.data.preferences.AppPreferences
import app.user.repository.TypedWrapper
import app.zalretec.FoodStore
import app.zalretec.NutritionCalculator
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync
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

    /** The shared plan fetched last in this process, answered again until a refresh is asked. */
    @Volatile
    private var lastPlanSync: PlanSync? = null

    /**
     * The shared plan the stored user belongs to (the user's planSyncReferenceID): from the server
     * when [forceRefresh] or when it was not fetched yet, else the one fetched last. DataNotFound
     * when the user belongs to no shared plan or the document is gone.
     */
    suspend fun fetchPlanSync(forceRefresh: Boolean): Response<PlanSyncResponse> {
        val planSyncId = authSession.getUser()?.planSyncReferenceID.orEmpty()
        if (planSyncId.isEmpty()) return Response.Error(Failure.DataNotFound())
        val last = lastPlanSync
        if (!forceRefresh && last != null && last.planSyncID == planSyncId) {
            return Response.Success(PlanSyncResponse(last, false))
        }
        return when (val response = planSyncService.fetchPlanSync(planSyncId)) {
            is Response.Success -> {
                val planSync = PlanSyncResponse.parsePlanSync(planSyncId, response.data)
                lastPlanSync = planSync
                Response.Success(PlanSyncResponse(planSync, true))
            }
            is Response.Error -> response
        }
    }

    /** Takes [member] out of the members of the user's shared plan. */
    suspend fun removeMember(member: PlanSyncMember): Response<Boolean> {
        val planSync = when (val response = fetchPlanSync(true)) {
            is Response.Success -> response.data.planSync
            is Response.Error -> return response
        }
        return saveMembers(planSync.planSyncID, planSync.members.filterNot { it.userID == member.userID })
    }

    /** The plans kept on the device, as PremiumManager names them: the one fetched last (this repository). */
    val localDataSource: PlanSyncRepository
        get() = this

    /** Forgets the shared plan [planSyncId] when it is the one fetched last. */
    fun removePlanSync(planSyncId: String) {
        if (lastPlanSync?.planSyncID == planSyncId) lastPlanSync = null
    }

    /** Saves the members of the shared plan [planSyncId] with their sync choices. */
    suspend fun saveMembers(planSyncId: String, members: List<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSyncMember>): Response<Boolean> {
        val entries = members.map {
            mapOf(
                "userID" to it.userID,
                "joinDate" to it.joinDate,
                "isMaster" to it.isMaster,
                "name" to it.name,
                "pictureUrl" to it.pictureUrl,
                "syncPlan" to it.syncPlan,
                "syncFavorites" to it.syncFavorites,
                "syncShoppingList" to it.syncShoppingList,
            )
        }
        val saved = planSyncService.savePlanSync(planSyncId, mapOf("members" to entries))
        if (saved is Response.Success) lastPlanSync = null
        return saved
    }

    /** The signed-in user's membership of the shared plan [planSyncId] (the user's plan when null). */
    suspend fun loadPlanSync(planSyncId: String?): Response<PlanSyncMember> =
        when (val response = loadPlanSyncData(planSyncId)) {
            is Response.Success -> response.data.fetchCurrentMember(userId)?.let { Response.Success(it) }
                ?: Response.Error(Failure.DataNotFound())
            is Response.Error -> response
        }

    /** The shared plan [planSyncId] (the user's plan when null) as the server holds it now. */
    suspend fun loadPlanSyncData(planSyncId: String?): Response<PlanSync> {
        val id = planSyncId ?: authSession.getUser()?.planSyncReferenceID.orEmpty()
        if (id.isEmpty()) return Response.Error(Failure.DataNotFound())
        return when (val response = planSyncService.fetchPlanSync(id)) {
            is Response.Success -> Response.Success(PlanSyncResponse.parsePlanSync(id, response.data).also { lastPlanSync = it })
            is Response.Error -> response
        }
    }

    /**
     * Shares the plan of [meals] with the shared plan [planSyncId]: the planner foods they hold
     * become the plan's available ones and [selectedMeals] (the meals' types when null) its meals.
     */
    suspend fun saveSyncedPlan(planSyncId: String, meals: List<Meal>, selectedMeals: List<String>?): Response<Boolean> {
        val fields = mapOf(
            "availablePlannerFoodIds" to meals.flatMap { meal -> meal.plannerFoods.map { it.objectId } }.distinct(),
            "selectedMeals" to (selectedMeals ?: meals.map { it.mealTypeModel.name }),
        )
        val saved = planSyncService.savePlanSync(planSyncId, fields)
        if (saved is Response.Success) lastPlanSync = null
        return saved
    }

    /**
     * Sets one sync choice ([choice]: "syncPlan", "syncFavorites" or "syncShoppingList"; the plan
     * when null) of the signed-in member of [planSyncId] (the user's plan when null) to [value].
     */
    suspend fun syncPlanData(planSyncId: String?, value: Boolean, choice: String?): Response<Boolean> {
        val planSync = when (val response = loadPlanSyncData(planSyncId)) {
            is Response.Success -> response.data
            is Response.Error -> return response
        }
        val member = planSync.fetchCurrentMember(userId) ?: return Response.Error(Failure.DataNotFound())
        when (choice ?: "syncPlan") {
            "syncFavorites" -> member.syncFavorites = value
            "syncShoppingList" -> member.syncShoppingList = value
            else -> member.syncPlan = value
        }
        return saveMembers(planSync.planSyncID, planSync.members)
    }

    /**
     * Makes [user] (the stored user when null) a member of the shared plan [planSyncId] and keeps
     * the plan on the user's document (planSyncReferenceID).
     */
    suspend fun syncPlanMember(planSyncId: String, user: UserModel?): Response<Boolean> {
        val member = user ?: authSession.getUser() ?: return Response.Error(Failure.DataNotFound())
        val added = planSyncService.addMember(planSyncId, member.id)
        if (added is Response.Error) return added
        lastPlanSync = null
        val saved = userServices.updateFieldUserInFirebase(member.id, "planSyncReferenceID", planSyncId)
        // The stored user follows the plan too (fetchPlanSync reads it there).
        if (saved is Response.Success && member.id == userId) authSession.updateUserModel(member.copy(planSyncReferenceID = planSyncId))
        return saved
    }
}
