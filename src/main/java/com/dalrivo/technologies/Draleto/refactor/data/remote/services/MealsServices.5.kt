package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import S.awaitTask
import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.ElasticVersion
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElascticSearchTestApi
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.GeneralSearchRequest
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.GeneralSearchResponse
import fc.NetworkClient
import java.util.Locale

// Suspending calls that fetch recipes and foods from Elastic search
// through Firebase functions and the search API.
class MealsServices constructor(
    private val mFirebaseFunctions: NetworkClient,
    private val elasticsearchTestApi: ElascticSearchTestApi
) {

    /**
     * Loads one recipe by id through the "getElasticRecipe" callable. Any exception comes back as
     * a failure response.
     */
    suspend fun fetchRecipeInElastic(foodId : String, elasticVersion: ElasticVersion?) : Response<HashMap<*, *>>{

        return try {

            val data = mutableMapOf("id" to foodId)
            // When no version is given, the key is left out entirely rather than sent as null.
            if(elasticVersion != null){
                // Here the version goes as text. The general search calls send databaseID without
                // converting it.
                data["version"] = elasticVersion.databaseID.toString()
            }

            println("dataaa ${data}")

            val response = mFirebaseFunctions.callable("getElasticRecipe")
                .call(data).awaitTask()


            // The cast throws if the function returns anything other than a map, including null.
            // The catch below then turns that into a failure response.
            val responseData = response.data as HashMap<*, *>
            Response.Success(responseData)

        } catch (e: Exception) {
            e.toFailureResponse(e)
        }
    }

    /**
     * This posts the request directly to the search API instead of going through a callable
     * function.
     */
    suspend fun fetchRecipesAndFoodInGeneralSearchElasticTest(generalSearchRequest: GeneralSearchRequest): Response<GeneralSearchResponse> {

        return try {

            println("----SERVICE fetchRecipesAndFoodsInGeneralSearch FIREBASE --")

            val responseD = elasticsearchTestApi.fetchGeneralSearch(generalSearchRequest, "Bearer YOUR_API_TOKEN")

            val status = responseD.rawResponse
            val data = responseD.body
            if (status.isSuccessful) {
                Log.d("responseeeeee", data.toString())
                return Response.Success(data)
            }
            else{

                val errorBody = responseD.errorBody
                // The error body may be absent. use closes the reader once the text is read.
                val responseBody = errorBody?.let { errorBody.byteStream().bufferedReader().use { it.readText() } }
                Log.d("ERROR",  responseBody.toString())
                // A non-successful status still returns Response.Success, with null data, and the
                // error body is only logged. Callers must treat null data as the error case, since
                // no Failure is produced here.
                return Response.Success(null)
            }

        } catch (e: Exception) {
            e.toFailureResponse(e)
        }
    }

    suspend fun fetchRecipesAndFoodsInGeneralSearch(
        generalSearchRequest: GeneralSearchRequest,
        elasticVersion: ElasticVersion?,
        isTesting: Boolean
    ): Response<HashMap<*, *>> {

        return try {

            println("----SERVICE fetchRecipesAndFoodsInGeneralSearch FIREBASE --")

            // The two branches build different payloads. The testing one takes "language" from
            // request.language and adds "databaseLanguage". The other takes "language" from
            // databaseLanguage and adds the platform and build number.
            val response = if (isTesting) {
                val data =  mutableMapOf<String, Any?>(
                    "search" to generalSearchRequest.search,
                    "size" to generalSearchRequest.size,
                    "country" to generalSearchRequest.country,
                    "search_verified" to generalSearchRequest.search_verified,
                    "language" to generalSearchRequest.language.uppercase(Locale.ROOT),
                    "databaseLanguage" to generalSearchRequest.databaseLanguage,
                    "search_own_db" to generalSearchRequest.searchInOwnDatabase,
                )
                if (elasticVersion != null) {
                    data["version"] = elasticVersion.databaseID
                }

                println("====== SERVICE generalSearchTest====")


                mFirebaseFunctions.callable("generalSearchTest").call(data).awaitTask()
            } else {
                val data =  mutableMapOf<String, Any?>(
                    "search" to generalSearchRequest.search,
                    "size" to generalSearchRequest.size,
                    "country" to generalSearchRequest.country,
                    "search_verified" to generalSearchRequest.search_verified,
                    "language" to generalSearchRequest.databaseLanguage.uppercase(Locale.ROOT),
                    "search_own_db" to generalSearchRequest.searchInOwnDatabase,
                    "app_platform" to "Android",
                    "app_build_number" to 1209
                )
                if (elasticVersion != null) {
                    data["version"] = elasticVersion.databaseID
                }

                Log.d("data", data.toString())

                println("====== SERVICE generalSearch ${data}  ====")


                mFirebaseFunctions.callable("generalSearch").call(data).awaitTask()
            }

            val responseData = response.data as HashMap<*, *>
            Response.Success(responseData)

        } catch (e: Exception) {
            e.toFailureResponse(e)
        }
    }

    suspend fun fetchRecipesAndFoodsInGeneralSearchCached(
        generalSearchRequest: GeneralSearchRequest,
        elasticVersion: ElasticVersion?,
        user: User
    ): Response<HashMap<*, *>> {

        return try {

            println("----SERVICE fetchRecipesAndFoodsInGeneralSearchCached FIREBASE --")


            // This is the same payload as the non-testing general search, plus the user's premium
            // flag.
            val data =  mutableMapOf<String, Any?>(
                "search" to generalSearchRequest.search,
                "size" to generalSearchRequest.size,
                "country" to generalSearchRequest.country,
                "search_verified" to generalSearchRequest.search_verified,
                "language" to generalSearchRequest.databaseLanguage.uppercase(Locale.ROOT),
                "search_own_db" to generalSearchRequest.searchInOwnDatabase,
                "premium" to user.isPremium,
                "app_platform" to "Android",
                "app_build_number" to 1209
            )
            if (elasticVersion != null) {
                data["version"] = elasticVersion.databaseID
            }

            Log.d("data", data.toString())


            val response = mFirebaseFunctions.callable("generalSearchCached").call(data).awaitTask()

            Log.d("responseeeeee", response.data.toString())


            val responseData = response.data as HashMap<*, *>
            Response.Success(responseData)

        } catch (e: Exception) {
            e.toFailureResponse(e)
        }
    }

    suspend fun fetchRecipesAndFoodsInGeneralSearchTest(generalSearchRequest: GeneralSearchRequest): Response<HashMap<*, *>> {

        return try {

            println("----SERVICE fetchRecipesAndFoodsInGeneralSearch FIREBASE --")


            // This payload carries no version, platform or build number, and it takes "language"
            // from request.language.
            val data =  hashMapOf(
                "search" to generalSearchRequest.search,
                "size" to generalSearchRequest.size,
                "country" to generalSearchRequest.country,
                "search_verified" to generalSearchRequest.search_verified,
                "language" to generalSearchRequest.language.uppercase(Locale.ROOT),
                "search_own_db" to generalSearchRequest.searchInOwnDatabase

            )


            Log.d("data", data.toString())


            val response = mFirebaseFunctions.callable("generalSearchTest").call(data).awaitTask()


            val responseData = response.data as HashMap<*, *>
            Response.Success(responseData)

        } catch (e: Exception) {
            e.toFailureResponse(e)
        }
    }

}
