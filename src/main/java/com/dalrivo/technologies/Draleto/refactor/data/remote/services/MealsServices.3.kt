package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import android.net.Uri
import android.util.Log
import androidx.core.content.edit
import app.data.preferences.AppPreferences
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.ElasticVersion
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.PlannerDraletoAppApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.SimpleFoodResponse
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.GeneralSearchRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodSuggestionRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodSuggestionsPlannerFoodResponse
import java.lang.reflect.Type
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.tasks.await

// Fetches food data from Firebase Storage, Firestore, Firebase Functions and the planner API.
class MealsServices @Inject constructor(
    private val mFirestore: FirebaseFirestore,
    private val mFirebaseFunctions: FirebaseFunctions,
    private val mFirebaseStorage: FirebaseStorage,
    private val sharedPreferencesDraleto: AppPreferences,
    private val plannerDraletoAppApi: PlannerDraletoAppApi,
) {

    /**
     * Bridges the Storage callback API into a suspend call. The download Uri or the failure comes
     * back as a Response and is never thrown. The icon path is food.validateTypeString plus
     * ".png".
     */
    suspend fun fetchFoodCategoryFromFirebaseStorage(food: Food) : Response<Uri> =
        suspendCoroutine { continuation ->
            try {
                println("----SERVICE fetchFoodCategoryFromFirebaseStorage FIREBASE --")
                val path = food.validateTypeString
                mFirebaseStorage.getReferenceFromUrl("gs://your-project-id.appspot.com/imagenes_iconos_clases_alimentos/$path.png")
                    .downloadUrl
                    .addOnSuccessListener { uri ->
                        continuation.resume(Response.Success(uri))
                    }
                    .addOnFailureListener { exception ->
                        continuation.resume(Response.Error(exception))
                    }
            } catch (e: Exception) {
                // Reached only if building the reference throws. No listeners are attached in that
                // case, so the continuation is resumed only here.
                continuation.resume(Response.Error(Failure.FirebaseError(e.message.toString())))
            }
        }

    /**
     * A missing document still gives a snapshot, with exists() false, so callers must check it.
     * Only read failures become Response.Error.
     */
    suspend fun fetchFoodDocumentSnapshot(objectId: String): Response<DocumentSnapshot> {
        return try {
            println("----SERVICE fetchFoodDocumentSnapshot FIREBASE --")
            val snapshot = mFirestore.collection("alimentosFirebase")
                .document(objectId)
                .get()
                .await()

            Response.Success(snapshot)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * "version" is sent as a string here and is left out when elasticVersion is null.
     * fetchGeneralSearchReloaded sends databaseID unconverted.
     */
    suspend fun fetchFoodInElastic(foodId: String, elasticVersion: ElasticVersion?): Response<HashMap<*, *>> {
        return try{
            val data = mutableMapOf<String, Any>().apply {
                this["id"] = foodId
                elasticVersion?.let { version -> this["version"] = version.databaseID.toString() }
            }
            println("dataaa $data")
            val snapshot = mFirebaseFunctions
                .getHttpsCallable("getElasticFood")
                .call(data)
                .await()
            // A null or non-map result fails this cast, and the catch below returns it as
            // Response.Error.
            val map = snapshot.data as HashMap<*, *>
            Response.Success(map)
        }
        catch (e: Exception){
            e.printStackTrace()
            Response.Error(e)
        }
    }

    /**
     * Both preference flags must be true to call the model endpoint; otherwise the default
     * suggestions endpoint is used. Both calls send the same body and bearer token.
     */
    suspend fun fetchFoodMealReplacementsGenerationType(foodSuggestionRequest: FoodSuggestionRequest): Response<SimpleFoodResponse> {
        return try{
            // The model-based endpoint is used only when both flags are enabled
            val response = if (sharedPreferencesDraleto.prefs.getBoolean("foodsSuggestionsWithMdeolCountriesV2", false) && sharedPreferencesDraleto.prefs.getBoolean("isExpiramenteFoodsModel", false)){
                Log.d("FETCHINGAPIS", "====== FETCH foods-suggestions-with-model-v2 =====")
                plannerDraletoAppApi.postFoodSuggestionsModel(
                    token = "Bearer ${sharedPreferencesDraleto.firebaseTokenId}",
                    body = foodSuggestionRequest
                )
            }
            else{
                Log.d("FETCHINGAPIS", "===== FETCH new postFoodsSuggestions ====")
                plannerDraletoAppApi.postFoodsSuggestions(
                    token = "Bearer ${sharedPreferencesDraleto.firebaseTokenId}",
                    body = foodSuggestionRequest
                )
            }
            if (response.isSuccessful) {
                // The body is serialized and parsed again so it can be read as a nested list. Each
                // inner element is then converted with toLocalizedPlannerFood, keeping the
                // nesting.
                val jsonString = Gson().toJson(response.body())
                // The TypeToken keeps the generic element type that erasure would otherwise drop,
                // so Gson builds FoodSuggestionsPlannerFoodResponse objects instead of maps.
                val listType: Type = object : TypeToken<List<List<FoodSuggestionsPlannerFoodResponse>>>() {}.type
                val foodData = Gson().fromJson<List<List<FoodSuggestionsPlannerFoodResponse>>>(jsonString, listType)
                val responseModel = SimpleFoodResponse(
                    foodData.map { it.map {foodSuggestionResponse ->  foodSuggestionResponse.toLocalizedPlannerFood() } }
                )
                // Remember which experiment version served these suggestions
                val expVersion = response.headers()?.get("x-experiment-version")
                // Without the header, the previously stored expVersionFoods value is left as it
                // was.
                expVersion?.let {
                    Log.d("MEAL_SUGGESTIONS_REQ", "expVersion $it")
                    sharedPreferencesDraleto.prefs.edit {
                        putString("expVersionFoods", it)
                        apply()
                    }
                }
                Response.Success(responseModel)
            } else {
                // The error body is read once and closed by use. A missing body ends up as an
                // empty failure message.
                val responseError = response.errorBody()?.byteStream()?.bufferedReader()?.use { it.readText() }
                println("responseError $responseError")
                Response.Error(Failure.FirebaseError(responseError ?: ""))
            }
        }
        catch (e: Exception){
            e.printStackTrace()
            Response.Error(e)
        }
    }

    suspend fun fetchGeneralSearchReloaded(generalSearchRequest: GeneralSearchRequest, elasticVersion: ElasticVersion?): Response<HashMap<*, *>> {
        return try{
            // Values may be null, and every key is sent even when its value is null; only
            // "version" is left out when elasticVersion is null.
            val data = mutableMapOf<String, Any?>().apply {
                this["search"] = generalSearchRequest.search
                this["country"] = generalSearchRequest.country
                this["language"] = generalSearchRequest.databaseLanguage
                this["search_verified"] = generalSearchRequest.search_verified
                this["search_own_db"] = generalSearchRequest.searchInOwnDatabase
                this["size"] = generalSearchRequest.size
                this["premium"] = generalSearchRequest.user.isPremium
                // Platform and build number are fixed values sent on every search.
                this["app_platform"] = "Android"
                this["app_build_number"] = 1209
                elasticVersion?.let { version -> this["version"] = version.databaseID }
            }
            println("====== SERVICE generalSearchReloaded  $data ====")
            val snapshot = mFirebaseFunctions
                .getHttpsCallable("generalSearchReloaded")
                .call(data)
                .await()
            val map = snapshot.data as HashMap<*, *>
            Response.Success(map)

        } catch (e: Exception){
            e.printStackTrace()
            Response.Error(e)
        }
    }

    /**
     * The three arguments are passed through unchanged. Failures, including a non-map result, come
     * back as Response.Error without being logged.
     */
    suspend fun fetchJsonRecipes(page: Int, country: String, lastUpdated: String): Response<HashMap<*, *>> {
        return try {
            println("----SERVICE fetchJsonRecipes FIREBASE --")
            val data = hashMapOf(
                "page" to page,
                "country" to country,
                "lastUpdated" to lastUpdated
            )
            val snapshot = mFirebaseFunctions
                .getHttpsCallable("fetchJsonRecipes")
                .call(data)
                .await()
            val map = snapshot.data as HashMap<*, *>
            Response.Success(map)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

}
