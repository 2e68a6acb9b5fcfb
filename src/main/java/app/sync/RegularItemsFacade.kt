package app.sync

import android.content.Context
import app.analytics.flags.PdfHelper
import app.data.preferences.AppPreferences
import app.models.UiStateHolder
import app.user.repository.TypedWrapper
import app.zalretec.ZalreTecRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.CloudFunctionApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.PlannerDraletoAppApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.RegularItemsServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.RepetitiveRegularItemService
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import errors.ErrorHandler
import local.DailyRecordRepository
import logging.AppLogger
import utils.FitiaUtils as DraletoUtils
import java.util.Date
import android.graphics.Bitmap
import com.dalrivo.technologies.Draleto.refactor.data.local.models.ElasticVersion
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.DraletoGeassResponse
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import java.io.ByteArrayOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Foods and recipes the user keeps (favorites, own foods, repetitive items): the remote side
 * through [regularItemsServices], [mealsServices] and [repetitiveService]. The constructor takes what
 * AppComponent.createRegularItemsFacade builds, in that order.
 */
class RegularItemsFacade(
    private val regularItemsServices: RegularItemsServices,
    private val authSession: TypedWrapper,
    private val trackingRepository: ZalreTecRepository,
    private val repetitiveService: RepetitiveRegularItemService,
    private val preferences: AppPreferences,
    private val draletoUtils: DraletoUtils,
    private val fileExporter: PdfHelper,
    private val eventLogger: DraletoEventLogger,
    @JvmField val dailyRecordRepository: DailyRecordRepository,
    private val cloudFunctionApi: CloudFunctionApi,
    private val plannerApi: PlannerDraletoAppApi,
    private val context: Context,
    private val userServices: UserServices,
    private val secondEventLogger: DraletoEventLogger,
    @JvmField val mealsServices: MealsServices,
    private val logServices: LogServices,
    private val dailyLogger: AppLogger,
    private val errorHandler: ErrorHandler,
    private val uiStateHolder: UiStateHolder
) {

    private val userId: String
        get() = authSession.getUser()?.id ?: ""

    /**
     * Writes the serving the user chose for a favorite recipe to its favorite document. A recipe
     * that is not a favorite (no favorite document) is DataNotFound.
     */
    suspend fun updateFavorite(item: Recipe): Response<Boolean> {
        val documentId = item.firestoreId?.takeIf { it.isNotEmpty() } ?: return Response.Error(Failure.DataNotFound())
        val fields = hashMapOf<String, Any>(
            "name" to item.name,
            "selectedNumberOfServingType" to item.selectedNumberOfServingType,
            "selectedServing" to item.selectedServing.name,
            "isFavorite" to item.isFavorite
        )
        return mealsServices.updateRecipeInFavoritesHashmap(userId, documentId, fields)
    }

    /** The facade itself, under the name the database view model's blocks reach it by. */
    val repository: RegularItemsFacade
        get() = this

    /** The facade itself, under the names the database tab's steps reach it by. */
    val remote: RegularItemsFacade
        get() = this
    val dataSource: RegularItemsFacade
        get() = this

    /**
     * The food database's foods of [country] (alimentosFirebase), each named as [countrySource] words
     * it for that country.
     */
    suspend fun fetchMealItemsByCountry(country: String, countrySource: app.ui.actions2.FoodSynonymReplacer): Response<List<app.database.ActualizedFood.CountryFood>> =
        try {
            val documents = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("alimentosFirebase")
                .whereEqualTo("country", country).get().await().documents
            Response.Success(documents.mapNotNull { it.toObject(Food::class.java) }.map { food ->
                food.name = countrySource.replaceForCountry(food.name, food.country, false)
                app.database.ActualizedFood.CountryFood(food)
            })
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }

    /** The favorite document [favoriteId] of the user [userId] (null when there is none). */
    suspend fun fetchFood(userId: String, favoriteId: String): Response<DocumentSnapshot?> =
        mealsServices.fetchDocumentFromFavoritesCollection(userId, favoriteId)

    /** The word list of the user's country and database language (the assets' Words files). */
    private fun userWords(): com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Words? {
        val user = authSession.getUser() ?: return null
        return app.ui.actions2.FoodSynonymReplacer(context, user.country, user.databaseLanguage).words
    }

    /**
     * The synonym pairs of the user's word list: one (food name, synonym) Pair per synonym. None
     * when no one is signed in or the list can't be read.
     */
    suspend fun fetchSynonyms(): List<Any?> = withContext(Dispatchers.IO) {
        try {
            val words = userWords() ?: return@withContext emptyList<Any?>()
            words.results.flatMap { keyword ->
                keyword.word.flatMap { food -> food.synonyms.map { Pair(food.name, it.name) } }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /** The keywords of the user's word list; none when it can't be read. */
    suspend fun getKeywords(): List<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Keywords?> =
        withContext(Dispatchers.IO) {
            try {
                userWords()?.results ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }

    /**
     * Writes the serving the user chose for a favorite or own food to its favorite document (as
     * [updateFavorite] does for recipes); [source] is where the save came from, logged only. A food
     * with no favorite document yet (one the user just created) is stored whole as a new favorite
     * document, whose id it then carries.
     */
    suspend fun saveFood(
        food: com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food,
        source: String
    ): Response<Boolean> {
        android.util.Log.d("RegularItemsFacade", "saveFood from $source")
        val documentId = food.firestoreId?.takeIf { it.isNotEmpty() } ?: return createFood(food)
        val fields = hashMapOf<String, Any>(
            "name" to food.name,
            "selectedNumberOfServingType" to food.selectedNumberOfServingType,
            "selectedServing" to food.selectedServing.name,
            "isFavorite" to food.isFavorite
        )
        return mealsServices.updateFoodInFavorites(userId, documentId, fields)
    }

    /** Stores [food] as a new document of the user's favoritos (the created foods are listed from there). */
    private suspend fun createFood(food: com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food): Response<Boolean> =
        createFavorite(food) { food.firestoreId = it }

    /** Writes [item] as a new document of the user's favoritos and hands the document's id to [setId]. */
    private suspend fun createFavorite(item: Any, setId: (String) -> Unit): Response<Boolean> {
        val gson = com.google.gson.Gson()
        @Suppress("UNCHECKED_CAST")
        val fields = gson.fromJson(gson.toJson(item), HashMap::class.java) as HashMap<String, Any>
        return when (val response = mealsServices.saveMealItemInFavorites(userId, fields)) {
            is Response.Success -> {
                setId(response.data)
                Response.Success(true)
            }
            is Response.Error -> response
        }
    }

    /**
     * Stores [recipe] in the user's favoritos: a recipe with a favorite document gets its serving
     * rewritten (updateFavorite), a new one is written as a new document, whose id it then carries.
     */
    suspend fun saveRecipe(recipe: Recipe): Response<Boolean> {
        if (!recipe.firestoreId.isNullOrEmpty()) return updateFavorite(recipe)
        return createFavorite(recipe) { recipe.firestoreId = it }
    }

    /** Rewrites the user's custom serving [serving] (its document). */
    suspend fun updateCustomServing(
        serving: com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
    ): Response<Boolean> = regularItemsServices.updateCustomServing(userId, serving.documentID, serving.toHashMap())

    /** Stores [serving] as a new custom serving document of the user. */
    suspend fun createCustomServing(
        serving: com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
    ): Response<Boolean> = regularItemsServices.createNewServing(userId, serving)

    /** Deletes the user's custom serving [serving] (its document). */
    suspend fun removeCustomServing(
        serving: com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
    ): Response<Boolean> = regularItemsServices.deleteCustomServing(userId, serving.documentID)

    /**
     * Writes [fields] into the user's favorite document [documentId] (a missing favorite is an
     * error); null values are written as null fields.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateRecipeInFavorites(documentId: String, fields: HashMap<String, Any?>): Response<Boolean> =
        mealsServices.updateRecipeInFavoritesHashmap(userId, documentId, fields as HashMap<String, Any>)

    /** Stores the device's messaging [token] on [user]'s document ("fcmToken"). */
    suspend fun saveUser(user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User, token: String): Response<Boolean> =
        userServices.updateFieldUserInFirebase(user.id, "fcmToken", token)

    /** The user's repetitive items; an empty list when they can't be read. */
    suspend fun getRepetitiveItems(): List<RepetitiveRegularItem> =
        (fetchRepetitiveItems() as? Response.Success)?.data ?: emptyList()

    /** The user's repetitive items, or why they couldn't be read. */
    suspend fun fetchRepetitiveItems(): Response<List<RepetitiveRegularItem>> =
        when (val response = repetitiveService.fetchRepetitiveItems(userId)) {
            is Response.Success -> Response.Success(response.data.mapNotNull { RepetitiveItemDocuments.fromMap(it) })
            is Response.Error -> response
        }

    /** Deletes the user's repetitive item whose uid is [uid]. */
    suspend fun deleteRepetitiveItem(uid: String): Response<Boolean> =
        repetitiveService.deleteRepetitiveItem(userId, uid)

    /** Stores [item] (saved on [date]) as the user's repetitive item with its uid. */
    suspend fun saveRepetitiveItem(item: RepetitiveRegularItem, date: Date): Response<Boolean> =
        repetitiveService.saveRepetitiveItem(userId, item.uid, RepetitiveItemDocuments.toMap(item, date))

    /**
     * Writes [dailyRecord]'s own fields (date, shown and connected marks, unlocked recipes: its own
     * or [unlockedRecipes], [isGenerated], the shared plan's [planSyncStatus] when given) to its
     * document under [user]'s days (the signed-in user's when null), merged into what is there.
     */
    suspend fun saveDailyRecord(
        dailyRecord: DailyRecord,
        unlockedRecipes: List<String>?,
        isGenerated: Boolean,
        planSyncStatus: String?,
        user: User?,
    ): Response<Boolean> {
        val id = user?.id ?: userId
        if (id.isEmpty()) return Response.Error(Failure.DataNotFound())
        val fields = hashMapOf<String, Any>(
            "registrationDateUTC" to dailyRecord.registrationDate,
            "isDisplayed" to dailyRecord.isDisplayed,
            "isConnected" to dailyRecord.isConnected,
            "unlockedRecipesIds" to ArrayList(unlockedRecipes ?: dailyRecord.unlockedRecipesIds),
            "isGenerated" to isGenerated,
        )
        (planSyncStatus ?: dailyRecord.planSyncStatus)?.let { fields["planSyncStatus"] = it }
        return mealsServices.uploadMealItemToDailyItems(id, Pair(dailyRecord.dailyRecordID, fields))
    }

    /** The favorite foods of [userId] (the signed-in user's when null), as their documents. */
    suspend fun fetchRegularItems(userId: String?): Response<List<DocumentSnapshot>> =
        mealsServices.fetchAllFavoritesFood(userId ?: this.userId)

    /** The products [userId] (the signed-in user when null) uploaded, as their documents. */
    suspend fun loadItems(userId: String?): Response<List<DocumentSnapshot>> =
        mealsServices.fetchAllUploadedProducts(userId ?: this.userId)

    /** The likes and dislikes counted for the food or recipe [objectId]. */
    suspend fun loadRegularItemsData(objectId: String): Response<DocumentSnapshot> =
        mealsServices.getLikesDislikesRegularItemsStats(objectId)

    /** The signed-in user's custom servings, read again from the server. */
    suspend fun refreshProfile(): Response<List<CustomServing>> =
        when (val response = regularItemsServices.fetchCustomServings(userId)) {
            is Response.Success -> Response.Success(response.data.map { CustomServing.fromHashMap(it.id, it.data ?: emptyMap()) })
            is Response.Error -> response
        }

    /** Writes [foods] as the foods of the favorite recipe [recipe] (its favorite document). */
    fun saveRecipeItems(continuation: Continuation<Any?>, recipe: Recipe, foods: ArrayList<Food>): Any? =
        suspend {
            val documentId = recipe.firestoreId?.takeIf { it.isNotEmpty() }
            if (documentId == null) Response.Error(Failure.DataNotFound())
            else updateRecipeInFavorites(documentId, hashMapOf(
                "foods" to foods.map { hashMapOf("name" to it.name, "firestoreId" to it.firestoreId) }
            ))
        }.startCoroutineUninterceptedOrReturn(continuation)

    /** Stores each of [items] as the user's repetitive item (saved on [date], now when null). */
    suspend fun saveRegularItems(items: List<RepetitiveRegularItem>, date: Date?): Response<Boolean> {
        for (item in items) {
            val saved = saveRepetitiveItem(item, date ?: Date())
            if (saved is Response.Error) return saved
        }
        return Response.Success(true)
    }

    /**
     * Writes [fields] to [user]'s document one by one ([source] is logged only); answers how many
     * could not be written.
     */
    suspend fun updateUser(user: User, fields: Map<String, Any?>, source: String?): Int {
        android.util.Log.d("RegularItemsFacade", "updateUser from $source")
        var failed = 0
        for ((field, value) in fields) {
            if (userServices.updateFieldUserInFirebase(user.id, field, value) is Response.Error) failed++
        }
        return failed
    }

    /**
     * Sends a meal photo ([photo], of [meal]) to the photo scan, with the stored user's database
     * language and country ([countryName] as shown) and the [massSystem]; answers the foods found.
     */
    suspend fun uploadParts(photo: Bitmap, meal: String, countryName: String, massSystem: String): Response<DraletoGeassResponse> {
        val user = authSession.getUser() ?: return Response.Error(Failure.DataNotFound())
        val firebaseUser = FirebaseAuth.getInstance().currentUser ?: return Response.Error(Failure.DataNotFound())
        return try {
            val token = "Bearer " + (firebaseUser.getIdToken(false).await().token ?: "")
            val bytes = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
            val part = MultipartBody.Part.createFormData("photo", "photo.jpg", bytes.toRequestBody("image/jpeg".toMediaTypeOrNull()))
            val text = "text/plain".toMediaTypeOrNull()
            val response = cloudFunctionApi.postDraletoGeassV2(
                token, part,
                user.databaseLanguage.toRequestBody(text),
                massSystem.toRequestBody(text),
                meal.toRequestBody(text),
                user.country.toRequestBody(text),
                countryName.toRequestBody(text),
            )
            response.body()?.let { Response.Success(it) } ?: Response.Error(Failure.ErrorWithMessage(response.code().toString()))
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    /** Sets the day [dailyRecordId]'s total [field] to [total] (on [date]) in its document. */
    suspend fun updateTotals(dailyRecordId: String, field: String, total: Double, date: Date?): Response<Boolean> {
        val fields = hashMapOf<String, Any>(field to total)
        if (date != null) fields["registrationDateUTC"] = date
        return mealsServices.uploadMealItemToDailyItems(userId, Pair(dailyRecordId, fields))
    }

    /** The foods [foodIds] as the search host holds them (in [elasticVersion]), in that order. */
    suspend fun fetchItems(foodIds: List<String>, elasticVersion: ElasticVersion?): Response<List<HashMap<*, *>>> {
        val foods = ArrayList<HashMap<*, *>>()
        for (id in foodIds) {
            when (val response = mealsServices.fetchFoodInElastic(id, elasticVersion)) {
                is Response.Success -> foods.add(response.data)
                is Response.Error -> return response
            }
        }
        return Response.Success(foods)
    }

    /** Writes [user]'s weights (value, date and source of each) to the user's document. */
    suspend fun syncWeights(user: User): Response<Boolean> =
        userServices.updateFieldUserInFirebase(user.id, "weights", ArrayList(user.weightsWithValue.map { weight ->
            hashMapOf("uid" to weight.uid, "value" to weight.value, "registrationDateUTC" to weight.registrationDateUTC,
                "source" to weight.source)
        }))
    /**
     * After a sign-in (StartupSyncJob): the user's repetitive items as the server keeps them are
     * stored on the device, in the RepetitiveRegularItemModel table (one row per uid, replaced).
     */
    suspend fun syncRegularItems(): Response<Boolean> {
        val items = when (val response = fetchRepetitiveItems()) {
            is Response.Success -> response.data
            is Response.Error -> return response
        }
        val component = (context.applicationContext as app.di.BaseApplication).generatedComponent() as app.di.AppComponent
        val database = component.database.get() as com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
        withContext(Dispatchers.IO) {
            val gson = com.google.gson.Gson()
            database.runInTransaction {
                database.compileStatement(
                    "INSERT OR REPLACE INTO RepetitiveRegularItemModel " +
                        "(uid, objectId, firestoreId, datesUTC, selectedMealTypes, regularItem, type) VALUES (?, ?, ?, ?, ?, ?, ?)"
                ).use { statement ->
                for (item in items) {
                    statement.clearBindings()
                    statement.bindString(1, item.uid)
                    statement.bindString(2, item.objectID)
                    statement.bindString(3, item.firestoreID)
                    statement.bindString(4, gson.toJson(item.datesUTC.map { it.time }))
                    statement.bindString(5, gson.toJson(item.mealIds))
                    statement.bindString(6, gson.toJson(item.regularItem))
                    statement.bindLong(7, if (item.regularItem is Recipe) 1L else 0L)
                    statement.executeInsert()
                }
                }
            }
        }
        return Response.Success(true)
    }
}
