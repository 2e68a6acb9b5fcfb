package app.sync

import android.content.Context
import android.content.Intent
import app.coroutines.saveMealItems
import app.coroutines.updateMealProgress
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.MealsRelations
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.UploadedProduct
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.google.firebase.firestore.DocumentSnapshot
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.adapter2.ProxyHandler
import app.analytics.flags.PdfHelper
import app.data.preferences.AppPreferences
import app.holder.TaggedHolder
import app.meals.RepetitiveMealsPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.RepetitiveMeals
import com.google.gson.Gson
import app.user.repository.TypedWrapper
import app.zalretec.FoodStore
import app.zalretec.NutritionCalculator
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.CloudFunctionApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.DailyPlanItemServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.PlanSyncService
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.RecipeService
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import local.DailyRecordRepository
import local.ExerciseRepository
import local.RegularItemsRepository
import logging.AppLogger
import repository.MessageRepository
import room.RoomWrapper
import sync.SyncPair
import utils.FitiaUtils as DraletoUtils
import kotlinx.coroutines.tasks.await
import com.google.firebase.firestore.FirebaseFirestore

/**
 * The user's meals: stored meals and meal items in Room, their documents on Firestore through
 * [mealsServices], recipes, plan sync and sharing. The constructor takes what
 * AppComponent.createMealsFacade builds, in that order.
 */
class MealRepository(
    @JvmField val mealsServices: MealsServices,
    @JvmField val nutritionCalculator: NutritionCalculator,
    private val dailyLogger: AppLogger,
    @JvmField val regularItemsRepository: RegularItemsRepository,
    private val authSession: TypedWrapper,
    @JvmField val dailyRecordRepository: DailyRecordRepository,
    @JvmField val foodStore: FoodStore,
    private val plannerFoodHandler: ProxyHandler,
    private val eventLogger: DraletoEventLogger,
    private val messageRepository: MessageRepository,
    private val draletoUtils: DraletoUtils,
    @JvmField val recipeService: RecipeService,
    private val mealPlanPair: SyncPair,
    private val planSession: TypedWrapper,
    @JvmField val userServices: UserServices,
    @JvmField val logServices: LogServices,
    @JvmField val planSyncService: PlanSyncService,
    private val mealItemWrapper: RoomWrapper,
    @JvmField val dailyPlanItemServices: DailyPlanItemServices,
    @JvmField val context: Context,
    private val preferences: AppPreferences,
    private val shoppingHolder: TaggedHolder,
    private val cloudFunctionApi: CloudFunctionApi,
    @JvmField val exerciseRepository: ExerciseRepository,
    private val secondEventLogger: DraletoEventLogger,
    private val secondUserServices: UserServices,
    private val fileExporter: PdfHelper,
    @JvmField val searchFacade: AlgoliaFacade
) {


    /** Rewrites the stored row of [meal] (its targets and order) under [dailyRecord]. */
    suspend fun update(meal: Meal, dailyRecord: com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            dailyRecordRepository.rows.meals.updateAll(listOf(meal.toMealModel(dailyRecordID = dailyRecord.dailyRecordID)))
        }
    }

    /**
     * A share intent (ACTION_SEND, plain text) for a recipe: [description] followed by the recipe's
     * link, which names the signed-in user as the one who shared it.
     */
    suspend fun createShareIntent(item: Recipe, description: String): Response<Intent> {
        val user = authSession.getUser()?.toUser() ?: return Response.Error(Failure.DataNotFound())
        return when (val link = mealsServices.generateRecipeFavoriteDynamicLinkToShare(item, item.selectedNumberOfServingType, user)) {
            is Response.Success -> {
                val text = listOf(description, item.name, link.data).filter { it.isNotBlank() }.joinToString("\n")
                Response.Success(Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                })
            }
            is Response.Error -> link
        }
    }

    private val userId: String
        get() = authSession.getUser()?.id ?: ""

    /** The app's preferences file, as FoodMigrationLambda writes its flag through it. */
    @JvmField
    val prefsHolder = CompositeHelper(preferences)

    /** Adds [mealItem] to [meal] of the day [dailyRecordId] and stores both in Room. */
    suspend fun addMealItem(mealItem: MealItem, meal: Meal, dailyRecordId: String) {
        meal.addMealItem(mealItem)
        saveMealItems(listOf(mealItem))
        dailyRecordRepository.rows.meals.insertAll(listOf(meal.toMealModel(dailyRecordID = dailyRecordId)))
    }

    /**
     * Stores [repetitiveMeals] among the user's repetitive meals on the device (the list the
     * repetitive-meal screen keeps): in place of the entry at [position] when there is one, else
     * added. With [onConfirm] (the user confirmed moving the chosen week days to it) the meal's other
     * entries give up those days first, so each day repeats one entry.
     */
    suspend fun updateRepetitiveMealEntries(repetitiveMeals: RepetitiveMeals, position: Int?, onConfirm: Boolean) {
        val stored = RepetitiveMealsPreferences(preferences)
        val list = stored.getRepetitiveMealUserList()
        if (onConfirm) {
            list.forEachIndexed { index, entry ->
                if (index != position && entry.mealID == repetitiveMeals.mealID) entry.weekDays.removeAll(repetitiveMeals.weekDays.toSet())
            }
        }
        if (position != null && position in list.indices) list[position] = repetitiveMeals else list.add(repetitiveMeals)
        stored.setRepetitiveMealUserList(Gson().toJson(list))
    }

    /** Writes [user]'s interests (foods and activities) to the user's document. */
    suspend fun syncInterests(user: User): Response<Boolean> {
        val foods = userServices.updateFieldUserInFirebase(user.id, "interestsFoods", ArrayList(user.interestFood))
        if (foods is Response.Error) return foods
        return userServices.updateFieldUserInFirebase(user.id, "interestsActivities", ArrayList(user.interestActivities))
    }

    /** The meals Room holds for the day [dailyRecordId], with their items ([mealType] only, when given). */
    suspend fun fetchMeals(dailyRecordId: String, mealType: String?): List<MealsRelations> =
        dailyRecordRepository.getRecordsWithRelationsByIds(listOf(dailyRecordId)).flatMap { it.meals }
            .filter { mealType == null || it.meal.mealType.name == mealType }

    /**
     * Stores the shopping-list periods [lists] on the signed-in user's row: the last one becomes the
     * user's shopping list (its dates and needsUpdate), the one the shopping tab reads. Nothing is
     * stored without a signed-in user.
     */
    suspend fun saveShoppingLists(lists: ArrayList<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShoppingList>) {
        val last = lists.lastOrNull() ?: return
        val user = authSession.getUser() ?: return
        authSession.updateUserModel(user.copy(shoppingList =
            com.dalrivo.technologies.Draleto.refactor.data.local.models.shoppingList.ShoppingListModel(last.needsUpdate, last.startDate, last.endDate)))
    }

    /** Stores [meal] (under its day) and its entries [items] in Room. */
    suspend fun saveMeal(meal: Meal, items: ArrayList<MealItem>) {
        saveMealItems(items)
        dailyRecordRepository.rows.meals.insertAll(listOf(meal.toMealModel(dailyRecordID = meal.dailyRecordID)))
    }

    /**
     * Rewrites the stored rows of [meals] and marks their days (the day [dailyRecordId] when given,
     * else each meal's own) modified, so the next upload of the days sends them.
     */
    suspend fun syncMeals(meals: List<Meal>, dailyRecordId: String?): Response<Boolean> {
        updateMealProgress(meals)
        dailyRecordRepository.updateRecordsModified(Date(), meals.map { dailyRecordId ?: it.dailyRecordID }.distinct())
        return Response.Success(true)
    }

    /** Stores the entries of each of [meals] in Room; answers how many entries were stored. */
    suspend fun processMeals(meals: List<Meal>): Int {
        var stored = 0
        for (meal in meals) {
            val items = meal.fetchMealItems()
            saveMealItems(items)
            stored += items.size
        }
        return stored
    }

    /**
     * Writes [fields] to the day [dailyRecordId]'s document (merged), with its date when given;
     * with [markModified] the stored day is marked modified too, and with [log] an entry naming
     * [source] is added to the user's logs.
     */
    suspend fun syncRemote(
        dailyRecordId: String,
        fields: Map<String, Any>,
        date: Date?,
        source: String?,
        markModified: Boolean,
        log: Boolean,
    ): Response<Boolean> {
        val data = HashMap(fields)
        if (date != null) data["registrationDateUTC"] = date
        val sent = mealsServices.uploadMealItemToDailyItems(userId, Pair(dailyRecordId, data))
        if (sent is Response.Success) {
            if (markModified) dailyRecordRepository.updateRecordsModified(Date(), listOf(dailyRecordId))
            if (log) logServices.saveLog(userId, mapOf("event" to "syncRemote", "dailyRecordID" to dailyRecordId, "source" to source, "date" to System.currentTimeMillis()))
        }
        return sent
    }

    /**
     * Sends the product the user described ([product]) to the uploaded products, as the signed-in
     * user's; through the cloud function when [throughFunction].
     */
    suspend fun saveUploadedProduct(product: UploadedProduct, throughFunction: Boolean): Response<Boolean> {
        val user = authSession.getUser() ?: return Response.Error(Failure.DataNotFound())
        val data = hashMapOf<String, Any>(
            "idUsuario" to user.id,
            "reportID" to product.reportID,
            "barcode" to (product.barcode ?: ""),
            "notes" to product.notes,
            "favoriteID" to product.favoriteID,
            "status" to product.status,
            "fecha" to (product.uploadedDate ?: Date()),
        )
        product.packagePictureURL?.let { data["packagePictureURL"] = it }
        product.nutritionLabelPictureURL?.let { data["nutritionLabelPictureURL"] = it }
        return if (throughFunction) mealsServices.insertUploadedProductCloudFunction(data) else mealsServices.insertUploadedProduct(data)
    }

    /** The signed-in user's favorite foods and uploaded products, as their documents. */
    suspend fun loadUserData(): Response<Pair<List<DocumentSnapshot>, List<DocumentSnapshot>>> {
        val user = authSession.getUser() ?: return Response.Error(Failure.DataNotFound())
        val favorites = mealsServices.fetchAllFavoritesFood(user.id)
        if (favorites is Response.Error) return favorites
        val uploaded = mealsServices.fetchAllUploadedProducts(user.id)
        if (uploaded is Response.Error) return uploaded
        return Response.Success(Pair(ArrayList((favorites as Response.Success).data), ArrayList((uploaded as Response.Success).data)))
    }

    /** The stored user with their weights and measures, when it is [userId] (any when null). */
    suspend fun loadUser(userId: String?): Response<User> {
        val user = authSession.getUserWithRelations()?.toUser() ?: return Response.Error(Failure.DataNotFound())
        return if (userId == null || user.id == userId) Response.Success(user) else Response.Error(Failure.DataNotFound())
    }

    /** The stored user's row, when it is [userId] (any when null). */
    suspend fun loadUserModel(userId: String?): Response<UserModel> {
        val user = authSession.getUser() ?: return Response.Error(Failure.DataNotFound())
        return if (userId == null || user.id == userId) Response.Success(user) else Response.Error(Failure.DataNotFound())
    }

    /** Stores [meal] and its entries in Room under [dailyRecordId]; with [upload], sends them ([syncMeals]). */
    fun persist(continuation: Continuation<Any?>, meal: Meal, dailyRecordId: String, upload: Boolean): Any? =
        suspend {
            meal.dailyRecordID = dailyRecordId
            saveMeal(meal, meal.fetchMealItems())
            if (upload) syncMeals(listOf(meal), dailyRecordId) else Response.Success(true)
        }.startCoroutineUninterceptedOrReturn(continuation)

    /** The medals the user [user] has won, as the server holds them (Usuarios/{id}/medallas). */
    suspend fun syncChallenges(user: User): Response<List<DocumentSnapshot>> = try {
        Response.Success(FirebaseFirestore.getInstance().collection("Usuarios").document(user.id)
            .collection("medallas").get().await().documents)
    } catch (e: Exception) {
        Response.Error(e)
    }
}
