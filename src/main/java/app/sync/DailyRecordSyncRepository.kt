/*
 * Keeps the local Room copy of the user's daily records in step with the server's documents, in
 * both directions. Downloads come from login, date ranges, single dates and realtime events. Each
 * remote document is parsed into a DailyRecordPlanItem, converted to DailyRecordsWithRelations and
 * passed to insertDailyRecords or syncDailyRecordsBatches. Both of those first merge the remote
 * repetitive meals into the user, RepetitiveMealsCache and preferences, then diff each day against
 * its local copy with calculateDailyRecordDiff and write the insert, update and remove lists to
 * the DAOs. Uploads go through updateDailyRecordInFirebase, which recomputes a stored day, pushes
 * it, stamps its modified and backup dates and then asks the calorie widget classes to redraw.
 * Several entry points require a premium user, and uploads also require sync enabled in
 * preferences; most entry points catch exceptions and return them as Response.Error.
 */
package app.sync

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.PlannerFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RecipeModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.DailyRecordsWithRelations
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.mealProportionsEnabled
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.toFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.toPlannerFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.toRecipeModel
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.DailyPlanItemServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DailyRecordPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DailyRecordsRealTime
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.ArcDashboardWidgetAndroid
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.CaloriesConsumedCaloriesRemainingWidget
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.CaloriesConsumedCaloriesSmallWidget
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.CaloriesConsumedCaloriesWidgetAndroid
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.WeeklyCaloriesConsumedWidget
import app.adapter2.ProxyHandler as TokenProvider
import app.batch.DailyRecordInsertBatch
import local.MealStore as ZalreTecRepository
import app.zalretec.ExerciseCache
import app.zalretec.MealCache
import app.zalretec.PlanCache
import local.RegularItemsRepository as QuickItemDaoImpl
import local.DailyRecordRepository as RecordCache
import app.meals.RepetitiveMealDao as WeightRepository
import app.data.preferences.AppPreferences as TokenStore
import app.meals.RepetitiveMealsCache
import app.ui.actions2.RecipeTypeHelper
import app.ui.actions2.FoodSynonymReplacer as RecordTranslator
import app.ui.actions2.ViewUtils
import app.user.repository.TypedWrapper as SessionStore
import logging.AppLogger
import utils.FitiaUtils
import app.ui.actions2.SerializationUtils
import app.util.StringUtils
import app.util.dates.addWeekDays
import app.util.dates.endOfDay
import app.util.dates.startOfDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.google.firebase.Timestamp
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Implements DailyRecordDiffRepository over the injected services and DAOs. Each DAO field
 * receives only the rows of its own kind: meals go to mealDao, foods to foodDao, planner foods to
 * plannerFoodDao, recipes to recipeDao, quick items to quickItemDao and exercises to exerciseDao.
 * The stored user is read through userLocalRepository throughout. The database parameter is used
 * only once, to build zalreTecRepository.
 */
class DailyRecordSyncRepository(
    private val mealsServices: MealsServices,
    private val dailyPlanItemServices: DailyPlanItemServices,
    val userLocalRepository: SessionStore,
    private val userServices: UserServices,
    private val mealDao: MealCache,
    private val exerciseDao: PlanCache,
    private val foodDao: ExerciseCache,
    private val recipeDao: AppLogger,
    private val plannerFoodDao: TokenProvider,
    private val quickItemDao: QuickItemDaoImpl,
    val userSessionRepository: SessionStore,
    private val dailyRecordDao: RecordCache,
    @JvmField val repetitiveMealDao: WeightRepository,
    private val calendarDao: ZalreTecRepository,
    private val mealRepository: MealRepository,
    val sharedPreferences: TokenStore,
    val context: Context,
    database: DraletoDatabase,
    val draletoUtils: FitiaUtils,
) : DailyRecordDiffRepository {

    /** The body measures of the synced days, in Room (SaveEntriesAction). */
    @JvmField
    val zalreTecRepository = app.zalretec.ZalreTecRepository(app.feature.common.ZalreTecDao(database))

    /** Whether a real-time sync of the days is running (RealTimeListener sets it as days arrive). */
    val syncState = SyncState()

    /** The device helpers under the name the real-time listener reads them by. */
    val appUtils: FitiaUtils get() = draletoUtils

    /** The user's document changed on the server: the stored user and preferences follow it (RealtimeUserSyncer). */
    fun syncRealtimeUser(document: com.google.firebase.firestore.DocumentSnapshot, user: com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel, producer: kotlinx.coroutines.channels.ProducerScope<Boolean?>) =
        RealtimeUserSyncer(document, this, user, producer).sync()

    /** Body measures changed on the server (RealTimeListener 0): the added or changed ones stored, the removed ones deleted. */
    fun fetchBodyFatRealTimeEntries(addedOrModified: List<com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel>, deleted: List<com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel>) {
        // Saves run before deletes. A measure that appears in both lists in the same call
        // therefore ends up deleted.
        zalreTecRepository.saveAll(addedOrModified)
        // zalreTecDao is reached with a safe call. When it is null, every delete in this list is
        // skipped without an error, while the saves above still happen.
        deleted.forEach { zalreTecRepository.zalreTecDao?.deleteMeasure(it) }
    }

    /** Weights changed on the server (RealTimeListener 3): the removed ones' days cleared, the added or changed ones stored. */
    fun saveWeightsRealTime(addedOrModified: List<com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel>, deleted: List<com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel>) {
        // Deletes run before the insert, so a day whose old weight is removed and whose new weight
        // is added in the same batch keeps the new one. Deletion is keyed by each removed weight's
        // registrationDateUTC, not by an ID.
        deleted.forEach { repetitiveMealDao.deleteDay(it.registrationDateUTC) }
        repetitiveMealDao.insertAllSafely(ArrayList(addedOrModified))
    }

    /**
     * Compares one local day with its remote version and packs the differences into a
     * DailyRecordsRealTime holding insert, update and remove lists per table. Meals are paired by
     * mealID and items by uniqueID, and the remote side always wins. Matched items are updated
     * from the remote copy, local-only items are removed and remote-only items are added. Every
     * exercise list is left empty. Example: local meal A has foods f1 and f2, and remote A has f2
     * and f3. The result updates f2, removes f1 and inserts f3.
     */
    internal fun calculateDailyRecordDiff(
        dailyRecordLocal: DailyRecordsWithRelations,
        dailyRecordRemote: DailyRecordsWithRelations,
    ): Response<Any> {
        try {
            // Collects the mealIDs matched during the local pass, so the remote pass below can
            // pick out the meals that exist only on the server.
            val mealsSet = mutableSetOf<String?>()
            val mealsToUpdate = mutableListOf<MealModel>()
            val mealsToRemove = mutableListOf<MealModel>()
            val foodsToRemove = mutableListOf<FoodModel>()
            val plannerFoodsToRemove = mutableListOf<PlannerFoodModel>()
            val recipesToRemove = mutableListOf<RecipeModel>()
            val quickItemsToRemove = mutableListOf<QuickItemModel>()

            val foodsToAdd = mutableListOf<FoodModel>()
            val plannerFoodsToAdd = mutableListOf<PlannerFoodModel>()
            val quickItemsToAdd = mutableListOf<QuickItemModel>()
            val recipesToAdd = mutableListOf<RecipeModel>()

            val foodsToUpdate = mutableListOf<FoodModel>()
            val plannerFoodsToUpdate = mutableListOf<PlannerFoodModel>()
            val quickItemsToUpdate = mutableListOf<QuickItemModel>()
            val recipesToUpdate = mutableListOf<RecipeModel>()

            // Indexes the remote meals by mealID so each local meal finds its remote twin in one
            // lookup. If two remote meals share a mealID, associateBy keeps the last one.
            val remoteMealsMap = dailyRecordRemote.meals.associateBy { it.meal.mealID }

            dailyRecordLocal.meals.forEach { localMealRelation ->
                val remoteMealRelation = remoteMealsMap[localMealRelation.meal.mealID]
                if (remoteMealRelation != null) {
                    // Caso 1: Comida encontrada en remoto
                    mealsSet.add(remoteMealRelation.meal.mealID)
                    // A matched meal is always put in the update list with the remote row, even
                    // when nothing in it changed. The remote meal's fields therefore overwrite the
                    // local ones.
                    mealsToUpdate.add(remoteMealRelation.meal)

                    // 1.1. Comparar foods
                    if (localMealRelation.foods.isEmpty()) {
                        foodsToAdd.addAll(remoteMealRelation.foods)
                    } else {
                        // The map is mutable so each matched remote food can be taken out of it.
                        // Whatever is still in the map after the loop is exactly the set of
                        // remote-only foods.
                        val remoteFoodsMap = remoteMealRelation.foods.associateBy { it.uniqueID }.toMutableMap()
                        localMealRelation.foods.forEach { localFoodModel ->
                            val remoteFoodModel = remoteFoodsMap.remove(localFoodModel.uniqueID)
                            if (remoteFoodModel != null) {
                                // The stored row is the remote food round-tripped through toFood
                                // and toFoodModel, not the local row. Local field values for a
                                // matched food are replaced.
                                foodsToUpdate.add(remoteFoodModel.toFood().toFoodModel())
                            } else {
                                // A local food with no remote counterpart in the same meal is
                                // scheduled for deletion. The removal is also reported to
                                // analytics with the meal type, mealID and the food's uniqueID.
                                foodsToRemove.add(localFoodModel)
                                FirebaseAnalytics.getInstance(context).logEvent("ERROR_firebasado_remove_food", Bundle().apply {
                                    putString("meal", localMealRelation.meal.mealTypeModel.id.toString())
                                    putString("meal_id", localMealRelation.meal.mealID)
                                    putString("uniqueId", localFoodModel.uniqueID)
                                })
                            }
                        }
                        // The leftovers are remote foods that no local food claimed, so they
                        // become inserts for this meal.
                        foodsToAdd.addAll(remoteFoodsMap.values)
                    }

                    // 1.2. Comparar plannerFoods
                    if (localMealRelation.plannerFoods.isEmpty()) {
                        plannerFoodsToAdd.addAll(remoteMealRelation.plannerFoods)
                    } else {
                        // Same matching as for foods: pair by uniqueID, update from the remote
                        // copy, remove local-only entries with an analytics event, and insert the
                        // leftovers.
                        val remotePlannerFoodsMap = remoteMealRelation.plannerFoods.associateBy { it.uniqueID }.toMutableMap()
                        localMealRelation.plannerFoods.forEach { localPlannerFood ->
                            val remotePlannerFood = remotePlannerFoodsMap.remove(localPlannerFood.uniqueID)
                            if (remotePlannerFood != null) {
                                plannerFoodsToUpdate.add(remotePlannerFood.toPlannerFood().toPlannerFoodModel())
                            } else {
                                plannerFoodsToRemove.add(localPlannerFood)
                                FirebaseAnalytics.getInstance(context).logEvent("ERROR_firebasado_remove_plannerfood", Bundle().apply {
                                    putString("meal", localMealRelation.meal.mealTypeModel.id.toString())
                                    putString("meal_id", localMealRelation.meal.mealID)
                                    putString("uniqueId", localPlannerFood.uniqueID)
                                })
                            }
                        }
                        plannerFoodsToAdd.addAll(remotePlannerFoodsMap.values)
                    }

                    // 1.3. Comparar recipes
                    if (localMealRelation.recipes.isEmpty()) {
                        recipesToAdd.addAll(remoteMealRelation.recipes)
                    } else {
                        // Recipes follow the same uniqueID matching. A matched recipe is rebuilt
                        // from the remote copy through toRecipe and toRecipeModel.
                        val remoteRecipesMap = remoteMealRelation.recipes.associateBy { it.uniqueID }.toMutableMap()
                        localMealRelation.recipes.forEach { localRecipe ->
                            val remoteRecipe = remoteRecipesMap.remove(localRecipe.uniqueID)
                            if (remoteRecipe != null) {
                                recipesToUpdate.add(remoteRecipe.toRecipe().toRecipeModel())
                            } else {
                                recipesToRemove.add(localRecipe)
                                FirebaseAnalytics.getInstance(context).logEvent("ERROR_firebasado_remove_recipes", Bundle().apply {
                                    putString("meal", localMealRelation.meal.mealTypeModel.id.toString())
                                    putString("meal_id", localMealRelation.meal.mealID)
                                    putString("uniqueId", localRecipe.uniqueID)
                                })
                            }
                        }
                        recipesToAdd.addAll(remoteRecipesMap.values)
                    }

                    // 1.4. Comparar quickItems
                    if (localMealRelation.quickItems.isEmpty()) {
                        quickItemsToAdd.addAll(remoteMealRelation.quickItems)
                    } else {
                        // Quick items use the same matching as the other kinds. Unlike them, a
                        // removed quick item is not reported to analytics.
                        val remoteQuickItemsMap = remoteMealRelation.quickItems.associateBy { it.uniqueID }.toMutableMap()
                        localMealRelation.quickItems.forEach { localQuickItem ->
                            val remoteQuickItem = remoteQuickItemsMap.remove(localQuickItem.uniqueID)
                            if (remoteQuickItem != null) {
                                quickItemsToUpdate.add(remoteQuickItem.toQuickItem().toQuickItemModel())
                            } else {
                                quickItemsToRemove.add(localQuickItem)
                            }
                        }
                        quickItemsToAdd.addAll(remoteQuickItemsMap.values)
                    }

                } else {
                    // The local meal has no remote meal with the same mealID. The meal and every
                    // item it holds are scheduled for removal, and the event is printed and sent
                    // to analytics.
                    println("ERROR_FIREBASADO_REMOVE_MEAL")
                    val bundle = Bundle().apply {
                        putString("meal", localMealRelation.meal.mealTypeModel.id.toString())
                        putString("meal_id", localMealRelation.meal.mealID)
                    }
                    FirebaseAnalytics.getInstance(context).logEvent("ERROR_firebasado_remove_meal", bundle)
                    foodsToRemove.addAll(localMealRelation.foods)
                    recipesToRemove.addAll(localMealRelation.recipes)
                    quickItemsToRemove.addAll(localMealRelation.quickItems)
                    plannerFoodsToRemove.addAll(localMealRelation.plannerFoods)
                    mealsToRemove.add(localMealRelation.meal)
                }
            }

            // Caso 2: Comidas agregadas
            val remainingRemoteMeals = dailyRecordRemote.meals.filterNot { it.meal.mealID in mealsSet }
            val mealsToAdd = mutableListOf<MealModel>()
            mealsToAdd.addAll(remainingRemoteMeals.map { it.meal })
            foodsToAdd.addAll(remainingRemoteMeals.flatMap { it.foods })
            recipesToAdd.addAll(remainingRemoteMeals.flatMap { it.recipes })
            quickItemsToAdd.addAll(remainingRemoteMeals.flatMap { it.quickItems })
            plannerFoodsToAdd.addAll(remainingRemoteMeals.flatMap { it.plannerFoods })

            // Eliminar duplicados sin afectar los originales
            val foodsToAddById = foodsToAdd.map { it.uniqueID }.toHashSet()
            val recipesToAddById = recipesToAdd.map { it.uniqueID }.toHashSet()
            val plannerFoodsToAddById = plannerFoodsToAdd.map { it.uniqueID }.toHashSet()
            val quickItemsToAddById = quickItemsToAdd.map { it.uniqueID }.toHashSet()

            // Only the removal lists are filtered against the insert IDs. The insert and update
            // lists are passed on as built.
            val foodsToRemoveFinal = foodsToRemove.filter { it.uniqueID !in foodsToAddById }
            val recipesToRemoveFinal = recipesToRemove.filter { it.uniqueID !in recipesToAddById }
            val plannerFoodsToRemoveFinal = plannerFoodsToRemove.filter { it.uniqueID !in plannerFoodsToAddById }
            val quickItemsToRemoveFinal = quickItemsToRemove.filter { it.uniqueID !in quickItemsToAddById }

            // Crear resultado final
            val updatedDailyRecordRealTime = DailyRecordsRealTime(
                null,
                dailyRecordModel = dailyRecordRemote.dailyRecordModel,
                foodsToInserted = foodsToAdd,
                foodsToUpdate = foodsToUpdate,
                foodsToRemove = foodsToRemoveFinal,
                recipesToInserted = recipesToAdd,
                recipesToUpdate = recipesToUpdate,
                recipesToRemove = recipesToRemoveFinal,
                plannerFoodsToInserted = plannerFoodsToAdd,
                plannerFoodsUpdate = plannerFoodsToUpdate,
                plannerFoodsRemove = plannerFoodsToRemoveFinal,
                quickItemsToInserted = quickItemsToAdd,
                quickItemsUpdate = quickItemsToUpdate,
                quickItemsRemove = quickItemsToRemoveFinal,
                mealsToInserted = mealsToAdd,
                mealsUpdate = mealsToUpdate,
                mealsRemove = mealsToRemove,
                singleExercisesToInserted = emptyList(),
                defaultExercisesToInserted = emptyList(),
                recurrentExercisesToInserted = emptyList(),
                syncExercisesToInserted = emptyList(),
                singleExercisesUpdate = emptyList(),
                defaultExercisesUpdate = emptyList(),
                recurrentExercisesUpdate = emptyList(),
                syncExercisesUpdate = emptyList(),
                singleExercisesRemove = emptyList(),
                defaultExercisesRemove = emptyList(),
                recurrentExercisesRemove = emptyList(),
                syncExercisesRemove = emptyList(),
            )

            return Response.Success(updatedDailyRecordRealTime)

        } catch (e: Exception) {
            // On any exception, analytics receives only the remote day's ID, the log line shows
            // the local day's registrationDate, and the exception comes back as Error instead of a
            // partial diff.
            FirebaseAnalytics.getInstance(context).logEvent("ERROR_validateMealsFetched", Bundle().apply {
                putString("dailyrecordId", dailyRecordRemote.dailyRecordModel.dailyRecordID)
            })
            Log.e("SyncDailyRecord", " dailyRecordLocal -> ${dailyRecordLocal.dailyRecordModel.registrationDate}", e)
            return Response.Error(e)
        }
    }

    /**
     * Only premium users sync. Both bounds are cut to the start of the day so the loop includes
     * the last day. Example: the 3rd at 18:00 to the 5th at 09:00 gives three days. The days are
     * fetched and stored in a coroutine that is not awaited, so Success(true) returns before any
     * fetch finishes. A missing user makes loadUser()!! throw, which is
     * returned as Error.
     */
    override fun syncDailyRecordsForRange(
        fromDateParam: Date,
        toDateParam: Date
    ): Response<Boolean> {
        return try {
            val user = userLocalRepository.loadUser()!!
            if (user.isPremium) {
                val normalizedFromDate = fromDateParam.startOfDay()
                val normalizedToDate = toDateParam.startOfDay()

                val calendar = Calendar.getInstance()
                calendar.time = normalizedFromDate

                val dayIds = ArrayList<String>()
                while (calendar.time <= normalizedToDate) {
                    // Day IDs are formatted as dd-MM-yyyy with Locale.ROOT, so the digits don't
                    // depend on the device language. The formatter uses the default time zone and
                    // is built fresh for each day.
                    val fechaStr = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(calendar.time)
                    dayIds.add(fechaStr)
                    // Calendar.add rolls over month and year ends. For example, the 31st of
                    // January is followed by the 1st of February.
                    calendar.add(Calendar.DAY_OF_MONTH, 1) // Incrementar un día
                }
                // The days are stored together, so their repetitive meals are merged in one pass.
                CoroutineScope(Dispatchers.IO).launch {
                    // The days are fetched one after another. A day whose fetch fails, whose
                    // document has no data, or that doesn't parse is dropped by mapNotNull instead
                    // of stopping the whole range.
                    val days = dayIds.mapNotNull { fechaStr ->
                        val remote = dailyPlanItemServices.fetchDailyRecordPlanItemFirebaseCollection(user.id, fechaStr)
                        if (remote is Response.Success && remote.data.data != null) {
                            DailyRecordPlanItem.fetchDailyRecordPlanItemFromDocumentSnapshot(remote.data, user.id)
                        } else null
                    }
                    // Nothing is inserted when no day was found. The Response returned by
                    // insertDailyRecords is not read here.
                    if (days.isNotEmpty()) insertDailyRecords(days)
                }
            }
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * Pulls today's record for a premium, connected user and stores it, unless the document was
     * last written with this device's FCM token. A missing user, a non-premium user, no
     * connection, an empty document and a matching token all return Success(true). Only a failed
     * fetch or a failed insert returns Error.
     */
    override suspend fun fetchCurrentDailyRecord(): Response<Boolean> {
        val user = userLocalRepository.loadUser()
        if (user == null || !user.isPremium || !ViewUtils.isConnected(context)) {
            return Response.Success(true)
        }
        // A failed fetch returns its failure straight out of the when. A successful fetch may
        // still hold a null snapshot, which is handled below.
        val documentSnapshot = when (val currentDailyRecordResult = mealsServices.fetchDailyRecordOfCurrentDate(user.id)) {
            is Response.Success -> currentDailyRecordResult.data
            is Response.Error -> return Response.Error(currentDailyRecordResult.failure)
        }
        val fcmToken = draletoUtils.getFcmToken(context)
        val dailyRecordPlanItem = if (documentSnapshot != null) {
            DailyRecordPlanItem.fetchDailyRecordPlanItemFromDocumentSnapshot(documentSnapshot, user.id)
        } else {
            null
        }
        // Records last written from this device are already stored locally
        if (dailyRecordPlanItem == null || fcmToken == dailyRecordPlanItem.fcmToken) {
            return Response.Success(true)
        }
        println("manageListDailyRecords 2")
        // The day goes through the same insertDailyRecords path as bulk syncs, so the repetitive
        // meals carried in it are merged into the user too.
        when (val managedDailyRecords = insertDailyRecords(arrayListOf(dailyRecordPlanItem))) {
            is Response.Success -> Log.d("Firebasado", "fetch current daily record true")
            is Response.Error -> return Response.Error(managedDailyRecords.failure)
        }
        return Response.Success(true)
    }

    /**
     * Fetches one date from the server, stores it locally and returns it. With no connection it
     * returns NetworkConnectionError. On a failed fetch it falls back to the local record for that
     * date. A successful document becomes a DailyRecord stamped with lastBackupDate set to now.
     * Exceptions, including the !! assertions, are turned into the response by log().
     */
    override suspend fun fetchAndSaveDailyRecordByDate(dailyDate: Date): Response<DailyRecord> {
        return try {
            val isConnected = ViewUtils.isConnected(context)
            if (!isConnected) return Response.Error(Failure.NetworkConnectionError)
            val user = userLocalRepository.loadUser()!!
            val responseCurrentDailyRecord = dailyPlanItemServices.fetchDailyPlanItemFromFirebaseByDate(user.id, dailyDate)
            // Any non-Success fetch takes the local path. If Room has no record for the date, the
            // !! below throws and the catch handles it.
            if (responseCurrentDailyRecord !is Response.Success) {
                val dailyRecordWithRelations = dailyRecordDao.getRecordWithRelationsByDate(dailyDate)
                return Response.Success(dailyRecordWithRelations?.toDailyRecord()!!)
            }
            val recordTranslator = RecordTranslator(context, user.country, user.databaseLanguage)
            // An empty document is thrown as DataIsNull. It ends in the catch rather than in the
            // local fallback above.
            if (responseCurrentDailyRecord.data?.data == null) {
                throw Failure.DataIsNull()
            }
            // The document is parsed twice. This first parse feeds insertDailyRecords, and the
            // second parse is converted into the DailyRecord that is returned.
            val fetchDailyRecordPlanItem = DailyRecordPlanItem.fetchDailyRecordPlanItemFromDocumentSnapshot(
                responseCurrentDailyRecord.data!!,
                user.id
            )
            // The !! throws when parsing or conversion yields null. The conversion uses the user's
            // language, while the translator is built from country and databaseLanguage.
            val result = DailyRecordPlanItem.fetchDailyRecordPlanItemFromDocumentSnapshot(
                responseCurrentDailyRecord.data!!,
                user.id
            )?.toDailyRecordWithRelations(user.id, recordTranslator, user.language)?.toDailyRecord()!!
            // Whether Room already holds a record for this date decides both the DAO call used for
            // the day row and whether an upload follows.
            val dailyRecordFromLocal = dailyRecordDao.getRecordWithRelationsByDate(dailyDate)?.toDailyRecord()
            val lastBackupDate = Date()
            // apply mutates result in place, so dailyRecordSaved and result are the same object
            // carrying the new lastBackupDate.
            val dailyRecordSaved = result.apply { this.lastBackupDate = lastBackupDate }

            when (dailyRecordFromLocal){
                null ->{
                    // With no local day, the row is written with updateRecord and the meals with
                    // insertDailyRecords. An upload is then launched without waiting, and its
                    // outcome does not affect the returned value.
                    dailyRecordDao.updateRecord(dailyRecordSaved.toModel(user.id))
                    if (fetchDailyRecordPlanItem != null){
                        println("manageListDailyRecords 3")
                        insertDailyRecords(listOf(fetchDailyRecordPlanItem))
                    }
                    CoroutineScope(Dispatchers.IO).launch {
                        // realTimeSync is false, so cooking mode does not stop this upload inside
                        // updateDailyRecordInFirebase.
                        updateDailyRecordInFirebase(dailyDate, false)
                    }
                }
                else ->{
                    // With a local day, the row is written through updateWaterProgress instead,
                    // the meals still go through insertDailyRecords, and nothing is uploaded.
                    dailyRecordDao.updateWaterProgress(dailyRecordSaved.toModel(user.id))
                    if (fetchDailyRecordPlanItem != null){
                        println("manageListDailyRecords 4")
                        insertDailyRecords(listOf(fetchDailyRecordPlanItem))
                    }
                }
            }

            Response.Success(dailyRecordSaved)
        } catch (e: Exception) {
            // The value of e.log() becomes the function's result for every exception raised in the
            // try.
            e.log()
        }

    }

    /**
     * Downloads the records returned by fetchDailyRecordsLast30Days, starting 30 steps of
     * addWeekDays back from today's start. They are stored via insertDailyRecords, and the user's
     * lastDailyRecordsBackupDate is stamped. No stored user counts as success. Exceptions are
     * recorded in Crashlytics and returned as Error.
     */
    override suspend fun fetchDailyRecordsOnLogin(): Response<Boolean> {
        try {
            val user = userLocalRepository.loadUser()
            if (user == null) {
                return Response.Success(true)
            }
            val userID = user.id

            val fetchDailyRecordsResult2 = mealsServices.fetchDailyRecordsLast30Days(userID, addWeekDays(-30, Date().startOfDay()))

            when (fetchDailyRecordsResult2) {

                is Response.Success -> {
                    // Each snapshot is parsed for this user, and documents that fail to parse are
                    // dropped by filterNotNull instead of failing the login sync.
                    val dailyRecordPlanItemList = fetchDailyRecordsResult2.data.map {
                        DailyRecordPlanItem.fetchDailyRecordPlanItemFromDocumentSnapshot(
                            it,
                            userID
                        )
                    }.filterNotNull()
                    println("manageListDailyRecords 1")
                    val managedDailyRecords =
                        insertDailyRecords(dailyRecordPlanItemList)

                    when (managedDailyRecords) {
                        is Response.Success -> {
                            // The backup date is stamped and saved only after a successful insert.
                            // A failed insert leaves the previous date in place and returns its
                            // failure.
                            user.lastDailyRecordsBackupDate = Date()
                            userLocalRepository.updateUserModel(user)
                            Log.d("Firebasado","fetch dailyrecords when user login true")
                        }
                        is Response.Error -> return Response.Error(managedDailyRecords.failure)
                    }
                    return Response.Success(true)
                }

                is Response.Error -> return Response.Error(fetchDailyRecordsResult2.failure)
            }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            return Response.Error(exception)
        }

    }

    /**
     * Fetches each day of the range from the server one at a time and returns those that parse,
     * without storing them. Days step with addWeekDays(1, ...) from the start of the first day
     * while the date is not after the end of the last day, so both ends are included. The first
     * failed fetch returns Error and discards the days already collected. There is no try, so an
     * exception from loadUser()!! reaches the caller.
     */
    override suspend fun fetchDailyRecordsByRange(
        userId: String,
        fromDateParam: Date,
        toDateParam: Date,
    ): Response<List<DailyRecord>> {
        val dailyRecordsIDs: MutableList<String> = mutableListOf()
        var fromDate = fromDateParam.startOfDay()
        val toDate = toDateParam.endOfDay()
        while (fromDate <= toDate) {
            dailyRecordsIDs.add(DailyRecord.fetchDailyRecordPlanItemDocument(fromDate))
            fromDate = addWeekDays(1, fromDate)
        }
        println("dailyRecordsIDs $dailyRecordsIDs")
        val dailyRecords: MutableList<DailyRecord> = mutableListOf()

        dailyRecordsIDs.forEach { dailyRecodID ->
            when (val fetchDailyRecordsResult = mealsServices.fetchDailyRecordByDailyRecordID(
                userId,
                dailyRecodID
            )) {

                is Response.Success -> {
                    val documentSnapshot = fetchDailyRecordsResult.data
                    if (documentSnapshot != null) {
                        // The user and the translator are loaded again for every day that has a
                        // document.
                        val user = userLocalRepository.loadUser()!!
                        val recordTranslator =
                            RecordTranslator(context, user.country, user.databaseLanguage)
                        // A document without a waterProgress field is skipped and adds nothing to
                        // the result.
                        if (documentSnapshot.get("waterProgress") != null) {
                            val dailyRecordPlanItemList =
                                DailyRecordPlanItem.fetchDailyRecordPlanItemFromDocumentSnapshot(
                                    documentSnapshot,
                                    userId
                                )
                            val dailyRecord =
                                dailyRecordPlanItemList?.toDailyRecordWithRelations(userId,recordTranslator,user.language)?.toDailyRecord()
                            if (dailyRecord != null) {
                                dailyRecords.add(dailyRecord)
                            }
                        }
                    }
                }

                is Response.Error -> return Response.Error(fetchDailyRecordsResult.failure)
            }
        }

        return Response.Success(dailyRecords)
    }

    /**
     * Single-date counterpart of fetchDailyRecordsByRange, without storing anything. It returns
     * Success(null) when there is no document, no waterProgress field, or when parsing or
     * conversion yields null. A failed fetch is passed through as Error. Exceptions go through
     * log().
     */
    override suspend fun fetchDailyRecordByDate(
        userId: String,
        dateDailyRecord: Date,
    ): Response<DailyRecord?> {
        try {
            val dailyRecordID = DailyRecord.fetchDailyRecordPlanItemDocument(dateDailyRecord)
            println("dailyRecordID $dailyRecordID")
            return when (val fetchDailyRecordsResult =
                mealsServices.fetchDailyRecordByDailyRecordID(userId, dailyRecordID)) {

                is Response.Success -> {
                    val documentSnapshot = fetchDailyRecordsResult.data
                    if (documentSnapshot != null) {
                        val user = userLocalRepository.loadUser()!!
                        val recordTranslator =
                            RecordTranslator(context, user.country, user.databaseLanguage)
                        if (documentSnapshot.get("waterProgress") != null) {
                            val dailyRecordPlanItemList =
                                DailyRecordPlanItem.fetchDailyRecordPlanItemFromDocumentSnapshot(
                                    documentSnapshot,
                                    userId
                                )
                            val dailyRecord =
                                dailyRecordPlanItemList?.toDailyRecordWithRelations(userId,recordTranslator,user.language)?.toDailyRecord()
                            Response.Success(dailyRecord)
                        } else {
                            Response.Success(null)

                        }

                    } else {
                        Response.Success(null)
                    }
                }

                is Response.Error -> Response.Error(fetchDailyRecordsResult.failure)
            }
        } catch (exception: Exception) {
            return exception.log()
        }
    }

    /**
     * Fetches a record by its document ID and converts it with the stored user's country, database
     * language and language. A document without data returns DataIsNull. When parsing or
     * conversion yields null, the !! throws and log() builds the response.
     */
    override suspend fun fetchRemoteDailyRecord(
        userID: String,
        dailyRecordID: String,
    ): Response<DailyRecord> {
        try {

            return when (val currentDailyRecordResult = dailyPlanItemServices.fetchDailyRecordPlanItemFirebaseCollection(userID, dailyRecordID)) {

                is Response.Success -> {
                    val user = userLocalRepository.loadUser()!!
                    if (currentDailyRecordResult.data.data == null) {
                        println("isNull")
                        return Response.Error(Failure.DataIsNull("daily record remote is null"))
                    }

                    val recordTranslator =
                        RecordTranslator(context, user.country, user.databaseLanguage)
                    // The plan item is parsed with the stored user's id, while the conversion
                    // below uses the userID argument.
                    val dailyRecordPlanItem =
                        DailyRecordPlanItem.fetchDailyRecordPlanItemFromDocumentSnapshot(
                            currentDailyRecordResult.data,
                            user.id
                        )
                    val remoteDailyRecord =
                        dailyRecordPlanItem?.toDailyRecordWithRelations(
                            userID,
                            recordTranslator,
                            user.language
                        )?.toDailyRecord()

                    val currentDailyRecord = remoteDailyRecord
                    Response.Success(currentDailyRecord!!)


                }

                is Response.Error -> return Response.Error(currentDailyRecordResult.failure)
            }
        } catch (exception: Exception) {
            return exception.log()
        }
    }

    /**
     * Sorts the given days newest first by registrationDateUTC and deletes only the first one
     * locally. Its meals go through mealRepository.deleteMealWithRelations, and then every record
     * on that date is deleted. Finding today's day only drives log output. Nothing is sent to the
     * server, and an exception anywhere returns Error.
     */
    override suspend fun deleteCurrentDailyRecord(dailyRecordRemote: List<DailyRecordPlanItem>): Response<Boolean> {
        return try {
            val user = sessionStoreUser()
            val recordTranslator =
                RecordTranslator(context, user.country, user.databaseLanguage)
            val sortedDailyRecords = dailyRecordRemote.sortedWith(compareByDescending { it.registrationDateUTC })
            val dailyRecordRemoteToday =
                sortedDailyRecords.firstOrNull {
                    // The comparison is at start of day, so a day registered at any time of
                    // today's date matches.
                    it.registrationDateUTC.startOfDay() == Date().startOfDay()
                }
            val dailyRecordPlanItem = sortedDailyRecords.firstOrNull()
            if (dailyRecordPlanItem != null) {
                // The meals handed to deleteMealWithRelations are built from the remote item, not
                // read from Room.
                val dailyRecordWithRelations = dailyRecordPlanItem.toDailyRecordWithRelations(user.userID,recordTranslator,user.databaseLanguage)
                dailyRecordWithRelations.meals.forEach {
                    mealRepository.deleteMealWithRelations(it)
                }
                dailyRecordDao.deleteRecordsOnDate(dailyRecordPlanItem.registrationDateUTC)

            }

            if (dailyRecordRemoteToday != null) {
                // The meal proportions count is read only for the log lines below.
                val mealProportionsCount = user.diet.mealProportionsEnabled.size
                Log.d("FIREBASADO", "Delete current daily record")
                Log.d(
                    "FIREBASADO",
                    "number of meal -> $mealProportionsCount"
                )
            }
            Response.Success(true)
        } catch (exception: Exception) {
            Response.Error(exception)
        }
    }

    /**
     * Stores the days [dailyRecordRemote] one at a time, so a day that fails doesn't keep the
     * others out; answers the days that failed.
     */
    suspend fun processRecords(dailyRecordRemote: List<DailyRecordPlanItem>): List<DailyRecordPlanItem> {
        val failed = ArrayList<DailyRecordPlanItem>()
        for (day in dailyRecordRemote) {
            // Each day goes through insertDailyRecords on its own. Its repetitive meals are merged
            // and its diff applied before the next day starts.
            if (insertDailyRecords(listOf(day)) is Response.Error) failed.add(day)
        }
        return failed
    }

    /** [fetchDailyRecordsOnLogin], as the Google sign-in calls it. */
    suspend fun fetchLast30DailyRecords(): Response<Boolean> = fetchDailyRecordsOnLogin()

    /** After the log-in's last 30 days (FacebookSignIn, detached): all the user's days on the server ([syncSince]). */
    suspend fun expandRangeAndMealItems(): Response<Boolean> = syncSince(Date(0))

    /**
     * Brings the user's days from [since] up to now from the server into Room (as the log-in does
     * for the last 30 days) and keeps now as the user's last backup of days.
     */
    suspend fun syncSince(since: Date): Response<Boolean> {
        // A missing user is treated as nothing to sync, not as an error.
        val user = userLocalRepository.loadUser() ?: return Response.Success(true)
        val documents = when (val response = mealsServices.fetchDailyRecordBetweenDates(user.id, since, Date())) {
            is Response.Success -> response.data
            is Response.Error -> return Response.Error(response.failure)
        }
        // Documents that don't parse for this user are dropped before the insert.
        val days = documents.mapNotNull { DailyRecordPlanItem.fetchDailyRecordPlanItemFromDocumentSnapshot(it, user.id) }
        return when (val inserted = insertDailyRecords(days)) {
            is Response.Success -> {
                user.lastDailyRecordsBackupDate = Date()
                userLocalRepository.updateUserModel(user)
                Response.Success(true)
            }
            is Response.Error -> Response.Error(inserted.failure)
        }
    }

    /** Reads the date of the user's last purchase again from the user's document and stores it. */
    suspend fun refreshUser(): Response<Date?> {
        val user = userLocalRepository.loadUser() ?: return Response.Error(Failure.DataNotFound())
        val document = when (val response = userServices.fetchUserDocument(user.id)) {
            is Response.Success -> response.data
            is Response.Error -> return Response.Error(response.failure)
        }
        // A missing field, or a value that is not a Timestamp, gives null. That null is stored and
        // replaces any earlier purchase date.
        val lastPurchaseDate = (document.get("lastPurchaseDate") as? Timestamp)?.toDate()
        // copy leaves the loaded user object unchanged. Only the copy, with the new date, is
        // passed to updateUserModel.
        userLocalRepository.updateUserModel(user.copy(lastPurchaseDate = lastPurchaseDate))
        return Response.Success(lastPurchaseDate)
    }

    /**
     * Reads the stored user through requireUser and converts it with toUser. The callers here use
     * its userID, country, databaseLanguage and repetitive meals.
     */
    private fun sessionStoreUser():User {
        return userLocalRepository.requireUser().toUser()
    }
    /**
     * Main entry point for storing downloaded days. Each plan item is converted to
     * DailyRecordsWithRelations with the user's country and database language. One repetitive meal
     * is kept per key, and everything is handed to calculateInsertions, whose response is
     * returned. An exception during conversion is logged and returned as Error.
     */
    override suspend fun insertDailyRecords(dailyRecordRemote: List<DailyRecordPlanItem>): Response<Any> {
        Log.d("FIREBASE-DEBUG","FIREBASADO TIME MANAGE DAILY RECORDS INIT -> ---------------")

        return try {
            val user = sessionStoreUser()
            val recordTranslator =
                RecordTranslator(context, user.country, user.databaseLanguage)
            val dailyRecordsWithRelations = dailyRecordRemote.map {
                it.toDailyRecordWithRelations(user.userID,recordTranslator,user.databaseLanguage)
            }
            // The first-launch flag is cleared before anything is written, so it stays cleared
            // even when the insert fails afterwards.
            sharedPreferences.preferences.edit().putBoolean("IS_FIRST_TIME_APP_LAUNCH", false).apply()
            val allRemoteMeals = dailyRecordsWithRelations
                .flatMap { it.meals }
            // Meals without a repetitive meal contribute null entries here. calculateInsertions
            // removes them before merging.
            val allRemoteRepetitiveMeals = allRemoteMeals
                .map { it.meal.repetitiveMeal }
            // The dedup key is weekDays plus the part of mealID after its last underscore.
            // Example: two repetitive meals with equal weekDays and mealIDs "a_2" and "b_2" keep
            // only the first. All null entries share the key (null, null), so at most one of them
            // survives.
            val remoteRepetitiveMealsFilter =
                allRemoteRepetitiveMeals.distinctBy { repetitiveMeal ->
                    Pair(repetitiveMeal?.weekDays, repetitiveMeal?.mealID?.split("_")?.last())
                }
            val calculateInsertions = calculateInsertions(
                dailyRecordRemote,
                user,
                remoteRepetitiveMealsFilter,
                dailyRecordsWithRelations
            )
            calculateInsertions

        } catch (exception: Exception) {
            Log.e("Firebasado_INSERT_DAILY_RECORDS", "fail", exception)
            Response.Error(exception)
        }
    }

    /**
     * Does the writing for insertDailyRecords in three stages. First it merges the remote
     * repetitive meals into the stored ones and saves the result to the user, the shared cache and
     * preferences. Then it writes each day row and diffs it against its local copy in parallel.
     * Finally it applies all the diffs in one pass with applyPlanChanges. On success it returns
     * the converted days; any exception is logged and returned as Error.
     */
    private suspend fun calculateInsertions(
        dailyRecordRemote: List<DailyRecordPlanItem>,
        user: User,
        remoteRepetitiveMealsFilter: List<RepetitiveMealModel?>,
        dailyRecordsWithRelations: List<DailyRecordsWithRelations>,
    ): Response<Any> {
        return try {
                val remoteRepetitiveMeals = ArrayList(remoteRepetitiveMealsFilter)
                // Nulls are removed so that only real repetitive meals take part in the merge.
                remoteRepetitiveMeals.removeIf { it == null }
                // The stored list comes from the JSON kept in preferences. A missing or empty
                // string means there are no stored repetitive meals.
                val mealsPreferences = sharedPreferences.getRepetitiveMealsJson() ?: ""
                val localRepetitiveMeals: List<RepetitiveMealModel> =
                    if (mealsPreferences.isEmpty()) ArrayList() else StringUtils.parseMealList(mealsPreferences)
                // Removals are applied to a copy, so the indexes found while scanning the original
                // list keep pointing at the right entries.
                val updatedRepetitiveMeals = RecipeTypeHelper.copy(ArrayList(localRepetitiveMeals))
                // Stored repetitive meals whose meal already comes in a remote record are replaced by the remote ones
                val indexesToRemove = ArrayList<Int>()
                localRepetitiveMeals.forEachIndexed { index, repetitiveMeal ->
                    val mealUIDs = ArrayList<String?>()
                    // A stored meal is tied to a meal through the mealUID of the first item of
                    // each kind. If any remote record has a meal whose uid equals one of these,
                    // the stored meal's index is marked.
                    repetitiveMeal.foodItems.firstOrNull()?.let { mealUIDs.add(it.mealUID) }
                    repetitiveMeal.quickItems.firstOrNull()?.let { mealUIDs.add(it.mealUID) }
                    repetitiveMeal.recipeItems.firstOrNull()?.let { mealUIDs.add(it.mealUID) }
                    repetitiveMeal.plannerFoodItems.firstOrNull()?.let { mealUIDs.add(it.mealUID) }
                    val matchingRecord = dailyRecordRemote.firstOrNull { dailyRecordPlanItem ->
                        dailyRecordPlanItem.mealProgress.meals.map { it.value.uid }.any { it in mealUIDs }
                    }
                    if (matchingRecord != null) {
                        Log.d("Firebasado_RepetitiveMeal", " repetitivemeal remove at index -> $index")
                        indexesToRemove.add(index)
                    }
                }
                // Removing from the highest index down keeps the lower indexes valid. Example:
                // marks at 1 and 3 on [a, b, c, d] remove d first and then b, leaving [a, c].
                indexesToRemove.sortedWith(compareByDescending { it }).forEach {
                    updatedRepetitiveMeals.removeAt(it)
                }
                // Remote repetitive meals are appended after the stored ones that were kept.
                remoteRepetitiveMeals.forEach {
                    if (it != null) {
                        updatedRepetitiveMeals.add(it)
                    }
                }
                user.repetitiveMeal.clear()
                // distinctBy keeps the first entry per key. When a kept stored meal and a remote
                // one share weekDays and mealID suffix, the stored one wins.
                user.repetitiveMeal.addAll(updatedRepetitiveMeals.distinctBy {
                    Pair(it.weekDays, it.mealID.split("_").last())
                }.map { it.toRepetitiveMeals() })
                // The merged list goes to three places: RepetitiveMealsCache, the preferences JSON
                // and the user repository. Readers of any of them see the same merge.
                RepetitiveMealsCache.repetitiveMeals.clear()
                RepetitiveMealsCache.repetitiveMeals.addAll(user.repetitiveMeal)
                sharedPreferences.saveRepetitiveMealsJson(SerializationUtils.toJson(user.repetitiveMeal))
                // The size logged is that of the stored list from before the merge, not of the new
                // list.
                Log.d("Firebasado_RepetitiveMeal", " new repetitivemeal size 2 -> ${localRepetitiveMeals.size}")
                userLocalRepository.updateRepetitiveMeals(user.repetitiveMeal)

                val updatedDailyRecordsRealTime = mutableListOf<DailyRecordsRealTime>()
                Log.d("FIREBASE-DEBUG", "FIREBASADO init fetching data")
                // An outer coroutine on Main starts one IO child per day, and awaitAll collects
                // them. The suspend function waits on await, so every day row is written and every
                // diff is computed before applyPlanChanges runs.
                val deferredRealTime = CoroutineScope(Dispatchers.Main).async {
                    dailyRecordsWithRelations.map { remote ->
                        async(Dispatchers.IO) {
                            // The local day is looked up by dailyRecordID. A missing day is
                            // written with updateRecord and an existing one with
                            // updateWaterProgress.
                            val local = dailyRecordDao.getRecordsWithRelationsByIds(
                                listOf(remote.dailyRecordModel.dailyRecordID)
                            ).firstOrNull()
                            if (local == null) {
                                dailyRecordDao.updateRecord(remote.dailyRecordModel)
                            } else {
                                dailyRecordDao.updateWaterProgress(remote.dailyRecordModel)
                            }
                            // With no local day, the diff is taken against the remote day with its
                            // meals stripped, so every remote meal and item becomes an insert.
                            val diff = calculateDailyRecordDiff(local ?: remote.copy(meals = emptyList()), remote)
                            // A failed diff yields an empty list. That day's row is already
                            // written, but its meals and items are not changed.
                            listOfNotNull((diff as? Response.Success<*>)?.data as? DailyRecordsRealTime)
                        }
                    }.awaitAll()
                }
                updatedDailyRecordsRealTime.addAll(deferredRealTime.await().flatten())
                println("FIREBASADO end fetching data")
                Log.d("Firebasado_insert_dailyrecords_init","date -> ##################")
                applyPlanChanges(updatedDailyRecordsRealTime)
                Log.d("Firebasado_insert_dailyrecords_end","date -> ##################")
                // The success value is the list of converted days, not a Boolean, which is why the
                // return type is Response<Any>.
                Response.Success(dailyRecordsWithRelations)
        } catch (exception: Exception) {
            Log.e("Firebasado_INSERT_DAILY_RECORDS", "fail", exception)
            Response.Error(exception)
        }
    }


    /**
     * Writes all the diffs at once, with the lists flattened across all days, so each DAO gets a
     * single call per operation even when the list is empty. Meals and items run in the order
     * insert, update, delete. Exercises run delete, insert, update. Because deletes follow inserts
     * for items, an item inserted by one day and removed by another ends up deleted.
     */
    private fun applyPlanChanges(dailyRecordRealTime: List<DailyRecordsRealTime>) {
// Meals
        mealDao.insertAll(dailyRecordRealTime.flatMapTo(mutableListOf()) { it.mealsToInserted })
        mealDao.updateAll(dailyRecordRealTime.flatMap { it.mealsUpdate }.toList())
        mealDao.deleteAll(dailyRecordRealTime.flatMap { it.mealsRemove }.toList())

        // Foods, planner foods, recipes and quick items
        foodDao.insertAll(dailyRecordRealTime.flatMap { it.foodsToInserted }.toList())
        foodDao.updateAll(dailyRecordRealTime.flatMap { it.foodsToUpdate }.toList())
        foodDao.deleteAll(dailyRecordRealTime.flatMap { it.foodsToRemove }.toList())

        plannerFoodDao.insert(dailyRecordRealTime.flatMap { it.plannerFoodsToInserted }.toList())
        plannerFoodDao.update(dailyRecordRealTime.flatMap { it.plannerFoodsUpdate }.toList())
        plannerFoodDao.delete(dailyRecordRealTime.flatMap { it.plannerFoodsRemove }.toList())

        recipeDao.insert(dailyRecordRealTime.flatMap { it.recipesToInserted }.toList())
        recipeDao.update(dailyRecordRealTime.flatMap { it.recipesToUpdate }.toList())
        recipeDao.delete(dailyRecordRealTime.flatMap { it.recipesToRemove }.toList())


        quickItemDao.insertAll(dailyRecordRealTime.flatMap { it.quickItemsToInserted }.toList())
        quickItemDao.updateAll(dailyRecordRealTime.flatMap { it.quickItemsUpdate }.toList())
        quickItemDao.deleteAll(dailyRecordRealTime.flatMap { it.quickItemsRemove }.toList())

        exerciseDao.deleteSingle(dailyRecordRealTime.flatMap { it.singleExercisesRemove }.toList())
        exerciseDao.deleteDefault(dailyRecordRealTime.flatMap { it.defaultExercisesRemove }.toList())
        exerciseDao.deleteRecurrent(dailyRecordRealTime.flatMap { it.recurrentExercisesRemove }.toList())
        // The diff methods here always produce empty exercise lists, so the printed count and the
        // exercise calls below only see exercises from diffs built elsewhere.
        println("sync exercises to delete quantity -> ${dailyRecordRealTime.flatMap { it.syncExercisesRemove }.size}")
        exerciseDao.deleteSync(dailyRecordRealTime.flatMap { it.syncExercisesRemove }.toList())

        exerciseDao.insertSingle(dailyRecordRealTime.flatMap { it.singleExercisesToInserted }.toList())
        exerciseDao.insertDefault(dailyRecordRealTime.flatMap { it.defaultExercisesToInserted }.toList())
        exerciseDao.insertRecurrent(dailyRecordRealTime.flatMap { it.recurrentExercisesToInserted }.toList())
        exerciseDao.insertSync(dailyRecordRealTime.flatMap { it.syncExercisesToInserted }.toList())

        exerciseDao.updateSingle(dailyRecordRealTime.flatMap { it.singleExercisesUpdate }.toList())
        exerciseDao.updateDefault(dailyRecordRealTime.flatMap { it.defaultExercisesUpdate }.toList())
        exerciseDao.updateRecurrent(dailyRecordRealTime.flatMap { it.recurrentExercisesUpdate }.toList())
        exerciseDao.updateSync(dailyRecordRealTime.flatMap { it.syncExercisesUpdate }.toList())


    }

    /**
     * Bulk counterpart of insertDailyRecords for many days. Repetitive meals are merged once, then
     * the days are processed in chunks of 180. In each chunk, days with no local row are written
     * directly: the row, the backup date, the meals, and their items collected into batch inserts.
     * Days that already exist are diffed and their diffs applied. Exceptions are printed, recorded
     * in Crashlytics and returned as Error.
     */
    override suspend fun syncDailyRecordsBatches(dailyRecordRemote: List<DailyRecordPlanItem>): Response<Any> {
        try{
            val user = sessionStoreUser()
            val recordTranslator =
                RecordTranslator(context, user.country, user.databaseLanguage)
            val allDailyRecordsWithRelations = dailyRecordRemote.map {
                it.toDailyRecordWithRelations(user.userID, recordTranslator, user.databaseLanguage)
            }
            sharedPreferences.preferences.edit().putBoolean("IS_FIRST_TIME_APP_LAUNCH", false).apply()
            // Meals without a repetitive meal are dropped, and one repetitive meal is kept per key
            // of weekDays and mealID suffix.
            val remoteRepetitiveMeals = allDailyRecordsWithRelations
                .flatMap { it.meals }
                .mapNotNull { it.meal.repetitiveMeal }
                .distinctBy { Pair(it.weekDays, it.mealID.split("_").last()) }
            val mealsPreferences = sharedPreferences.getRepetitiveMealsJson() ?: ""
            val localRepetitiveMeals: MutableList<RepetitiveMealModel> = if (mealsPreferences.isNotEmpty()) {
                StringUtils.parseMealList(mealsPreferences).toMutableList()
            } else {
                ArrayList()
            }
            // Collects the uids of every meal in the remote records into a set, so checking each
            // stored repetitive meal is a lookup.
            val remoteMealUIDs = dailyRecordRemote
                .flatMap { it.mealProgress.meals.values }
                .map { it.uid }
                .toHashSet()
            // A stored repetitive meal is dropped when the first item of any kind points at a
            // remote meal. Unlike calculateInsertions, this edits the parsed list in place.
            localRepetitiveMeals.removeAll { repetitiveMeal ->
                listOfNotNull(
                    repetitiveMeal.foodItems.firstOrNull()?.mealUID,
                    repetitiveMeal.quickItems.firstOrNull()?.mealUID,
                    repetitiveMeal.recipeItems.firstOrNull()?.mealUID,
                    repetitiveMeal.plannerFoodItems.firstOrNull()?.mealUID
                ).any { it in remoteMealUIDs }
            }
            // Remote meals are appended last. In the distinctBy below, a kept stored meal with the
            // same key wins over the remote one.
            localRepetitiveMeals.addAll(remoteRepetitiveMeals)
            val repetitiveMeal = user.repetitiveMeal
            repetitiveMeal.clear()
            repetitiveMeal.addAll(localRepetitiveMeals.distinctBy { Pair(it.weekDays, it.mealID.split("_").last()) }.map { it.toRepetitiveMeals() })
            RepetitiveMealsCache.repetitiveMeals.clear()
            RepetitiveMealsCache.repetitiveMeals.addAll(user.repetitiveMeal)
            sharedPreferences.saveRepetitiveMealsJson(SerializationUtils.toJson(user.repetitiveMeal))
            userLocalRepository.updateRepetitiveMeals(user.repetitiveMeal)

            val insertedRecords = DailyRecordInsertBatch()
            // Each chunk of at most 180 days gets one query for its local rows and one batch
            // insert per item kind. For example, 500 days give chunks of 180, 180 and 140.
            val chunks: List<List<DailyRecordPlanItem>> = dailyRecordRemote.chunked(180)

            chunks.forEach { chunk ->
                val dailyRecordsWithRelations = chunk.map { it.toDailyRecordWithRelations(user.userID,recordTranslator,user.databaseLanguage) }
                val dailyRecordIds = dailyRecordsWithRelations.filterNotNull().map { it.dailyRecordModel.dailyRecordID }
                val records = dailyRecordDao.getRecordsWithRelationsByIds(dailyRecordIds)
            // The local rows are keyed by dailyRecordID, so each remote day finds its local row
            // with one lookup.
            val dailyRecordsLocal = records.associateBy { it.dailyRecordModel.dailyRecordID }
                val insertBatch = DailyRecordInsertBatch()
                // A single timestamp serves as the backup date for every new day in the chunk.
                val current = Date()
                // No child coroutines are started inside, so the days of a chunk are handled one
                // after another.
                val delta = coroutineScope {
                    dailyRecordsWithRelations.mapNotNull { remote ->
                        val local = dailyRecordsLocal[remote.dailyRecordModel.dailyRecordID]
                        if (local == null) {
                            // A new day is written in full here. Its meals are inserted at once,
                            // but its items wait in insertBatch until the loop ends, and returning
                            // null keeps the day out of delta.
                            dailyRecordDao.updateRecord(remote.dailyRecordModel)
                            dailyRecordDao.updateLastBackupDate(current, listOf(remote.dailyRecordModel.dailyRecordID))
                            mealDao.insertAll(remote.meals.map { it.meal })
                            insertBatch.dailyRecords.add(remote.dailyRecordModel)
                            remote.meals.forEach { meal ->
                                insertBatch.foods.addAll(meal.foods)
                                insertBatch.recipes.addAll(meal.recipes)
                                insertBatch.quickItems.addAll(meal.quickItems)
                                insertBatch.plannerFoods.addAll(meal.plannerFoods)
                            }
                            null
                        } else {
                            (calculateDailyRecordDiff(local, remote) as? Response.Success<*>)?.data as? DailyRecordsRealTime
                        }
                    }
                }

                // Item inserts for new days run only when the chunk had at least one new day, and
                // each kind's insert is skipped when its list is empty.
                if (insertBatch.dailyRecords.isNotEmpty()) {
                    insertBatch.dailyRecords.forEach {
                        Log.d("SyncDailyRecord", "Dailyrecord ID ${it.dailyRecordID}")
                    }
                    if (insertBatch.foods.isNotEmpty()) foodDao.insertAll(insertBatch.foods)
                    if (insertBatch.recipes.isNotEmpty()) recipeDao.insert(insertBatch.recipes)
                    if (insertBatch.quickItems.isNotEmpty()) quickItemDao.insertAll(insertBatch.quickItems)
                    if (insertBatch.plannerFoods.isNotEmpty()) plannerFoodDao.insert(insertBatch.plannerFoods)
                    if (insertBatch.singleExercises.isNotEmpty()) exerciseDao.insertSingle(insertBatch.singleExercises)
                    if (insertBatch.defaultExercises.isNotEmpty()) exerciseDao.insertDefault(insertBatch.defaultExercises)
                    if (insertBatch.recurrentExercises.isNotEmpty()) exerciseDao.insertRecurrent(insertBatch.recurrentExercises)
                    if (insertBatch.syncExercises.isNotEmpty()) exerciseDao.insertSync(insertBatch.syncExercises)
                }

                // Existing days get their row values through updateWaterProgress, after the new
                // days' items are stored.
                dailyRecordsWithRelations
                    .filter { dailyRecordsLocal.containsKey(it.dailyRecordModel.dailyRecordID) }
                    .forEach { dailyRecordDao.updateWaterProgress(it.dailyRecordModel) }

                // Diffs are applied per kind in the order insert, update, delete. For exercises,
                // only the removal lists are applied here.
                if (delta.isNotEmpty()) {
                    mealDao.insertAll(delta.flatMap { it.mealsToInserted })
                    mealDao.updateAll(delta.flatMap { it.mealsUpdate })
                    mealDao.deleteAll(delta.flatMap { it.mealsRemove })
                    foodDao.insertAll(delta.flatMap { it.foodsToInserted })
                    foodDao.updateAll(delta.flatMap { it.foodsToUpdate })
                    foodDao.deleteAll(delta.flatMap { it.foodsToRemove })
                    plannerFoodDao.insert(delta.flatMap { it.plannerFoodsToInserted })
                    plannerFoodDao.update(delta.flatMap { it.plannerFoodsUpdate })
                    plannerFoodDao.delete(delta.flatMap { it.plannerFoodsRemove })
                    recipeDao.insert(delta.flatMap { it.recipesToInserted })
                    recipeDao.update(delta.flatMap { it.recipesToUpdate })
                    recipeDao.delete(delta.flatMap { it.recipesToRemove })
                    quickItemDao.insertAll(delta.flatMap { it.quickItemsToInserted })
                    quickItemDao.updateAll(delta.flatMap { it.quickItemsUpdate })
                    quickItemDao.deleteAll(delta.flatMap { it.quickItemsRemove })
                    exerciseDao.deleteSingle(delta.flatMap { it.singleExercisesRemove })
                    exerciseDao.deleteDefault(delta.flatMap { it.defaultExercisesRemove })
                    exerciseDao.deleteRecurrent(delta.flatMap { it.recurrentExercisesRemove })
                    exerciseDao.deleteSync(delta.flatMap { it.syncExercisesRemove })
                }
                Log.d("SyncDailyRecord", "Lote procesado: ${chunk.size} items.")
            }

            Log.d("SyncDailyRecord", "Dailyrecords inserted : ${insertedRecords.dailyRecords.size}")
            // Returns the converted days built before the chunking, whether they were new or
            // diffed.
            return Response.Success(allDailyRecordsWithRelations)
        }catch (e:Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            return Response.Error(e)
        }

    }

    /**
     * Uploads one stored day. Cooking mode blocks only realtime calls, and a missing user counts
     * as success. For a premium user with sync enabled, it recomputes extra macros and consumed
     * calories, saves them, reads the day again and builds the plan item with the stored
     * repetitive meals and this device's FCM token. It then uploads the plan item and stamps the
     * modified and backup dates. Otherwise it only marks the local day modified. Runs that reach
     * the end refresh the widgets.
     */
    override suspend fun updateDailyRecordInFirebase(dailyRecordDate:Date, realTimeSync:Boolean): Response<Any> {
        try {
            val isCookingMode = sharedPreferences.isCookingMode()
            if (isCookingMode && realTimeSync){
                println("isCookingMode actiavated")
                return Response.Success(true)
            }
            val user = userLocalRepository.loadUser()?:return Response.Success(true)
            // Being premium is not enough: the sync preference must also be on, or the call takes
            // the local-only branch.
            val isPremium = user.isPremium && sharedPreferences.isSyncEnabled()
            if (isPremium) {
                val dateParameter = dailyRecordDate
                println("dateParameter $dateParameter")
                // First read: macros and consumed calories are recomputed on the DailyRecord and
                // written back through updateWaterProgress, so the upload carries them.
                val dailyRecordWithRelations = dailyRecordDao.fetchRecordWithRelationsByDate(dailyRecordDate)
                dailyRecordWithRelations?.toDailyRecord()?.let {
                    it.calculateExtraMacrosIfRequired(user.toUser())
                    it.mealProgress?.updateConsumedCalories()
                    dailyRecordDao.updateWaterProgress(it.toModel(user.id))
                }

                // The day is read again so the upload uses the values just written, not the ones
                // from before the recompute.
                val updatedDailyRecordWithRelations = dailyRecordDao.fetchRecordWithRelationsByDate(dailyRecordDate)
                // Repetitive meals from the preferences JSON are copied and passed into the plan
                // item along with the record. A missing JSON gives an empty list.
                val mealsPreferencesUI = sharedPreferences.getRepetitiveMealsJson()
                val mealsFromUI = mealsPreferencesUI?.let {
                    StringUtils.parseMealList(it).map { meal ->
                        RecipeTypeHelper.copy(meal)
                    }
                }.orEmpty()

                if (updatedDailyRecordWithRelations != null) {
                    val updatedDailyRecord = updatedDailyRecordWithRelations.toDailyRecord()
                    val currentDailyRecordPlanItem =
                        updatedDailyRecordWithRelations.toDailyRecordPlanItem(mealsFromUI, draletoUtils.getFcmToken(context))
                    val didDismissCopyViewList = currentDailyRecordPlanItem.mealProgress.meals.entries.map {
                        it.value.didDismissCopyView
                    }
                    println("${didDismissCopyViewList}")
                    when (val updateDailyRecordResult = dailyPlanItemServices.updateDailyRecordPlanItemInFirebaseCollection(
                            currentDailyRecordPlanItem,
                            user.id,
                            updatedDailyRecord.realRegistrationDate
                        )
                    ) {
                        is Response.Success -> {
                            // The modified and backup dates get the same timestamp, and only after
                            // the upload has succeeded.
                            val lastBackupDate = Date()
                            dailyRecordDao.updateRecordsModified(
                                lastBackupDate,
                                listOf(updatedDailyRecordWithRelations.dailyRecordModel.dailyRecordID)
                            )
                            dailyRecordDao.updateLastBackupDate(
                                lastBackupDate,
                                listOf(updatedDailyRecordWithRelations.dailyRecordModel.dailyRecordID)
                            )
                        }

                        is Response.Error -> throw updateDailyRecordResult.failure
                    }
                } else {
                    // A premium upload with no stored day for the date returns Error and does not
                    // refresh the widgets.
                    return Response.Error(Failure.ErrorWithMessage("no existe daily Record con la fecha ${dailyRecordDate}"))
                }

            } else {
                // Without sync, the day is only marked modified now, and only if a record exists
                // for the date.
                val dailyRecordLocal = dailyRecordDao.getRecordWithRelationsByDate(dailyRecordDate)
                val dRecordId = dailyRecordLocal?.dailyRecordModel?.dailyRecordID
                if (dRecordId != null) {
                    dailyRecordDao.updateRecordsModified(
                        Date(),
                        listOf(dRecordId)
                    )
                }
            }
            return finishUpdateDailyRecord()
        } catch (failure: Failure) {
            println(failure)
            FirebaseCrashlytics.getInstance().recordException(failure)
            FirebaseAnalytics.getInstance(context).logEvent("fibasasado_failure_update_upload", Bundle())
            Log.e("FIREBASADO", "fail updating dailyrecord", failure)
            return Response.Error(failure)
        } catch (e: Exception) {
            println(e)
            Log.e("FIREBASADO", "fail updating dailyrecord", e)
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseAnalytics.getInstance(context).logEvent("fibasasado_failure_update_upload", Bundle())
            return Response.Error(e)
        }
    }
    /**
     * Asks each of the five calorie widget classes to redraw from context, and always returns
     * Success(true).
     */
    private fun finishUpdateDailyRecord(): Response<Boolean> {
        CaloriesConsumedCaloriesWidgetAndroid.updateWidget(context)
        ArcDashboardWidgetAndroid.updateWidget(context)
        CaloriesConsumedCaloriesRemainingWidget.updateWidget(context)
        WeeklyCaloriesConsumedWidget.updateWidget(context)
        CaloriesConsumedCaloriesSmallWidget.updateWidget(context)
        return Response.Success(true)
    }

    /**
     * Uploads each day from fromDate while the date is not after the end of toDate, stepping with
     * addWeekDays(1, ...). fromDate's time of day is kept at every step. Each call passes
     * realTimeSync as true, so cooking mode turns every upload into a no-op. Per-day Errors are
     * not checked. Only a thrown exception stops the loop, and it is printed and not rethrown.
     */
    override suspend fun updateDailyRecordsBetween(
        fromDate:Date,
        toDate:Date
    ){
        try{
            var currentDate = fromDate
            while (currentDate <= toDate.endOfDay()) {
                updateDailyRecordInFirebase(currentDate, true)
                currentDate = addWeekDays(1, currentDate)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Sends a partial update of one day's fields and marks the local day modified. In cooking mode
     * nothing happens, and the result is still Success(true). The upload needs premium and sync
     * enabled, but the local modified mark happens either way. The service's response is not read,
     * so only exceptions produce Error.
     */
    override suspend fun updateDailyRecordField(
        dailyRecordFieldID: String?,
        firebaseHashMap: HashMap<String, Any>,
        dailyRecord: DailyRecord
    ): Response<Boolean> {
        return try {
            val isCookingMode = sharedPreferences.isCookingMode()
            if (!isCookingMode){
                val user = userLocalRepository.loadUser()!!
                if (user.isPremium && sharedPreferences.isSyncEnabled()) {
                    // A given field ID is used as the document ID. Otherwise the document ID is
                    // derived from the record itself.
                    val documentID = dailyRecordFieldID ?: dailyRecord.fetchDailyRecordDocument()
                    dailyPlanItemServices.updateDailyRecordFieldFirebaseCollection(
                        documentID,
                        user.id,
                        firebaseHashMap
                    )
                }
                dailyRecordDao.updateRecordsModified(Date(), listOf(dailyRecord.dailyRecordID))
            }
             Response.Success(true)
        } catch (exception: Exception) {
            Response.Error(exception)
        }
    }
    /**
     * Variant of calculateDailyRecordDiff that pairs meals by meal type ID instead of mealID, and
     * finds items by linear search instead of maps. It builds the same DailyRecordsRealTime shape
     * with empty exercise lists. Exceptions are handled the same way: analytics gets the remote
     * day's ID, the local registrationDate is logged, and Error is returned.
     */
    fun calculateDailyRecordDiffByMealType(
        dailyRecordLocal: DailyRecordsWithRelations,
        dailyRecordRemote: DailyRecordsWithRelations,
    ): Response<Any> {
        return try {
            val mealsUID = mutableListOf<Int?>()
            val mealsToAdd = mutableListOf<MealModel>()
            val mealsToUpdate = mutableListOf<MealModel>()
            val mealsToRemove = mutableListOf<MealModel>()
            val foodsToRemove = mutableListOf<FoodModel>()
            val plannerFoodsToRemove = mutableListOf<PlannerFoodModel>()
            val recipesToRemove = mutableListOf<RecipeModel>()
            val quickItemsToRemove = mutableListOf<QuickItemModel>()

            val foodsToAdd = mutableListOf<FoodModel>()
            val plannerFoodsToAdd = mutableListOf<PlannerFoodModel>()
            val quickItemsToAdd = mutableListOf<QuickItemModel>()
            val recipesToAdd = mutableListOf<RecipeModel>()

            val foodsToUpdate = mutableListOf<FoodModel>()
            val plannerFoodsToUpdate = mutableListOf<PlannerFoodModel>()
            val quickItemsToUpdate = mutableListOf<QuickItemModel>()
            val recipesToUpdate = mutableListOf<RecipeModel>()


            // Caso 1: Comidas en Local que ya están en el Remoto
            dailyRecordLocal.meals.forEach { localMealRelation ->
                val remoteMealRelation = dailyRecordRemote.meals.firstOrNull {
                    // The first remote meal of the same type is taken. Several local meals of one
                    // type all pair with that same remote meal.
                    it.meal.mealTypeModel.id == localMealRelation.meal.mealTypeModel.id
                }
                if (remoteMealRelation != null) {
                    // 1.1. Comparar foods
                    mealsUID.add(remoteMealRelation.meal.mealTypeModel.id)
                    // The meal type ID is recorded, so remote meals of an already matched type are
                    // not treated as new below.
                    mealsToUpdate.add(remoteMealRelation.meal)
                    if (localMealRelation.foods.isEmpty()) {
                        foodsToAdd.addAll(remoteMealRelation.foods)
                    } else {
                        localMealRelation.foods.forEach { localFoodModel ->
                            val remoteFoodModel = remoteMealRelation.foods.firstOrNull {
                                it.uniqueID == localFoodModel.uniqueID
                            }
                            if (remoteFoodModel != null) {
                                foodsToUpdate.add(remoteFoodModel.toFood().toFoodModel())
                            } else {
                                foodsToRemove.add(localFoodModel)
                                val bundle = Bundle().apply {
                                    putString(
                                        "meal",
                                        localMealRelation.meal.mealTypeModel.id.toString()
                                    )
                                    putString("meal_id", localMealRelation.meal.mealID)
                                    putString("uniqueId", localFoodModel.uniqueID)
                                }
                                FirebaseAnalytics.getInstance(context)
                                    .logEvent(
                                        "ERROR_firebasado_remove_food",
                                        bundle
                                    )
                            }
                        }
                        // Remote foods whose uniqueID is not among the updates collected so far
                        // become inserts.
                        val foodsToUpdateIds = foodsToUpdate.map { it.uniqueID }
                        val quickItemsNotProcessed =
                            remoteMealRelation.foods.filter { it.uniqueID !in (foodsToUpdateIds) }
                        foodsToAdd.addAll(quickItemsNotProcessed)
                    }

                    // 1.2. Comparar plannerFoods
                    if (localMealRelation.plannerFoods.isEmpty()) {
                        plannerFoodsToAdd.addAll(remoteMealRelation.plannerFoods)
                    } else {
                        localMealRelation.plannerFoods.forEach { localPlannerFood ->
                            val remotePlannerFood = remoteMealRelation.plannerFoods.firstOrNull {
                                it.uniqueID == localPlannerFood.uniqueID
                            }
                            if (remotePlannerFood != null) {
                                plannerFoodsToUpdate.add(remotePlannerFood.toPlannerFood().toPlannerFoodModel())
                            } else {
                                plannerFoodsToRemove.add(localPlannerFood)
                                val bundle = Bundle().apply {
                                    putString(
                                        "meal",
                                        localMealRelation.meal.mealTypeModel.id.toString()
                                    )
                                    putString("meal_id", localMealRelation.meal.mealID)
                                    putString("uniqueId", localPlannerFood.uniqueID)
                                }
                                FirebaseAnalytics.getInstance(context)
                                    .logEvent(
                                        "ERROR_firebasado_remove_plannerfood",
                                        bundle,
                                    )
                            }
                        }
                        // Remote planner foods whose uniqueID is not among the updates collected
                        // so far become inserts.
                        val plannerFoodsToUpdateIds = plannerFoodsToUpdate.map { it.uniqueID }
                        val quickItemsNotProcessed =
                            remoteMealRelation.plannerFoods.filter { it.uniqueID !in (plannerFoodsToUpdateIds) }
                        plannerFoodsToAdd.addAll(quickItemsNotProcessed)
                    }

                    // 1.3. Comparar recipes
                    if (localMealRelation.recipes.isEmpty()) {
                        recipesToAdd.addAll(remoteMealRelation.recipes)
                    } else {
                        localMealRelation.recipes.forEach { localRecipe ->
                            val remoteRecipe = remoteMealRelation.recipes.firstOrNull {
                                it.uniqueID == localRecipe.uniqueID
                            }
                            if (remoteRecipe != null) {
                                recipesToUpdate.add(remoteRecipe.toRecipe().toRecipeModel())
                            } else {
                                recipesToRemove.add(localRecipe)
                                val bundle = Bundle().apply {
                                    putString(
                                        "meal",
                                        localMealRelation.meal.mealTypeModel.id.toString()
                                    )
                                    putString("meal_id", localMealRelation.meal.mealID)
                                    putString("uniqueId", localRecipe.uniqueID)
                                }
                                FirebaseAnalytics.getInstance(context)
                                    .logEvent(
                                        "ERROR_firebasado_remove_recipes",
                                        bundle
                                    )
                            }
                        }
                        // Remote recipes whose uniqueID is not among the updates collected so far
                        // become inserts.
                        val recipesNotProcessedIds = recipesToUpdate.map { it.uniqueID }
                        val recipesToAddNotProcessed =
                            remoteMealRelation.recipes.filter { it.uniqueID !in (recipesNotProcessedIds) }
                        recipesToAdd.addAll(recipesToAddNotProcessed)
                    }

                    // 1.4. Comparar quickItems
                    if (localMealRelation.quickItems.isEmpty()) {
                        quickItemsToAdd.addAll(remoteMealRelation.quickItems)
                    } else {
                        localMealRelation.quickItems.forEach { localQuickItem ->
                            val remoteQuickItem = remoteMealRelation.quickItems.firstOrNull {
                                it.uniqueID == localQuickItem.uniqueID
                            }
                            if (remoteQuickItem != null) {
                                quickItemsToUpdate.add(remoteQuickItem.toQuickItem().toQuickItemModel())
                            } else {
                                quickItemsToRemove.add(localQuickItem)
                            }
                        }
                        val quickItemsToUpdateIds = quickItemsToUpdate.map { it.uniqueID }
                        val quickItemsNotProcessed =
                            remoteMealRelation.quickItems.filter { it.uniqueID !in (quickItemsToUpdateIds) }
                        quickItemsToAdd.addAll(quickItemsNotProcessed)
                    }
                } else {
                    println("ERROR_FIREBASADO_REMOVE_MEAL")
                    val bundle = Bundle().apply {
                        putString("meal", localMealRelation.meal.mealTypeModel.id.toString())
                        putString("meal_id", localMealRelation.meal.mealID)
                    }
                    FirebaseAnalytics.getInstance(context).logEvent("ERROR_firebasado_remove_meal", bundle)

                    val remainingForFoodsToRemove = localMealRelation.foods
                    foodsToRemove.addAll(remainingForFoodsToRemove)

                    val remainingForRecipesToRemove = localMealRelation.recipes
                    recipesToRemove.addAll(remainingForRecipesToRemove)

                    val remainingForQuickItemsToRemove = localMealRelation.quickItems
                    quickItemsToRemove.addAll(remainingForQuickItemsToRemove)

                    val localMealPlannerFoodsToRemove = localMealRelation.plannerFoods
                    plannerFoodsToRemove.addAll(localMealPlannerFoodsToRemove)

                    mealsToRemove.add(localMealRelation.meal)
                }
            }


            // Caso 2: Comidas de remote que no están en local (nuevas comidas)
            val remainingDailyRecordRemote = dailyRecordRemote.meals.filterNot {
                // Only remote meals whose type matched no local meal are new. A second remote meal
                // of an already matched type is not added.
                it.meal.mealTypeModel.id in mealsUID
            }
            mealsToAdd.addAll(remainingDailyRecordRemote.map { it.meal })
            val remainingForFoodsToAdd = remainingDailyRecordRemote.flatMap { it.foods }
            foodsToAdd.addAll(remainingForFoodsToAdd)

            // Agregar los items de remote a las listas correspondientes a "ToAdd"
            val remainingForRecipesToAdd = remainingDailyRecordRemote.flatMap { it.recipes }
            recipesToAdd.addAll(remainingForRecipesToAdd)

            val remainingForQuickItemsToAdd = remainingDailyRecordRemote.flatMap { it.quickItems }
            quickItemsToAdd.addAll(remainingForQuickItemsToAdd)

            val remainingForPlannerFoodsToAdd =
                remainingDailyRecordRemote.flatMap { it.plannerFoods }
            plannerFoodsToAdd.addAll(remainingForPlannerFoodsToAdd)

            Log.d("FIREBASE-DEBUG", "listFoodToInsert ${foodsToAdd.size}")

            val foodsToInserted = foodsToAdd
            // As in calculateDailyRecordDiff, an item that is both removed and inserted keeps its
            // insert and loses its removal. The insert IDs are mapped again for each candidate.
            val foodsToRemoveFinal =
                foodsToRemove.filter { it.uniqueID !in foodsToInserted.map { f -> f.uniqueID } }

            val recipesToInserted = recipesToAdd
            val recipesToRemoveFinal =
                recipesToRemove.filter { it.uniqueID !in recipesToInserted.map { r -> r.uniqueID } }

            val plannerFoodsToInserted = plannerFoodsToAdd
            val plannerFoodsToRemoveFinal =
                plannerFoodsToRemove.filter { it.uniqueID !in plannerFoodsToInserted.map { p -> p.uniqueID } }

            val quickItemsToInserted = quickItemsToAdd
            val quickItemsToRemoveFinal =
                quickItemsToRemove.filter { it.uniqueID !in quickItemsToInserted.map { q -> q.uniqueID } }

            // The first argument is null, and the day model is the remote one, the same as in
            // calculateDailyRecordDiff.
            val updatedDailyRecordRealTime = DailyRecordsRealTime(
                null,
                dailyRecordModel = dailyRecordRemote.dailyRecordModel,
                foodsToInserted = foodsToInserted,
                foodsToUpdate = foodsToUpdate,
                foodsToRemove = foodsToRemoveFinal,
                recipesToInserted = recipesToInserted,
                recipesToUpdate = recipesToUpdate,
                recipesToRemove = recipesToRemoveFinal,
                plannerFoodsToInserted = plannerFoodsToInserted,
                plannerFoodsUpdate = plannerFoodsToUpdate,
                plannerFoodsRemove = plannerFoodsToRemoveFinal,
                quickItemsToInserted = quickItemsToInserted,
                quickItemsUpdate = quickItemsToUpdate,
                quickItemsRemove = quickItemsToRemoveFinal,
                mealsToInserted = mealsToAdd,
                mealsUpdate = mealsToUpdate,
                mealsRemove = mealsToRemove,
                singleExercisesToInserted = emptyList(),
                defaultExercisesToInserted = emptyList(),
                recurrentExercisesToInserted = emptyList(),
                syncExercisesToInserted = emptyList(),
                singleExercisesUpdate = emptyList(),
                defaultExercisesUpdate = emptyList(),
                recurrentExercisesUpdate = emptyList(),
                syncExercisesUpdate = emptyList(),
                singleExercisesRemove = emptyList(),
                defaultExercisesRemove = emptyList(),
                recurrentExercisesRemove = emptyList(),
                syncExercisesRemove = emptyList(),
            )
            Response.Success(updatedDailyRecordRealTime)
        }catch (e:Exception){
            val errorBundle = Bundle().apply {
                putString("dailyrecordId", dailyRecordRemote.dailyRecordModel.dailyRecordID)
            }
            FirebaseAnalytics.getInstance(context).logEvent("ERROR_validateMealsFetched", errorBundle)
            Log.e("Firebasado_validateMealsFetchedBetween", " dailyRecordLocal -> ${dailyRecordLocal.dailyRecordModel.registrationDate}", e)
            Response.Error(e)
        }
    }

}
