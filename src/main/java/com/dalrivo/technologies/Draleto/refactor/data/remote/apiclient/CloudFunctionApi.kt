/*
 * Declares multipart and JSON endpoints for voice and photo food recognition, data and plan
 * exports, meal planning and plan syncing. Every path is relative, so Retrofit resolves it under
 * the base URL's path. Multipart calls send each RequestBody as a named form part. The file
 * travels in a prebuilt MultipartBody.Part that carries its own part name. Export calls stream
 * their bodies. Four methods post to yuki with the same PlannerParams body but parse different
 * response types.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import retrofit2.Response

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.DataRequestExportExcel
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.DayMealMealItem
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.DraletoGeassResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlanSyncSolverRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlanSyncSolverResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerParams
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RecipeReplacementResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RequestPDF
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RequestShoppingListPDF
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaVoiceApiResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface CloudFunctionApi {

    /**
     * The Kotlin parameter massSysten is sent under the part name massSystem. The five meal parts
     * default to null, and Retrofit omits a null part, so a request carries only the meals the
     * caller supplies.
     */
    @POST("senkuVoiceV2")
    @Multipart
    suspend fun postTallariaVoice(
        @Header("Authorization") authorization: String,
        @Part audio: MultipartBody.Part,
        @Part("language") language: RequestBody,
        @Part("country") country: RequestBody,
        @Part("platform") platform: RequestBody,
        @Part("focus") focus: RequestBody,
        @Part("breakfast") breakfast: RequestBody? = null,
        @Part("mid_morning") mid_morning: RequestBody? = null,
        @Part("lunch") lunch: RequestBody? = null,
        @Part("mid_afternoon") mid_afternoon: RequestBody? = null,
        @Part("dinner") dinner: RequestBody? = null,
        @Part("massSystem") massSysten:RequestBody,
    ): Response<TallariaVoiceApiResponse>

    @POST("scanPhoto")
    @Multipart
    suspend fun postDraletoGeass(
        @Header("Authorization") authorization: String,
        @Part photo: MultipartBody.Part,
        @Part("databaseLanguage") databaseLanguage: RequestBody,
        @Part("massSystem") massSysten:RequestBody,
        @Part("meal") meal: RequestBody,
        @Part("countryCode") countryCode: RequestBody,
        @Part("countryName") countryName: RequestBody,
    ): Response<DraletoGeassResponse>

    /**
     * This sends the same parts as postDraletoGeass and differs only in the endpoint.
     */
    @POST("scanPhotoV2")
    @Multipart
    suspend fun postDraletoGeassV2(
        @Header("Authorization") authorization: String,
        @Part photo: MultipartBody.Part,
        @Part("databaseLanguage") databaseLanguage: RequestBody,
        @Part("massSystem") massSysten:RequestBody,
        @Part("meal") meal: RequestBody,
        @Part("countryCode") countryCode: RequestBody,
        @Part("countryName") countryName: RequestBody,
    ): Response<DraletoGeassResponse>

    /**
     * Unlike the scan calls, this also sends title, message, subcollection, tokens and country
     * with the photo, and every part here is non-null and required.
     */
    @POST("adjustWithAI")
    @Multipart
    suspend fun postDraletoGeassAdjust(
        @Header("Authorization") authorization: String,
        @Part photo: MultipartBody.Part,
        @Part("title") title: RequestBody,
        @Part("message") message: RequestBody,
        @Part("subcollection") subcollection: RequestBody,
        @Part("tokens") tokens: RequestBody,
        @Part("country") country:RequestBody,
        @Part("meal") meal:RequestBody,
        @Part("databaseLanguage") databaseLanguage: RequestBody,
        @Part("massSystem") massSysten:RequestBody,
        @Part("countryCode") countryCode:RequestBody,
        @Part("countryName") countryName:RequestBody
    ): Response<DraletoGeassResponse>


    @POST("exportData")
    @Streaming
    suspend fun fetchExportDataExcel(
        @Body body: DataRequestExportExcel,
        @Header("Authorization") authorization: String?,
        @Header("X-Api-Key") apiKey: String?,
    ): Response<ResponseBody>

    /**
     * The version=2 query is fixed in the path string, so every call sends it.
     */
    @POST("exportPlan?version=2")
    @Streaming
    suspend fun fetchExportPlanPDF(
        @Body body: RequestPDF,
        @Header("Authorization") authorization: String?,
        @Header("X-Api-Key") apiKey: String?,
    ): Response<ResponseBody>


    @POST("exportShoppingList")
    @Streaming
    suspend fun fetchExportShoppingListPDF(
        @Body body: RequestShoppingListPDF,
        @Header("Authorization") authorization: String?,
        @Header("X-Api-Key") apiKey: String?,
    ): Response<ResponseBody>

    /**
     * Sends no Authorization header, unlike the next three yuki calls.
     */
    @POST("yuki")
    suspend fun postYuki(@Body body: PlannerParams): Response<List<List<DayMealMealItem>>>

    @POST("yuki")
    suspend fun postYukiGenerateWeekAuthorization(
        @Body body: PlannerParams,
        @Header("Authorization") authorization: String?
    ): Response<List<List<DayMealMealItem>>>

    /**
     * Has the same signature as postYukiRecipeMeal, and the two differ only in name, so callers
     * decide which one to use.
     */
    @POST("yuki")
    suspend fun postYukiFoodsMeal(
        @Body body: PlannerParams,
        @Header("Authorization") authorization: String?
    ): Response<RecipeReplacementResponse>

    @POST("yuki")
    suspend fun postYukiRecipeMeal(
        @Body body: PlannerParams,
        @Header("Authorization") authorization: String?
    ): Response<RecipeReplacementResponse>

    /**
     * Returns the same list-of-lists shape as postYuki, but from a separate endpoint.
     */
    @POST("yukiShoppingList")
    suspend fun postYukiShoppingList(@Body body: PlannerParams): Response<List<List<DayMealMealItem>>>

    /**
     * The trailing slash stays in the resolved URL, so the server receives planSyncSolver/
     * exactly.
     */
    @POST("planSyncSolver/")
    suspend fun fetchPlanSyncSolver(@Body body: PlanSyncSolverRequest): Response<PlanSyncSolverResponse>


}
