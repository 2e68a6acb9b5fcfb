package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import crashreporting.CrashLogger
import android.net.Uri
import android.util.Log
import app.data.preferences.AppPreferences
import app.ui.actions2.FoodSynonymReplacer
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.adapter.MealItemPlannerGeneratorAdapter
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.CloudFunctionApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.PlannerDraletoAppApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.DayMealMealItem
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.DayMealRegularItem
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerMealItem
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerParams
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.tasks.await
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response as ApiResponse
import firestore.CollectionReference
import firestore.DataSnapshot
import firestore.FieldFilter
import firestore.FieldPath
import firestorequery.Operator

class MealsServices(
    private val mFirestore: FirebaseFirestore,
    private val mFirebaseStorage: FirebaseStorage,
    private val sharedPreferencesDraleto: AppPreferences,
    private val plannerDraletoAppApi: PlannerDraletoAppApi,
    private val mUserRef: CollectionReference
) {
    /**
     * The whole collection is read with no filter. A failure comes back as Response.Error instead
     * of being thrown.
     */
    suspend fun fetchLocalizedPlannerFood(): Response<List<DataSnapshot>> {
        try {
            val documentSnapshot = mFirestore.collection("PlannerFoodsV3").get().await()
            return Response.Success(documentSnapshot.documents)

        }catch (ex:Exception){
            return Response.Error(ex)
        }
    }

    /**
     * Both bounds are inclusive, so records dated exactly startDate or endDate are returned.
     */
    suspend fun fetchMealItemFromDailyItems(userID: String, startDate: Date, endDate: Date): Response<List<DataSnapshot>> {
        try {
            val documentSnapshot = mUserRef.document(userID).collection("dailyRecords")
                .whereGreaterThanOrEqualTo("registrationDate",startDate).where(
                    FieldFilter(FieldPath.a("registrationDate"), Operator.LESS_THAN_OR_EQUAL, endDate)
                ).get().await()
            return Response.Success(documentSnapshot.documents)
        }catch (ex:Exception){
            return Response.Error(ex)
        }
    }

    suspend fun fetchPlannerFoodTest(): Response<List<DataSnapshot>> {
        try {
            println("----SERVICE fetchPlannerFoodTest FIREBASE --")
            val documentSnapshot = mFirestore.collection("PlannerFoodsTest").get().await()
            return Response.Success(documentSnapshot.documents)
        }catch (ex:Exception){
            println(ex.localizedMessage)
            return Response.Error(ex)
        }
    }

    suspend fun fetchRecipeDocumentSnapshot(objectId: String): Response<DataSnapshot> {
        try {
            println("----SERVICE fetchRecipeDocumentSnapshot FIREBASE --")
            val documentSnapshot = mFirestore.collection("recetasFirebase").document(objectId).get().await()
            return Response.Success(documentSnapshot)
        }catch (ex:Exception){
            return Response.Error(ex)
        }
    }

    /**
     * The continuation is resumed exactly once: by the success listener, the failure listener, or
     * the catch when building the reference throws.
     */
    suspend fun fetchRecipeImage(objectId: String): Response<Uri> = suspendCoroutine { continuation ->
        try {
            println("----SERVICE fetchRecipeImage FIREBASE --")
            val filePath = "gs://recipes-bucket.example/imagenes_recetas/$objectId.jpg"
            mFirebaseStorage.getReferenceFromUrl(filePath).downloadUrl
                .addOnSuccessListener { uri -> continuation.resume(Response.Success(uri)) }
                .addOnFailureListener { ex -> continuation.resume(Response.Error(ex)) }
        }catch (ex:Exception){
            // If the exception has no message, toString yields the text "null".
            continuation.resume(Response.Error(Failure.FirebaseError(ex.message.toString())))
        }
    }




    suspend fun fetchMusashiWeekGenerationType(
        plannerParams: PlannerParams, user: User, refactorText: FoodSynonymReplacer, isFallback: Boolean, attemptsMade: Int
    ): Response<java.util.ArrayList<List<DayMealRegularItem>>> {
        try {
            val logging = HttpLoggingInterceptor()
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
            // Keep the auth token out of the request logs
            logging.redactHeader("Authorization")
            // A short connect timeout fails fast when the host is unreachable. Read and write get
            // 30 seconds each, so a slow generation is still allowed to finish.
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
            val client = httpClient.build()

            // serializeNulls makes null fields go out as explicit JSON nulls instead of being
            // dropped. This gson is also used to parse the response in both branches.
            val gson: Gson = GsonBuilder()
                .registerTypeAdapter(PlannerMealItem::class.java, MealItemPlannerGeneratorAdapter())
                .serializeNulls().create()


            val builder = Retrofit.Builder()
                .baseUrl("https://planner-api.example/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)

            val retrofit = builder.build()

            val response: ApiResponse<*>

            // The primary call sends the token with a "Bearer " prefix. The fallback call passes
            // the stored token as it is.
            if (!isFallback) {
                Log.d("FETCHINGAPIS","==== FETCH new postPlanner ===== ")
                // REVISAR FALLBACK
                val token = "Bearer "+ (sharedPreferencesDraleto.firebaseTokenId)
                response = plannerDraletoAppApi.postPlanner(plannerParams, token)
            } else {
                Log.d("FETCHINGAPIS","==== FETCH postYukiGenerateWeekAuthorization ===== ")
                val plannerDraletoApiClient = retrofit.create(CloudFunctionApi::class.java)
                response = plannerDraletoApiClient.postYukiGenerateWeekAuthorization(plannerParams,sharedPreferencesDraleto.firebaseTokenId)
            }

            // This is true only for a 2xx HTTP status. Any other status goes to the error branch,
            // even when a body is present.
            if (response.raw().isSuccessful) {
                println("isResponse ${response.body()}")
                // The body is written back to JSON with a plain Gson and read again with the
                // adapter-equipped one, so MealItemPlannerGeneratorAdapter is applied whichever
                // API produced the body. The result is a list of days, each a list of meals.
                val musashiPlannerFoodParsed = gson.fromJson(
                    Gson().toJson(response.body()),
                    object : TypeToken<List<List<DayMealMealItem>>>() {}.type
                ) as MutableList<List<DayMealMealItem>>

                val plannerDayMealRegularItem = java.util.ArrayList<List<DayMealRegularItem>>()
                for (dayItems in musashiPlannerFoodParsed) {
                    // Day order and meal order are kept, and each meal maps to exactly one
                    // DayMealRegularItem.
                    var dayMealRegularArray: List<DayMealRegularItem> = dayItems.map { (it.toDayMealRegularItem(user, refactorText))}
                    plannerDayMealRegularItem.add(dayMealRegularArray)
                }
                return Response.Success(plannerDayMealRegularItem)
            } else {
                // The error body can be read only once, and use closes the reader afterwards. A
                // missing error body gives an empty failure message.
                val reader = response.errorBody()?.byteStream()?.bufferedReader()
                val responseError: String? = reader?.use { it.readText() }
                println("responseError $responseError")
                return Response.Error(Failure.FirebaseError(responseError.orEmpty()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Every exception is logged and returned as Response.Error, so callers get a result
            // and never a throw.
            CrashLogger.getInstance().recordException(e)
            println("EXEP TRACKS")
            return Response.Error(e)
        }
    }





}
