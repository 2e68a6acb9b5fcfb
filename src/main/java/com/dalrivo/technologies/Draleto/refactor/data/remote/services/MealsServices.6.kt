package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.ElasticVersion
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.DraletoGeassResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.UniversalSearchGeneralRequest
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.GeneralSearchRequest
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlinx.coroutines.tasks.await
import app.data.preferences.AppPreferences
import units.UnitConverter

class MealsServices(
    private val mFirestore: FirebaseFirestore,
    private val mFirebaseFunctions: FirebaseFunctions,
    private val sharedPreferencesDraleto: AppPreferences
)  {
    suspend fun fetchRecipesGeneralSearchV3(
        generalSearchRequest: GeneralSearchRequest,
        elasticVersion: ElasticVersion?
    ): Response<HashMap<*,*>> {
        try {
            println("----SERVICE fetchRecipesGeneralSearchV3 FIREBASE --")
            val sampleData = mutableMapOf(
                "search" to generalSearchRequest.search,
                "country" to generalSearchRequest.country,
                "language" to generalSearchRequest.databaseLanguage,
                "search_verified" to generalSearchRequest.search_verified,
                "search_own_db" to generalSearchRequest.searchInOwnDatabase,
                "size" to generalSearchRequest.size,
                "premium" to generalSearchRequest.user.isPremium,
                "app_platform" to "Android",
                "app_build_number" to 1209
            )
            // The version key is sent only when an elastic version is given; otherwise the
            // callable gets no version field at all.
            elasticVersion?.let {
                sampleData["version"] = it.databaseID
            }
            println("====== SERVICE generalSearchV3  ${sampleData} ====")
            val response = mFirebaseFunctions.getHttpsCallable("generalSearchV3")
                .call(sampleData).await()
            // If the callable returns something other than a map, the cast throws and the catch
            // below turns it into an error response.
            return Response.Success(response.data as HashMap<*, *>)
        } catch (e: Exception) {
            return mapExceptionToResponseError(e, e)
        }
    }


    suspend fun fetchSaveUpAlgoliaFood(itemToSearch: String): Response<List<DocumentSnapshot>> {
        try {
            println("----SERVICE fetchSaveUpAlgoliaFood FIREBASE --")
            // Matches by exact search name and returns the documents in increasing importancia
            // order, or an empty list when nothing matches. Firestore needs a composite index to
            // combine this equality filter with the ordering.
            val response1 = mFirestore.collection("algoliaAhorrar")
                .whereEqualTo("nombreBusqueda", itemToSearch).orderBy("importancia", Query.Direction.ASCENDING)
                .get().await()

            return Response.Success(response1.documents)
        } catch (e: Exception) {
            return Response.Error(e)
        }
    }

    suspend fun fetchUniversalSearch(request: UniversalSearchGeneralRequest): Response<ArrayList<*>> {
        try {
            println("----SERVICE fetchRecipesAndFoodsInGeneralSearch FIREBASE --")
            val sampleData = mutableMapOf(
                "search" to request.search,
                "country" to request.country,
                "language" to request.language.uppercase(),
                "databaseLanguage" to request.databaseLanguage.uppercase(),
                "platform" to request.platform,
                "size" to 20,
                "search_own_db" to sharedPreferencesDraleto.isSearchInOwnDatabase,
                "search_verified" to sharedPreferencesDraleto.sharedPreferences.getBoolean("switchBDVerified", true),
                "app_platform" to "Android",
                "app_build_number" to 1209
            )
            Log.d("data", sampleData.toString())
            val response = mFirebaseFunctions.getHttpsCallable("universalSearchV2")
                .call(sampleData).await()

            // A non-list result makes this cast throw, and it is reported as an API error.
            return Response.Success(response.data as ArrayList<*>)
        }
        catch (e: CancellationException) {
            println("universalSearchError CancellationException")
            e.printStackTrace()
            return Response.Error(e)
        }
        catch (e: Exception) {
            println("universalSearchError api")
            e.printStackTrace()
            return Response.Error(e)
        }
    }


    suspend fun draletoGeassFallback(
        data: HashMap<String, Any>
    ): Response<DraletoGeassResponse> {
       try {
           println( "======== PHOTO SCAN FALLBACK ========" )
           val response = mFirebaseFunctions.getHttpsCallable("scanPhotoFallback")
               .call(data).await()
           println("response.data ${response.data}")
           // The callable's untyped maps and lists are turned into JSON and parsed back, so Gson
           // can bind them to DraletoGeassResponse. Fields missing from the payload keep Gson's
           // defaults.
           val gson = Gson()
           val jsonString = gson.toJson(response.data)
           val draletoGeassResponse = gson.fromJson(jsonString, DraletoGeassResponse::class.java)
           return Response.Success(draletoGeassResponse)
       } catch (e: Exception) {
           return  mapExceptionToResponseError(e, e)
       }
    }

    suspend fun generateFoodDynamicLinkToShare(
        food: Food,
        selectedPortionType: String,
        user: User
    ): Response<String> {
      try {
          println("----SERVICE generateFoodDynamicLinkToShare FIREBASE --")
          val nutritionLabelCalculated = food.fetchNutritionLabelCalculated()
          // An error from the category fetch is returned unchanged, and then no link is built.
          val fetchedCategoryResponse = fetchFoodCategoryFromFirebaseStorage(food)
          when (fetchedCategoryResponse){
              is Response.Success -> {
                  // Falls back to kcal when the user has no stored energy preference.
                  val energyUnit = user.preferences?.metricPreferences?.energyUnit ?: "kcal"
                  // The rounded calorie value is computed but not part of the link
                  val caloriesValue = if (energyUnit == "kj" && food.energyUnit == "kcal") UnitConverter.convertKcalToKj(nutritionLabelCalculated.calories).roundToInt() else nutritionLabelCalculated.calories.roundToInt()
                  // Plain share links use objectId. Favorite links use firestoreId and add the
                  // sharer's userID as the o query parameter.
                  val shareLink = "https://links.mealapp.example/food/${food.objectId}"
                  return Response.Success(shareLink)
              }
              is Response.Error -> {
                  return fetchedCategoryResponse
              }
          }
      } catch (e: Exception) {
          return Response.Error(e)
      }
    }

    suspend fun generateFoodFavoriteDynamicLinkToShare(
        food: Food,
        selectedPortionType: String,
        user: User
    ): Response<String> {
        try {
            println("----SERVICE generateFoodFavoriteDynamicLinkToShare FIREBASE --")
            val shareLink = "https://links.mealapp.example/food/${food.firestoreId}?o=${user.userID}"
            return Response.Success(shareLink)
        } catch (e: Exception) {
            return Response.Error(e)
        }
    }
    suspend fun generateRecipeDynamicLinkToShare(
        recipe: Recipe,
        selectedPortionType: String,
        user: User
    ): Response<String> {
    try {
        println("----SERVICE generateRecipeDynamicLinkToShare FIREBASE --")
        val shareLink = "https://links.mealapp.example/recipe/${recipe.objectId}"
        return Response.Success(shareLink)
      } catch (e: Exception){
        return Response.Error(e)
      }
    }

    suspend fun generateRecipeFavoriteDynamicLinkToShare(
        recipe: Recipe,
        selectedPortionType: String,
        user: User
    ): Response<String> {
        try {
            println("----SERVICE generateRecipeFavoriteDynamicLinkToShare FIREBASE --")
            // An exception thrown while computing the scaled label still ends in Response.Error.
            recipe.fetchNutritionLabelCalculated(recipe.updatingFoodValuesByRecipeServingAndNumberOfServings())
            val shareLink = "https://links.mealapp.example/recipe/${recipe.firestoreId}?o=${user.userID}"
            return Response.Success(shareLink)
        } catch (e: Exception) {
            return Response.Error(e)
        }
    }



}
