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
    private suspend fun createFood(food: com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food): Response<Boolean> {
        val gson = com.google.gson.Gson()
        @Suppress("UNCHECKED_CAST")
        val fields = gson.fromJson(gson.toJson(food), HashMap::class.java) as HashMap<String, Any>
        return when (val response = mealsServices.saveMealItemInFavorites(userId, fields)) {
            is Response.Success -> {
                food.firestoreId = response.data
                Response.Success(true)
            }
            is Response.Error -> response
        }
    }

    /** Rewrites the user's custom serving [serving] (its document). */
    suspend fun updateCustomServing(
        serving: com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
    ): Response<Boolean> = regularItemsServices.updateCustomServing(userId, serving.documentID, serving.toHashMap())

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
}
