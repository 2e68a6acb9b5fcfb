/*
 * Wraps the app's remote meal data calls (Firestore, Cloud Functions callables, Firebase Storage
 * and two Retrofit APIs) as suspending methods that each return a Response result instead of
 * throwing. Per-user data sits under the Usuarios collection through mUserRef: daily records,
 * favourites and meal pictures. Shared data lives in top-level collections such as foods, recipes,
 * stats and reports. Search methods build a parameter map from a request and hand back the
 * callable's untyped map or list. Storage methods bridge Task listeners into coroutines with
 * suspendCoroutine, and upload methods chain an upload into a download-URL lookup. Apart from
 * mUserRef, set once in init, the class keeps no state between calls, so the methods can be called
 * in any order.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElasticSearchTestApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.PlannerDraletoAppApi
import app.util.dates.AppUtils
import app.analytics.flags.PdfHelper
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import app.data.preferences.AppPreferences
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.SetOptions
import com.google.firebase.functions.HttpsCallableResult
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalrivo.technologies.Draleto.refactor.data.local.models.ElasticVersion
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.SimpleFoodResponse
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.GeneralSearchRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodSuggestionRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodSuggestionsPlannerFoodResponse
import java.lang.reflect.Type
import analytics2.CrashLogger
import app.ui.actions2.FoodSynonymReplacer
import com.google.gson.GsonBuilder
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.adapter.MealItemPlannerGeneratorAdapter
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.CloudFunctionApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.DayMealMealItem
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.DayMealRegularItem
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerMealItem
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerParams
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Response as ApiResponse
import com.google.firebase.firestore.DocumentSnapshot as DataSnapshot
import kotlinx.coroutines.tasks.await as awaitTask
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.GeneralSearchResponse
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.DraletoGeassResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.UniversalSearchGeneralRequest
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import units.UnitConverter
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerData
import java.io.Serializable

/**
 * All collaborators come from the injector. AppPreferences supplies the Firebase ID token sent as
 * the bearer header and the feature flags read below.
 */
class MealsServices @Inject constructor(
    private val mFirestore: FirebaseFirestore,
    private val mFirebaseFunctions: FirebaseFunctions,
    private val mFirebaseStorage: FirebaseStorage,
    private val elasticsearchTestApi: ElasticSearchTestApi,
    private val mContext: Context,
    private val sharedPreferencesDraleto: AppPreferences,
    private val jsonUtils: PdfHelper,
    private  val plannerDraletoAppApi: PlannerDraletoAppApi
    ){

    /**
     * Root of every per-user path. A user's data is read as Usuarios/{userID}/dailyRecords or
     * Usuarios/{userID}/favoritos, so a wrong or empty userID points at a different document
     * rather than failing early.
     */
    private val mUserRef:CollectionReference


    init{
        mUserRef = mFirestore.collection("Usuarios")
    }

    /**
     * Calls the userSend callable and returns its result cast to a map. Any failure gives null
     * rather than a Response, including a network error, a server error or a result that is not a
     * map. Callers therefore cannot tell these cases apart.
     */
    suspend fun cloudFunctionMacarena(data:HashMap<String, Any>): HashMap<*, *>? {

        return   try{

            Log.d("MealServices", "===== SERVICE CLOUD FUNCTION $data=======")

            // await suspends until the callable Task completes and rethrows its exception, which
            // the catch below turns into null.
            val results = mFirebaseFunctions.getHttpsCallable("userSend").call(data).await()
            println("results $results")
            results.data as HashMap<*, *>
        } catch (e:Exception ){
            e.printStackTrace()
            null
        }
    }

    /**
     * Asks the createWithAi callable to build an item from the given data. The call waits up to
     * the timeout below; a timeout is reported as Failure.TimeOutError and any other exception as
     * the exception itself.
     */
    suspend fun createRegularItemWithIA (
        data:HashMap<String, Any>
    ): Response<HashMap<*, *>>
    {
        try{
            println("========== createRegularItemWithIA =========== ")
            // Gives the cloud function 30 seconds before treating the call as timed out
            val result = withTimeoutOrNull(30000L) {
                // The kotlinx await extension can be cancelled, so withTimeoutOrNull can abandon
                // the wait at 30 s. The server-side function may still finish after the client
                // gives up.
                val result = mFirebaseFunctions.getHttpsCallable("createWithAi").call(data).await()
                result
            }

            // A null here only means the timeout elapsed, because a completed callable yields a
            // non-null HttpsCallableResult.
            if (result == null) return Response.Error(Failure.TimeOutError())

            // Throws ClassCastException when the function returns something other than a map, for
            // example a list or null; the catch returns it as Response.Error.
            val response = result.data as HashMap<*, *>
            return Response.Success(data = response)

        } catch (e:Exception ){
            e.printStackTrace()
            return Response.Error(e)
        }
    }

    //Service for deleting a meal item in the collection dailyRecords
    suspend fun deleteMealItemFromDailyItems (userID: String,  documentId:String): Response<Boolean>{
        try {
            // Firestore treats deleting a missing document as success, so this returns
            // Success(true) even when documentId does not exist.
            val task = mUserRef.document(userID).collection(DAILY_ITEMS_COLLECTION).document(documentId).delete()
            task.await()
            return Response.Success(true)
        } catch (e:Exception){
            return Response.Error(e)
        }
    }

    //Service for deleting a meal item in the collection favoritos
    suspend fun deleteMealItemInFavorites (userID: String,  documentId:String): Response<Boolean>{
        try {
            println("----SERVICE deleteMealItemInFavorites FIREBASE --")
            // Same delete as above but in the user's favourites subcollection; a missing document
            // is also reported as success.
            val task = mUserRef.document(userID).collection(FAVORITES_COLLECTION).document(documentId).delete()
            task.await()
            return Response.Success(true)
        } catch (e:Exception){
            return Response.Error(e)
        }
    }


    /**
     * Deletes the meal picture stored at mealsPictures/{userID}/{documentId}, the same path that
     * uploadPelneTec writes. The Storage listeners resume the coroutine exactly once, with Success
     * on deletion or Error with the Storage exception, for instance when the object does not
     * exist.
     */
    suspend fun deletePelneTecStorage (userID: String,  documentId:String): Response<Boolean> = suspendCoroutine { continuation ->

        val  mealPicRefStorage = mFirebaseStorage.reference.child("mealsPictures/${userID}/${documentId}")
        mealPicRefStorage.delete()
            .addOnSuccessListener { continuation.resume(Response.Success(true)) }
            .addOnFailureListener { continuation.resume(Response.Error(it)) }

    }

    suspend  fun fecthRecipeImageCreatedByUser(userId: String, documentId: String): Response<Uri> = suspendCoroutine { continuation ->


        try {
            println("----SERVICE fecthRecipeImageCreatedByUser FIREBASE --")
            // The object name is {userId}_{documentId} followed by a size suffix.
            // uploadRecipeImageToStorageAndGetLink writes the name without that suffix, so this
            // lookup relies on another process producing the resized copy.
            val imageUrl = "gs://storage-bucket.example/imagenes_recetas_usuarios/${userId}_${documentId}_980x630"
            // getReferenceFromUrl throws synchronously on a malformed URL. The surrounding catch
            // turns that into FirebaseError, so the continuation is still resumed exactly once.
            val imageRef = mFirebaseStorage.getReferenceFromUrl(imageUrl).downloadUrl
            imageRef.addOnSuccessListener { continuation.resume(Response.Success(it)) }
                .addOnFailureListener { continuation.resume(Response.Error(it)) }
        } catch (e: Exception) {
            continuation.resume(Response.Error(Failure.FirebaseError(e.message.toString())))

        }

    }

    /**
     * Builds a query but does not run it, so the caller can attach a snapshot listener for live
     * updates. The lower bound is the start of the day that AppUtils.subtractWeekDays computes
     * from 15 and the current time, compared against registrationDateUTC. Documents without that
     * field never match.
     */
    fun fetchAllDailyItemsRealTime (userID:String): Query {
        return  mUserRef.document(userID).collection(DAILY_ITEMS_COLLECTION).whereGreaterThanOrEqualTo("registrationDateUTC", AppUtils.startOfDay(AppUtils.subtractWeekDays(15, Date())))
    }


    suspend fun fetchAllFavoritesFood (userID: String): Response<List<DocumentSnapshot>> {
        return try {
            println("----SERVICE fetchAllFavoritesFood FIREBASE --")
            // Reads the whole favourites subcollection in one request with no paging; an empty
            // subcollection gives Success with an empty list.
            val task = mUserRef.document(userID).collection(FAVORITES_COLLECTION).get()
            val results = task.await()
            Response.Success(results.documents)
        } catch (e:Exception){
            Response.Error(e)
        }
    }




    // Suspending functions that fetch meal and daily record data from Firestore
    // and the cloud functions.
    suspend fun fetchAllUploadedProducts(userID: String): Response<List<DocumentSnapshot>> {
        return try {
            System.out.println("----SERVICE fetchAllUploadedProducts FIREBASE --")
            // An equality filter on idUsuario combined with an order on fecha needs a Firestore
            // composite index. Without one the get fails and Error is returned. Newest uploads
            // come first.
            val ref = mFirestore.collection("ImagenesProductosUsuarios").whereEqualTo("idUsuario", userID).orderBy("fecha", Query.Direction.DESCENDING).get().await()
            return Response.Success(ref.documents)
        }catch (e: Exception){
            Response.Error(e)
        }
    }

    /**
     * Both bounds are inclusive and are compared against registrationDateUTC. startDate after
     * endDate simply yields an empty list.
     */
    suspend fun fetchDailyRecordBetweenDates(
        userID: String,
        startDate: Date,
        endDate: Date
    ): Response<List<DocumentSnapshot>> {
        return try {
            val snapshot = mUserRef
                .document(userID)
                .collection("dailyRecords")
                .whereGreaterThanOrEqualTo("registrationDateUTC", startDate)
                .whereLessThanOrEqualTo("registrationDateUTC", endDate)
                .get()
                .await()
            Response.Success(snapshot.documents)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }


    /**
     * Firestore returns a snapshot even for a missing document, so Success can wrap a document
     * whose exists() is false; callers must check it.
     */
    suspend fun fetchDailyRecordByDailyRecordID(userID: String, dailyRecordID: String): Response<DocumentSnapshot?>{
        return try {
            val doc =
                mUserRef.document(userID).collection("dailyRecords")
                    .document(dailyRecordID).get().await()

            return Response.Success(doc)
        }catch (e: Exception){
            Response.Error(e)
        }

    }
    suspend fun fetchDailyRecordOfCurrentDate(userID: String): Response<DocumentSnapshot>  {
        return try {
            // The document ID of a day's record is its date written as day-month-year with
            // two-digit day and month. The ninth day of the third month becomes 09-03- followed by
            // the four-digit year.
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
            // SimpleDateFormat uses the device's default time zone, so the chosen day follows
            // local time while the range queries above filter on a UTC field.
            val date = Date()
            val formatteddate = format.format(date)

            val doc =
                mUserRef.document(userID).collection("dailyRecords")
                    .document(formatteddate).get().await()

            // As with fetchDailyRecordByDailyRecordID, the snapshot may describe a day with no
            // record yet.
            return Response.Success(doc)
        }catch (e: Exception){
            Response.Error(e)
        }
    }
    suspend fun fetchDailyRecordsAllHistory(userID: String): Response<List<DocumentSnapshot>> {
        return try {

            // Downloads every daily record the user has, with no date filter or limit; the cost
            // grows with the length of the history.
            val documents = mUserRef
                .document(userID)
                .collection("dailyRecords")
                .get()
                .await()

            return Response.Success(documents.documents)
        } catch (e: Exception) {
           Response.Error(e)
        }
    }

    /**
     * Only a lower bound is applied; the 30-day window depends entirely on the startDate the
     * caller passes.
     */
    suspend fun fetchDailyRecordsLast30Days(
        userID: String,
        startDate: Date
    ): Response<List<DocumentSnapshot>> {
        return try {
            val ref = mUserRef
                .document(userID)
                .collection("dailyRecords")
                .whereGreaterThanOrEqualTo("registrationDateUTC", startDate)
                .get()
                .await()

            Response.Success(ref.documents)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun fetchDateFunction() : Response<HttpsCallableResult>
    {
        return try {
            println("------------ fetchDateFunction --------------------")
            // The callable is invoked without data and the raw HttpsCallableResult is returned, so
            // parsing its payload is left to the caller.
            val result: HttpsCallableResult = mFirebaseFunctions.getHttpsCallable("FechaFunction").call().await()
            return Response.Success(result)
        }catch (e: Exception)
        {
            Response.Error(e)
        }
    }

    suspend fun fetchDocumentByOldObjectID(oldObjectID: Int): Response<List<DocumentSnapshot>> {
        return try {
            // Matches on the numeric old field. Several documents can share a value, so a list is
            // returned; an empty list means no match.
            val result = mFirestore.collection("RegularItemsStats")
                .whereEqualTo("old", oldObjectID)
                .get()
                .await()

            Response.Success(result.documents)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun fetchDocumentFromFavoritesCollection(userId: String, firestoreId: String): Response<DocumentSnapshot?> {
        return try {
            println("----SERVICE fetchDocumentFromFavoritesCollection FIREBASE --")
            // Uses the literal favourites collection name, which equals FAVORITES_COLLECTION. A
            // missing document comes back as a snapshot with exists() false.
            val document = mUserRef
                .document(userId)
                .collection("favoritos")
                .document(firestoreId)
                .get()
                .await()

            Response.Success(document)
        } catch (e: Exception) {
             Response.Error(e)
        }
    }


    // Fetches food data from Firebase Storage, Firestore, Firebase Functions and the planner API.
    suspend fun fetchFoodCategoryFromFirebaseStorage(food: Food) : Response<Uri> =
        suspendCoroutine { continuation ->
            try {
                println("----SERVICE fetchFoodCategoryFromFirebaseStorage FIREBASE --")
                // The icon file name is the food's validateTypeString plus .png, so each food type
                // maps to one icon in the fixed storage bucket.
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
                continuation.resume(Response.Error(Failure.FirebaseError(e.message.toString())))
            }
        }

    suspend fun fetchFoodDocumentSnapshot(objectId: String): Response<DocumentSnapshot> {
        return try {
            println("----SERVICE fetchFoodDocumentSnapshot FIREBASE --")
            // Reads one food by ID from the food collection; updateFoodDocumentWithCountLikes uses
            // this to decide between update and merge.
            val snapshot = mFirestore.collection("alimentosFirebase")
                .document(objectId)
                .get()
                .await()

            Response.Success(snapshot)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun fetchFoodInElastic(foodId: String, elasticVersion: ElasticVersion?): Response<HashMap<*, *>> {
        return try{
            // The version key is added only when a version is known, and it is sent as a string.
            // fetchGeneralSearchReloaded sends databaseID without converting it.
            val data = mutableMapOf<String, Any>().apply {
                this["id"] = foodId
                elasticVersion?.let { version -> this["version"] = version.databaseID.toString() }
            }
            println("dataaa $data")
            val snapshot = mFirebaseFunctions
                .getHttpsCallable("getElasticFood")
                .call(data)
                .await()
            val map = snapshot.data as HashMap<*, *>
            Response.Success(map)
        }
        catch (e: Exception){
            e.printStackTrace()
            Response.Error(e)
        }
    }

    /**
     * Requests replacement suggestions for foods from the planner API and converts them to
     * localized planner foods. Success also records the experiment version from the response
     * header; a non-2xx answer becomes a FirebaseError carrying the error body text.
     */
    suspend fun fetchFoodMealReplacementsGenerationType(foodSuggestionRequest: FoodSuggestionRequest): Response<SimpleFoodResponse> {
        return try{
            // The model-based endpoint is used only when both flags are enabled
            val response = if (sharedPreferencesDraleto.prefs.getBoolean("foodsSuggestionsWithMdeolCountriesV2", false) && sharedPreferencesDraleto.prefs.getBoolean("isExpiramenteFoodsModel", false)){
                Log.d("FETCHINGAPIS", "====== FETCH foods-suggestions-with-model-v2 =====")
                plannerDraletoAppApi.postFoodSuggestionsModel(
                    authorization = "Bearer ${sharedPreferencesDraleto.firebaseTokenId}",
                    body = foodSuggestionRequest
                )
            }
            else{
                Log.d("FETCHINGAPIS", "===== FETCH new postFoodsSuggestions ====")
                plannerDraletoAppApi.postFoodsSuggestions(
                    authorization = "Bearer ${sharedPreferencesDraleto.firebaseTokenId}",
                    body = foodSuggestionRequest
                )
            }
            if (response.isSuccessful) {
                // The body is written back to JSON and parsed with a TypeToken, so whatever shape
                // the API interface declares is rebound to a list of lists of suggestion objects.
                // A null body parses to null, the map below throws, and the catch returns Error.
                val jsonString = Gson().toJson(response.body())
                val listType: Type = object : TypeToken<List<List<FoodSuggestionsPlannerFoodResponse>>>() {}.type
                val foodData = Gson().fromJson<List<List<FoodSuggestionsPlannerFoodResponse>>>(jsonString, listType)
                val responseModel = SimpleFoodResponse(
                    foodData.map { it.map {foodSuggestionResponse ->  foodSuggestionResponse.toLocalizedPlannerFood() } }
                )
                // Remember which experiment version served these suggestions
                val expVersion = response.headers()?.get("x-experiment-version")
                expVersion?.let {
                    Log.d("MEAL_SUGGESTIONS_REQ", "expVersion $it")
                    // The stored version is overwritten on each successful call that carries the
                    // header; a response without the header leaves the previous value.
                    sharedPreferencesDraleto.prefs.edit {
                        putString("expVersionFoods", it)
                        apply()
                    }
                }
                Response.Success(responseModel)
            } else {
                // Reads the error body once; a missing body leads to an empty message in the
                // FirebaseError below.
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

    /**
     * Sends a search to the generalSearchReloaded callable. It includes the user's premium status,
     * the platform and a fixed build number, plus the Elastic version when one is known, and
     * returns the callable's map.
     */
    suspend fun fetchGeneralSearchReloaded(generalSearchRequest: GeneralSearchRequest, elasticVersion: ElasticVersion?): Response<HashMap<*, *>> {
        return try{
            val data = mutableMapOf<String, Any?>().apply {
                this["search"] = generalSearchRequest.search
                this["country"] = generalSearchRequest.country
                this["language"] = generalSearchRequest.databaseLanguage
                this["search_verified"] = generalSearchRequest.search_verified
                this["search_own_db"] = generalSearchRequest.searchInOwnDatabase
                this["size"] = generalSearchRequest.size
                // generalSearchRequest.user must be set, since its premium flag is part of the
                // payload.
                this["premium"] = generalSearchRequest.user.isPremium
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
     * Fetches one page of recipe JSON for a country. lastUpdated is passed through unchanged, so
     * its format is whatever the callable expects.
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

    suspend fun fetchLocalizedPlannerFood(): Response<List<DataSnapshot>> {
        try {
            // Loads the whole PlannerFoodsV3 collection, the value of PLANNERE_FOOD_LOCALIZED, in
            // one request.
            val documentSnapshot = mFirestore.collection("PlannerFoodsV3").get().await()
            return Response.Success(documentSnapshot.documents)

        }catch (ex:Exception){
            return Response.Error(ex)
        }
    }

    suspend fun fetchMealItemFromDailyItems(userID: String, startDate: Date, endDate: Date): Response<List<DataSnapshot>> {
        try {
            // Filters on registrationDate, not registrationDateUTC as fetchDailyRecordBetweenDates
            // does, and includes both bounds.
            val documentSnapshot = mUserRef.document(userID).collection("dailyRecords")
                .whereGreaterThanOrEqualTo("registrationDate",startDate).whereLessThanOrEqualTo(
                    "registrationDate", endDate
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
            // Reads one recipe by ID from recetasFirebase; a missing recipe comes back as Success
            // with a non-existing snapshot.
            val documentSnapshot = mFirestore.collection("recetasFirebase").document(objectId).get().await()
            return Response.Success(documentSnapshot)
        }catch (ex:Exception){
            return Response.Error(ex)
        }
    }

    suspend fun fetchRecipeImage(objectId: String): Response<Uri> = suspendCoroutine { continuation ->
        try {
            println("----SERVICE fetchRecipeImage FIREBASE --")
            // Recipe images are looked up as {objectId}.jpg in a fixed bucket. A missing image
            // makes downloadUrl fail and Error is returned.
            val filePath = "gs://recipes-bucket.example/imagenes_recetas/$objectId.jpg"
            mFirebaseStorage.getReferenceFromUrl(filePath).downloadUrl
                .addOnSuccessListener { uri -> continuation.resume(Response.Success(uri)) }
                .addOnFailureListener { ex -> continuation.resume(Response.Error(ex)) }
        }catch (ex:Exception){
            continuation.resume(Response.Error(Failure.FirebaseError(ex.message.toString())))
        }
    }




    /**
     * Generates a week plan as a list of days, each a list of DayMealRegularItem. Normally the
     * call goes to the injected planner API with a bearer token; when isFallback is true it goes
     * through a Retrofit client built here for CloudFunctionApi. A successful body is reparsed
     * with the custom adapter and each item is converted with the user and synonym replacer.
     * Errors are logged to CrashLogger.
     */
    suspend fun fetchMusashiWeekGenerationType(
        plannerParams: PlannerParams, user: User, refactorText: FoodSynonymReplacer, isFallback: Boolean, attemptsMade: Int
    ): Response<java.util.ArrayList<List<DayMealRegularItem>>> {
        try {
            val logging = HttpLoggingInterceptor()
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
            // Keep the auth token out of the request logs
            logging.redactHeader("Authorization")
            // Connecting may take 5 s and each read or write 30 s; these limits apply only to the
            // fallback client built here, not to plannerDraletoAppApi.
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
            val client = httpClient.build()

            // The adapter controls how PlannerMealItem values are parsed from the planner JSON;
            // serializeNulls keeps null fields when this Gson writes JSON.
            val gson: Gson = GsonBuilder()
                .registerTypeAdapter(PlannerMealItem::class.java, MealItemPlannerGeneratorAdapter())
                .serializeNulls().create()


            // DevServer.baseUrl receives the default planner URL and decides the base used;
            // Retrofit requires that base to end with a slash.
            val builder = Retrofit.Builder()
                .baseUrl(devserver.DevServer.baseUrl("https://planner-api.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)

            val retrofit = builder.build()

            val response: ApiResponse<*>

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

            // Checks the raw OkHttp response, which is the same 2xx test as response.isSuccessful.
            if (response.raw().isSuccessful) {
                println("isResponse ${response.body()}")
                // The body is serialized with a plain Gson and read back with the adapter-aware
                // gson, so the adapter runs whatever type Retrofit produced. The cast to
                // MutableList relies on Gson producing an ArrayList for List types.
                val musashiPlannerFoodParsed = gson.fromJson(
                    Gson().toJson(response.body()),
                    object : TypeToken<List<List<DayMealMealItem>>>() {}.type
                ) as MutableList<List<DayMealMealItem>>

                val plannerDayMealRegularItem = java.util.ArrayList<List<DayMealRegularItem>>()
                // One entry per day is kept in the same order, and every meal item in a day is
                // converted with the same user and replacer.
                for (dayItems in musashiPlannerFoodParsed) {
                    var dayMealRegularArray: List<DayMealRegularItem> = dayItems.map { (it.toDayMealRegularItem(user, refactorText))}
                    plannerDayMealRegularItem.add(dayMealRegularArray)
                }
                return Response.Success(plannerDayMealRegularItem)
            } else {
                val reader = response.errorBody()?.byteStream()?.bufferedReader()
                val responseError: String? = reader?.use { it.readText() }
                println("responseError $responseError")
                return Response.Error(Failure.FirebaseError(responseError.orEmpty()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Every exception, including timeouts and parse errors, is reported to CrashLogger
            // before being returned as Error.
            CrashLogger.getInstance().recordException(e)
            println("EXEP TRACKS")
            return Response.Error(e)
        }
    }


    // Suspending calls that fetch recipes and foods from Elastic search
    // through Firebase functions and the search API.
    suspend fun fetchRecipeInElastic(foodId : String, elasticVersion: ElasticVersion?) : Response<HashMap<*, *>>{

        return try {

            // The map is typed from its first pair as String to String, which is why the version
            // is converted to a string before it is added.
            val data = mutableMapOf("id" to foodId)
            if(elasticVersion != null){
                data["version"] = elasticVersion.databaseID.toString()
            }

            println("dataaa ${data}")

            val response = mFirebaseFunctions.getHttpsCallable("getElasticRecipe")
                .call(data).awaitTask()


            val responseData = response.data as HashMap<*, *>
            Response.Success(responseData)

        } catch (e: Exception) {
            e.toFailureResponse(e)
        }
    }

    /**
     * Calls the test search API directly through Retrofit. A non-successful HTTP status is logged
     * and returned as Success(null), so callers must treat null data as a failed search; only
     * exceptions reach the Error path.
     */
    suspend fun fetchRecipesAndFoodInGeneralSearchElasticTest(generalSearchRequest: GeneralSearchRequest): Response<GeneralSearchResponse?> {

        return try {

            println("----SERVICE fetchRecipesAndFoodsInGeneralSearch FIREBASE --")

            val responseD = elasticsearchTestApi.fetchGeneralSearch(generalSearchRequest, "Bearer ${sharedPreferencesDraleto.firebaseTokenId}")

            val status = responseD.raw()
            val data = responseD.body()
            if (status.isSuccessful) {
                Log.d("responseeeeee", data.toString())
                return Response.Success(data)
            }
            else{

                val errorBody = responseD.errorBody()
                val responseBody = errorBody?.let { errorBody.byteStream().bufferedReader().use { it.readText() } }
                Log.d("ERROR",  responseBody.toString())
                return Response.Success(null)
            }

        } catch (e: Exception) {
            e.toFailureResponse(e)
        }
    }

    /**
     * Chooses between the generalSearchTest and generalSearch callables. The test payload sends
     * the UI language and the database language separately; the production payload sends the
     * uppercased database language as language and adds platform and build fields. Both add the
     * Elastic version only when one is given.
     */
    suspend fun fetchRecipesAndFoodsInGeneralSearch(
        generalSearchRequest: GeneralSearchRequest,
        elasticVersion: ElasticVersion?,
        isTesting: Boolean
    ): Response<HashMap<*, *>> {

        return try {

            println("----SERVICE fetchRecipesAndFoodsInGeneralSearch FIREBASE --")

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


                mFirebaseFunctions.getHttpsCallable("generalSearchTest").call(data).awaitTask()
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


                mFirebaseFunctions.getHttpsCallable("generalSearch").call(data).awaitTask()
            }

            // Both branches produce an HttpsCallableResult, so the same cast applies; a non-map
            // result throws and goes to the catch.
            val responseData = response.data as HashMap<*, *>
            Response.Success(responseData)

        } catch (e: Exception) {
            e.toFailureResponse(e)
        }
    }

    /**
     * Same payload as the production branch above plus the premium flag, taken here from the user
     * parameter rather than from generalSearchRequest.user, and sent to generalSearchCached.
     */
    suspend fun fetchRecipesAndFoodsInGeneralSearchCached(
        generalSearchRequest: GeneralSearchRequest,
        elasticVersion: ElasticVersion?,
        user: User
    ): Response<HashMap<*, *>> {

        return try {

            println("----SERVICE fetchRecipesAndFoodsInGeneralSearchCached FIREBASE --")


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


            val response = mFirebaseFunctions.getHttpsCallable("generalSearchCached").call(data).awaitTask()

            Log.d("responseeeeee", response.data.toString())


            val responseData = response.data as HashMap<*, *>
            Response.Success(responseData)

        } catch (e: Exception) {
            e.toFailureResponse(e)
        }
    }

    /**
     * Test variant without a version, platform or build fields; the UI language is sent uppercased
     * as language.
     */
    suspend fun fetchRecipesAndFoodsInGeneralSearchTest(generalSearchRequest: GeneralSearchRequest): Response<HashMap<*, *>> {

        return try {

            println("----SERVICE fetchRecipesAndFoodsInGeneralSearch FIREBASE --")


            val data =  hashMapOf(
                "search" to generalSearchRequest.search,
                "size" to generalSearchRequest.size,
                "country" to generalSearchRequest.country,
                "search_verified" to generalSearchRequest.search_verified,
                "language" to generalSearchRequest.language.uppercase(Locale.ROOT),
                "search_own_db" to generalSearchRequest.searchInOwnDatabase

            )


            Log.d("data", data.toString())


            val response = mFirebaseFunctions.getHttpsCallable("generalSearchTest").call(data).awaitTask()


            val responseData = response.data as HashMap<*, *>
            Response.Success(responseData)

        } catch (e: Exception) {
            e.toFailureResponse(e)
        }
    }

    /**
     * Builds the same fields as fetchGeneralSearchReloaded but calls generalSearchV3. The database
     * language is sent as given, without uppercasing.
     */
    suspend fun fetchRecipesGeneralSearchV3(
        generalSearchRequest: GeneralSearchRequest,
        elasticVersion: ElasticVersion?
    ): Response<HashMap<*,*>> {
        try {
            println("----SERVICE fetchRecipesGeneralSearchV3 FIREBASE --")
            // mutableMapOf infers its value type from the mixed entries, which is what lets the
            // Int version be added later.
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
            elasticVersion?.let {
                sampleData["version"] = it.databaseID
            }
            println("====== SERVICE generalSearchV3  ${sampleData} ====")
            val response = mFirebaseFunctions.getHttpsCallable("generalSearchV3")
                .call(sampleData).await()
            return Response.Success(response.data as HashMap<*, *>)
        } catch (e: Exception) {
            return mapExceptionToResponseError(e, e)
        }
    }


    suspend fun fetchSaveUpAlgoliaFood(itemToSearch: String): Response<List<DocumentSnapshot>> {
        try {
            println("----SERVICE fetchSaveUpAlgoliaFood FIREBASE --")
            val response1 = mFirestore.collection("algoliaAhorrar")
                .whereEqualTo("nombreBusqueda", itemToSearch).orderBy("importancia", Query.Direction.ASCENDING)
                .get().await()

            return Response.Success(response1.documents)
        } catch (e: Exception) {
            return Response.Error(e)
        }
    }

    /**
     * Universal search across sources. Size is fixed at 20, and the own-database and verified
     * switches come from preferences; the verified switch defaults to true when it was never
     * stored. The callable must return a list, otherwise the cast throws and Error is returned.
     */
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
                "search_own_db" to sharedPreferencesDraleto.isSearchInOwnDatabase(),
                "search_verified" to sharedPreferencesDraleto.sharedPreferences.getBoolean("switchBDVerified", true),
                "app_platform" to "Android",
                "app_build_number" to 1209
            )
            Log.d("data", sampleData.toString())
            val response = mFirebaseFunctions.getHttpsCallable("universalSearchV2")
                .call(sampleData).await()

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


    /**
     * Sends photo-scan data to the scanPhotoFallback callable and binds the reply to
     * DraletoGeassResponse.
     */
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

    /**
     * Produces a share link for a food, but only after its category icon URL resolves. If the icon
     * lookup fails, that Error is returned as is and no link is produced. The link itself contains
     * only the food's objectId.
     */
    suspend fun generateFoodDynamicLinkToShare(
        food: Food,
        selectedPortionType: String,
        user: User
    ): Response<String> {
      try {
          println("----SERVICE generateFoodDynamicLinkToShare FIREBASE --")
          val nutritionLabelCalculated = food.fetchNutritionLabelCalculated()
          val fetchedCategoryResponse = fetchFoodCategoryFromFirebaseStorage(food)
          when (fetchedCategoryResponse){
              is Response.Success -> {
                  // Falls back to kcal when the user has no stored preference at any level of the
                  // chain.
                  val energyUnit = user.preferences?.metricPreferences?.energyUnit ?: "kcal"
                  // The rounded calorie value is computed but not part of the link
                  val caloriesValue = if (energyUnit == "kj" && food.energyUnit == "kcal") UnitConverter.convertKcalToKj(nutritionLabelCalculated.calories).roundToInt() else nutritionLabelCalculated.calories.roundToInt()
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

    /**
     * The favourite link uses the favourite's firestoreId and adds the owner's userID as the o
     * query parameter, so the receiver can locate the document under that user.
     */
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
        // The public recipe link needs only the recipe's objectId; no network call is made.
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
            // Runs the nutrition calculation before the link is built; any exception it throws is
            // returned as Error and no link is produced.
            recipe.fetchNutritionLabelCalculated(recipe.updatingFoodValuesByRecipeServingAndNumberOfServings())
            val shareLink = "https://links.mealapp.example/recipe/${recipe.firestoreId}?o=${user.userID}"
            return Response.Success(shareLink)
        } catch (e: Exception) {
            return Response.Error(e)
        }
    }


    // Meal-related calls that read, write and report data in Firestore
    // and through the cloud functions.
    suspend fun getLikesDislikesRegularItemsStats(objectId: String): Response<DocumentSnapshot> {
        return try {
            println("========= getLikesDislikesRegularItemsStats =======")

            // Obtiene una referencia al documento de la colección y convierte la respuesta a un Task
            val task = mFirestore.collection("RegularItemsStats").document(objectId).get()
            // Espera el resultado de la consulta
            val result = task.await()
            // Retorna el documento obtenido como una instancia de DocumentSnapshot
            Response.Success(result)
        } catch (e: Exception){
            e.printStackTrace()
            Response.Error(e)
        }
    }
    /**
     * Records a failed planner run in PlannerFail under a generated ID. Errors are only printed,
     * and nothing is returned to tell the caller whether the write happened.
     */
    suspend fun insertNewPlannerFail(plannerData: PlannerData) {
        try {
            // Referencia a la colección
            val collectionReference = mFirestore.collection("PlannerFail")

            // Crear un documento con ID automático y establecer los datos
            collectionReference.document().set(plannerData).await()

        } catch (e: Exception) {
            // Si ocurre un error, imprimir la traza
            e.printStackTrace()
        }
    }

    /**
     * Same as insertNewPlannerFail but writes to PlannerSuccess; failures are likewise only
     * printed.
     */
    suspend fun insertNewPlannerSucess(plannerData: PlannerData) {
        try {
            // Referencia a la colección
            val collectionReference = mFirestore.collection("PlannerSuccess")

            // Crear un documento con ID automático y establecer los datos
            collectionReference.document().set(plannerData).await()

        } catch (e: Exception) {
            // Si ocurre un error, imprimir la traza
            e.printStackTrace()
        }
    }
    /**
     * Stores a user-uploaded product under a generated ID and writes that ID into the document as
     * well. The caller's map is modified in place by the added key.
     */
    suspend fun insertUploadedProduct(data: MutableMap<String, Any>): Response<Boolean> {
        return try {

            println("----SERVICE insertUploadedProduct FIREBASE --")

            // Add a new document with a generated ID
            val idDoc = mFirestore.collection("ImagenesProductosUsuarios")
                .document()
                .id
            data["idDocumentoProductoUsuario"] = idDoc
            mFirestore.collection("ImagenesProductosUsuarios")
                .document(idDoc)
                .set(data)
                .await()
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
    /**
     * Sends the product to the userProductUpload callable instead of writing Firestore directly.
     * The callable's reply is only printed, and any completed call counts as Success(true).
     */
    suspend fun insertUploadedProductCloudFunction(data: MutableMap<String, Any>): Response<Boolean> {
        return try {

            println("==== SERVICE insertUploadedProduct FIREBASE ${data} ====")

            val result = mFirebaseFunctions.getHttpsCallable("userProductUpload").call(data).await()
            println("insertUploadedProductCloudFunction")
            println(result.data)
            Response.Success(true)
        } catch (e: Exception) {
            println("insertUploadedProductCloudFunction ------")
            e.printStackTrace()
            Response.Error(e)
        }
    }
    /**
     * Adds a report as a new auto-ID document in ReportBrand; each call creates a separate
     * document, so repeated reports are not merged.
     */
    suspend fun reportBrand(hashMap: HashMap<String,Any>): Response<Boolean> {
        return try {
            println("----SERVICE scan Food label FIREBASE --")
            mFirestore.collection("ReportBrand")
                .document()
                .set(hashMap).
                await()
            Response.Success(true)
        } catch (e: Exception) {
            Log.e("Error","fail",e)
            Response.Error(e)
        }
    }
    /**
     * Also writes its map as a new auto-ID document in the ReportBrand collection.
     */
    suspend fun reportFoodName(hashMap: HashMap<String, Any>): Response<Boolean> {
        return try {
            println("----SERVICE scan Food label FIREBASE --")
            mFirestore.collection("ReportBrand")
                .document()
                .set(hashMap).
                await()
            Response.Success(true)
        } catch (e: Exception) {
            Log.e("Error","fail",e)
            Response.Error(e)
        }
    }
    /**
     * Logs a failed planner day in ReportPlannerDayFailV2; like the other planner inserts it
     * returns nothing and only prints errors.
     */
    suspend fun reportPlannerFailV2(data:HashMap<String,Any>){
        try {
            // Referencia a la colección
            val collectionReference = mFirestore.collection("ReportPlannerDayFailV2")

            // Crear un documento con ID automático y establecer los datos
            collectionReference.document().set(data).await()

        } catch (e: Exception) {
            // Si ocurre un error, imprimir la traza
            e.printStackTrace()
        }
    }
    /**
     * Saves a favourite under the user and returns the new document's ID so the caller can later
     * update or delete it.
     */
    suspend fun saveFoodInFavorities(userID: String, hashMap: HashMap<String,Any>): Response<String> {
        return try {
            println("----SERVICE saveFoodInFavorities FIREBASE --")
            // Add a new document with a generated ID
            val newDocumentId = mFirestore.collection("favoritos")
                .document().id
            mUserRef.document(userID)
                .collection("favoritos")
                .document(newDocumentId)
                .set(hashMap)
                .await()
            Response.Success(newDocumentId)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }


    /**
     * Writes like and dislike counts to a food document. Firestore update fails on a missing
     * document, so the food is read first: an existing one is updated and a missing one is created
     * by a merge set containing only the two counts.
     */
    suspend fun updateFoodDocumentWithCountLikes(
        objectId: String,
        likes: Int,
        dislikes: Int
    ): Response<Boolean> {
        return try {
            println("----SERVICE updateFoodDocumentWithCountLikes FIREBASE --")
            val dataUpdate = hashMapOf(
                "likes" to likes,
                "dislikes" to dislikes
            )

            // Revisar si el documento existe
            when (val fetchResponse = fetchFoodDocumentSnapshot(objectId)) {
                is Response.Success -> {
                    val documentSnapshot = fetchResponse.data

                    if(documentSnapshot.exists()) { // si existe el documento
                        println("FOOD EXIST")
                        mFirestore.collection("alimentosFirebase")
                            .document(objectId)
                            .update(dataUpdate)
                            .await()
                    }else{ // si no existe el documento
                        println("FOOD NOT EXIST")
                        mFirestore.collection("alimentosFirebase")
                            .document(objectId)
                            .set(dataUpdate, SetOptions.merge())
                            .await()
                    }
                    Response.Success(true)
                }
                is Response.Error -> {
                    // A failed read is returned unchanged and no write is attempted.
                    return fetchResponse
                }
            }
        }catch (e: Exception){
            Response.Error(e)
        }
    }

    /**
     * Sends the food map to the userUpload callable, the value of HTTP_USER_CREATED_FOOD; the
     * callable's reply is ignored.
     */
    suspend fun saveFoodInFilteredCollection(hashMap:HashMap<String,Any>):Response<Boolean>{
        return try {
            println("----SERVICE saveFoodInFilteredCollection FIREBASE --")
            Log.d("hashMap","${hashMap}")
            mFirebaseFunctions
                .getHttpsCallable("userUpload")
                .call(hashMap).await()
            Response.Success(true)
        }catch (e: Exception){
            Response.Error(e)
        }
    }

    /**
     * Creates a new favourite with an auto ID. Merge makes no difference on a fresh document; the
     * returned ID identifies the stored item.
     */
    suspend fun saveMealItemInFavorites(userID:String,hashMap:HashMap<String,Any>):Response<String>{
        return try {
            println("----SERVICE saveMealItemInFavorites FIREBASE --")
            val docIdRef = mUserRef
                .document(userID)
                .collection("favoritos").document()
            docIdRef.set(hashMap, SetOptions.merge()).await()
            Log.d("saveOrDeleteInFavorites","---- save in firebase ---")
            Response.Success(docIdRef.id)
        }catch (e: Exception){
            Response.Error(e)
        }
    }

    /**
     * Merge-sets the map into an existing favourite: listed fields are replaced, other fields are
     * kept, and a missing document is created. Returns the same documentId.
     */
    suspend fun updateAllDataMealItemInFavorites(userID:String,hashMap:HashMap<String,Any>,documentId:String):Response<String>{
        return try {
            println("----SERVICE saveMealItemInFavorites FIREBASE --")
            Log.d("saveOrDeleteInFavorites","---- update in firebase ---")
            val docRef = mUserRef
                .document(userID)
                .collection("favoritos")
                .document(documentId)

            docRef.set(hashMap, SetOptions.merge()).await()
            Response.Success(docRef.id)
        }catch (e: Exception){
            Response.Error(e)
        }
    }

    /**
     * update only changes the listed fields and fails on a missing document, so an unknown
     * foodDocumentId comes back as Error.
     */
    suspend fun updateFoodInFavorites(
        userID: String,
        foodDocumentId:String,
        hashMap:HashMap<String,Any>
    ): Response<Boolean> {
        return try {
            println("----SERVHTTP_USER_CREATED_FOODICE updateFoodInFavorites FIREBASE --")
            mUserRef
                .document(userID)
                .collection("favoritos")
                .document(foodDocumentId)
                .update(hashMap).await()
            Response.Success(true)
        }catch (e: Exception){
            Response.Error(e)
        }
    }

    /**
     * Sends label data, whose content the caller decides, to scanNutritionLabel and returns the
     * reply map; a non-map reply ends as Error.
     */
    suspend fun scanFoodLabel(hashMap:HashMap<String,Any>):Response<HashMap<*,*>>{
        return try {
            println("----SERVICE scan Food label FIREBASE --")
            val dataResponse= mFirebaseFunctions
                .getHttpsCallable("scanNutritionLabel")
                .call(hashMap).await()
            val hashMapResult = dataResponse.data as HashMap<*,*>
            Response.Success(hashMapResult)
        }catch (e:Exception){
            Response.Error(e)
        }
    }

    /**
     * Same pattern as scanFoodLabel with the scanFoodPackage callable.
     */
    suspend fun scanFoodPackage(hashMap:HashMap<String,Any>):Response<HashMap<*,*>>{
        return try {
            println("----SERVICE scan Food package FIREBASE --")
            val dataResponse= mFirebaseFunctions.getHttpsCallable("scanFoodPackage").call(
                hashMap
            ).await()
            val hashMapResult = dataResponse.data as HashMap<*,*>
            Response.Success(hashMapResult)
        }catch (e:Exception){
            Response.Error(e)
        }
    }

    /**
     * Merge keeps any stats fields not in data, and the document is created when it is missing,
     * unlike updateRecipeDocumentWithCountLikes.
     */
    suspend fun setLikesDislikesRegularItemsStats(objectId:String,data:HashMap<String,Int>):Response<Boolean>{
        return try {
            mFirestore.collection("RegularItemsStats")
                .document(objectId)
                .set(data, SetOptions.merge())
                .await()
            Response.Success(true)
        }catch (e:Exception){
            Response.Error(e)
        }
    }


    // Firebase operations that write meal, recipe, barcode and image data
    // to Firestore, Cloud Functions and Storage.
    suspend fun updateRecipeDocumentWithCountLikes(
        objectId: String,
        likes: Int,
        dislikes: Int,
    ): Response<Boolean> {
        return try {
            println("----SERVICE updateRecipeDocumentWithCountLikes FIREBASE --")
            val recipeReference = mFirestore.collection("recetasFirebase").document(objectId)

            val updateMap = hashMapOf(
                "likes" to likes,
                "dislikes" to dislikes,
            )

            recipeReference.update(updateMap).await()

            Response.Success(true)

        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * Sends only the objectID to the uploadBarcode callable; the reply is not inspected.
     */
    suspend fun uploadBarcodeToUserSendFirebaseFunction(
        objectId: String,
    ): Response<Boolean> {
        return try {
            println("----SERVICE uploadBarcodeToUserSendFirebaseFunction FIREBASE --")

            val data = linkedMapOf(
                "objectID" to objectId,
            )
            mFirebaseFunctions
                .getHttpsCallable("uploadBarcode")
                .call(data)
                .await()

            Response.Success(true)

        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun uploadNewBarcodeToCollection(
        data: HashMap<String, Serializable>,
    ): Response<Boolean> {
        return try {
            println("----SERVICE uploadNewBarcodeToCollection FIREBASE --")
            // Each call creates a new auto-ID document in BarcodeEnviadosUsuarios, so submitting
            // the same barcode twice stores two documents.
            val recipesDocument =
                mFirestore
                    .collection("BarcodeEnviadosUsuarios")
                    .document()

            recipesDocument
                .set(data, SetOptions.merge())
                .await()

            Response.Success(true)

        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * The foods of the food collection that carry [barcode] among their bar codes (none when the
     * product is unknown). Documents that can't be read as a food are skipped.
     */
    suspend fun fetchFoodsByBarcode(barcode: String): Response<List<Food>> {
        return try {
            println("----SERVICE fetchFoodsByBarcode FIREBASE --")
            // whereArrayContains matches documents whose barCodes array holds exactly this string;
            // there is no trimming or case folding, so the scanned value must match character for
            // character.
            val documents = mFirestore.collection(FOOD_COLLECTION)
                .whereArrayContains("barCodes", barcode)
                .get()
                .await()
                .documents
            // mapNotNull also drops documents for which toObject returns null.
            val foods = documents.mapNotNull { document ->
                try {
                    document.toObject(Food::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            Response.Success(foods)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * Stores the label photo at scannedImages/{documentId} and returns its download URL as a
     * string. A second upload with the same ID replaces the earlier file.
     */
    suspend fun uploadScannedFoodNutritionalLabel(
        byteArray: ByteArray,
        documentId: String,
    ): Response<String> =

        suspendCoroutine { continuation ->

            try {
                val photoReference = mFirebaseStorage
                    .reference
                    .child("scannedImages/" + documentId)

                photoReference
                    .putBytes(byteArray)
                    .continueWithTask { task ->
                        photoReference
                            .downloadUrl
                    }
                    .addOnSuccessListener { uri ->
                        continuation.resume(Response.Success(uri.toString()))
                    }
                    .addOnFailureListener { e ->
                        continuation.resume(Response.Error(Failure.FirebaseError()))
                    }
            } catch (e: Exception) {
                continuation.resume(Response.Error(e))
            }
        }

    /**
     * Stores a meal photo at mealsPictures/{userID}/{documentId}, the path deletePelneTecStorage
     * removes, and returns its download URL.
     */
    suspend fun uploadPelneTec(byteArray: ByteArray, userID: String, documentId: String): Response<String> =

        suspendCoroutine { continuation ->

            try {
                val photoReference = mFirebaseStorage
                    .reference
                    .child("mealsPictures/" + userID + "/" + documentId)

                photoReference
                    .putBytes(byteArray)
                    .continueWithTask { task ->
                        photoReference
                            .downloadUrl
                    }
                    .addOnSuccessListener { uri ->
                        continuation.resume(Response.Success(uri.toString()))
                    }
                    .addOnFailureListener { e ->
                        continuation.resume(Response.Error(Failure.FirebaseError()))
                    }
            } catch (e: Exception) {
                continuation.resume(Response.Error(e))
            }
        }

    /**
     * Stores a product photo at imagenes_productos_usuarios/{idProduct}. Here a synchronous
     * exception also becomes FirebaseError, whereas the other uploads return the exception itself.
     */
    suspend fun uploadUserProductPhotoToStorageAndGetLink(
        idProduct: String,
        byteArray: ByteArray,
    ): Response<String> =

        suspendCoroutine { continuation ->

            try {
                println("----SERVICE uploadUserProductPhotoToStorageAndGetLink FIREBASE --")

                val photoReference =
                    mFirebaseStorage
                        .reference
                        .child("imagenes_productos_usuarios/$idProduct")

                photoReference
                    .putBytes(byteArray)
                    .continueWithTask { task ->
                        photoReference
                            .downloadUrl
                    }
                    .addOnSuccessListener { uri ->
                        continuation.resume(Response.Success(uri.toString()))
                    }
                    .addOnFailureListener { e ->
                        continuation.resume(Response.Error(Failure.FirebaseError()))
                    }
            } catch (e: Exception) {
                continuation.resume(Response.Error(Failure.FirebaseError()))
            }
        }

    /**
     * Uploads the file behind a content or file Uri to
     * imagenes_recetas_usuarios/{userId}_{documentId} and returns the download URL. The Uri must
     * stay readable until the upload finishes.
     */
    suspend fun uploadRecipeImageToStorageAndGetLink(
        uri: Uri,
        documentId: String,
        userId: String,
    ): Response<String> =

        suspendCoroutine { continuation ->

            try {
                println("----SERVICE uploadRecipeImageToStorageAndGetLink FIREBASE --")

                val photoReference = mFirebaseStorage
                    .reference
                    .child("imagenes_recetas_usuarios/" + userId + "_" + documentId)

                photoReference
                    .putFile(uri)
                    .continueWithTask { task ->
                        photoReference
                            .downloadUrl
                    }
                    .addOnSuccessListener { downloadUri ->
                        continuation.resume(Response.Success(downloadUri.toString()))
                    }
                    .addOnFailureListener { e ->
                        continuation.resume(Response.Error(Failure.FirebaseError()))
                    }
            } catch (e: Exception) {
                continuation.resume(Response.Error(e))
            }
        }

    /**
     * Writes in-memory bytes to the same object name as uploadRecipeImageToStorageAndGetLink, so
     * either method replaces the other's image for that recipe.
     */
    suspend fun uploadRecipeImageToStorageAndGetLinkAddingBytesToImgReference(
        byteArray: ByteArray,
        documentId: String,
        userId: String,
    ): Response<String> =

        suspendCoroutine { continuation ->

            try {
                println("----SERVICE uploadRecipeImageToStorageAndGetLinkAddingBytesToImgReference FIREBASE --")

                val photoReference =
                    mFirebaseStorage
                        .reference
                        .child("imagenes_recetas_usuarios/" + userId + "_" + documentId)

                photoReference
                    .putBytes(byteArray)
                    .continueWithTask { task ->
                        photoReference
                            .downloadUrl
                    }
                    .addOnSuccessListener { uri ->
                        continuation.resume(Response.Success(uri.toString()))
                    }
                    .addOnFailureListener { e ->
                        continuation.resume(Response.Error(Failure.FirebaseError()))
                    }
            } catch (e: Exception) {
                continuation.resume(Response.Error(e))
            }
        }

    /**
     * Partial update of a favourite recipe; a missing document yields Error.
     */
    suspend fun updateRecipeInFavoritesHashmap(
        userID: String,
        documentId: String,
        hashMap: HashMap<String, Any>,
    ): Response<Boolean> {
        return try {
            println("----SERVHTTP_USER_CREATED_FOODICE updateFoodInFavorites FIREBASE --")

            mUserRef
                .document(userID)
                .collection("favoritos")
                .document(documentId)
                .update(hashMap)
                .await()

            Response.Success(true)

        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * The pair's first value is the daily record's document ID and its second is the data merged
     * into it. Fields not in the data survive, and the record is created if absent.
     */
    suspend fun uploadMealItemToDailyItems(
        userID: String,
        data: Pair<String, Any>,
    ): Response<Boolean> {
        return try {
            val result = mUserRef
                .document(userID)
                .collection("dailyRecords")
                .document(data.first)

            result
                .set(data.second, SetOptions.merge())
                .await()
            Response.Success(true)
        } catch (e: Exception) {
            println(e)
            Response.Error(e)
        }
    }

    /**
     * Changes one field of a favourite, and a dotted field name reaches into nested maps as usual
     * for Firestore update. Returns documentId on success; a missing document yields Error.
     */
    suspend fun updateMealItemInFavorites(
        userID: String,
        field: String,
        fieldValue: Any,
        documentId: String,
    ): Response<String> {
        return try {
            println("----SERVICE updateMealItemInFavorites FIREBASE --")

            mUserRef
                .document(userID)
                .collection("favoritos")
                .document(documentId)
                .update(field, fieldValue).await()

            Response.Success(documentId)

        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * Shared collection and callable names. Several methods spell the same names as string
     * literals, so renaming a collection means changing both the constant and those literals.
     */
    companion object{

        //Collection
        //-------------------
        const val FOOD_COLLECTION                         = "alimentosFirebase"
        const val RECIPES_COLLECTION                      = "recetasFirebase"
        const val PLANNERE_FOOD_LOCALIZED                 = "PlannerFoodsV3"
        const val DAILY_ITEMS_COLLECTION                  = "dailyRecords"
        const val FAVORITES_COLLECTION                    = "favoritos"
        const val BARCODE_FREELANCER                      = "BarcodesFreelancers"
        const val UPLOADED_PRODUCTS_COLLECTION            = "ImagenesProductosUsuarios"
        const val REGULAR_ITEMS_STATS                     = "RegularItemsStats"
        const val PLANNER_SUCCESS                         = "PlannerSuccess"
        const val PLANNER_FAIL                            = "PlannerFail"
        const val REPORT_PLANNER_DAY_FAILV2               = "ReportPlannerDayFailV2"
        const val REPORT_BRAND                            = "ReportBrand"

        //CloudFunctions
        //--------------------------
        const val GENERAL_SEARCH_ELASTIC_V3           = "generalSearchV3"
        const val GENERAL_SEARCH_ELASTIC_CACHED       = "generalSearchCached"
        const val GENERAL_SEARCH_ELASTIC_TEST         = "generalSearchTest"
        const val BRAND_SEARCH                        = "brandSearch"
        const val BRAND_SEARCH_RECIPE                 = "brandSearchV3"

        const val UNIVERSAL_SEARCH                    = "universalSearchV2"

        const val TALLARIA_SEARCH                        = "tallariaSearch"
        const val GENERAL_SEARCH_ELASTIC              = "generalSearch"
        const val GET_ELASTIC_FOOD                        = "getElasticFood"

        const val GET_ELASTIC_RECIPE                        = "getElasticRecipe"
        const val SCAN_FOOD_LABEL                           = "scanNutritionLabel"
        const val SCAN_FOOD_PACKAGE                     = "scanFoodPackage"
        const val CREATE_WITH_IA                        = "createWithAi"
        const val HTTP_USER_CREATED_FOOD                = "userUpload"
        const val MUSASHI_GENERATOR                     = "musashi"


    }
}
