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
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElascticSearchTestApi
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

class MealsServices (
    private val mFirestore: FirebaseFirestore,
    private val mFirebaseFunctions: FirebaseFunctions,
    private val mFirebaseStorage: FirebaseStorage,
    private val elasticsearchTestApi: ElascticSearchTestApi,
    private val mContext: Context,
    private val sharedPreferencesDraleto: AppPreferences,
    private val jsonUtils: PdfHelper,
    private  val plannerDraletoAppApi: PlannerDraletoAppApi
    ){

    private val mUserRef:CollectionReference


    init{
        // Every Firestore path in this class hangs off a user document in this collection.
        mUserRef = mFirestore.collection("Usuarios")
    }

    suspend fun cloudFunctionMacarena(data:HashMap<String, Any>): HashMap<*, *>? {

        return   try{

            Log.d("MealServices", "===== SERVICE CLOUD FUNCTION $data=======")

            val results = mFirebaseFunctions.getHttpsCallable("userSend").call(data).await()
            println("results $results")
            // Any failure, including a result that is not a map, returns null, so callers cannot
            // tell an error from a missing reply.
            results.data as HashMap<*, *>
        } catch (e:Exception ){
            e.printStackTrace()
            null
        }
    }

    suspend fun createRegularItemWithIA (
        data:HashMap<String, Any>
    ): Response<HashMap<*, *>>
    {
        try{
            println("========== createRegularItemWithIA =========== ")
            // Gives the cloud function 30 seconds before treating the call as timed out
            val result = withTimeoutOrNull(30000L) {
                val result = mFirebaseFunctions.getHttpsCallable("createWithAi").call(data).await()
                result
            }

            // The block's own result is never null, so null here only means the 30 seconds ran
            // out.
            if (result == null) return Response.Error(Failure.TimeOutError())

            // A result that is null or not a map throws here and comes back through the catch as
            // Response.Error.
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
            // Firestore also reports success when the document does not exist, so true does not
            // confirm that anything was removed.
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
            val task = mUserRef.document(userID).collection(FAVORITES_COLLECTION).document(documentId).delete()
            task.await()
            return Response.Success(true)
        } catch (e:Exception){
            return Response.Error(e)
        }
    }


    /**
     * Exactly one of the two listeners fires, so the coroutine resumes once. The object path is
     * mealsPictures/<userID>/<documentId>.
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
            // For user "u1" and document "r9", the object name ends in "u1_r9_980x630".
            val imageUrl = "gs://storage-bucket.example/imagenes_recetas_usuarios/${userId}_${documentId}_980x630"
            val imageRef = mFirebaseStorage.getReferenceFromUrl(imageUrl).downloadUrl
            imageRef.addOnSuccessListener { continuation.resume(Response.Success(it)) }
                .addOnFailureListener { continuation.resume(Response.Error(it)) }
        } catch (e: Exception) {
            // Only reached if resolving the reference throws, before any listener is attached, so
            // the continuation is still resumed only once.
            continuation.resume(Response.Error(Failure.FirebaseError(e.message.toString())))

        }

    }

    fun fetchAllDailyItemsRealTime (userID:String): Query {
        // Builds the query without running it; the caller attaches the listener. It keeps only
        // records whose registrationDateUTC falls on or after the start of the day found by going
        // 15 back from now.
        return  mUserRef.document(userID).collection(DAILY_ITEMS_COLLECTION).whereGreaterThanOrEqualTo("registrationDateUTC", AppUtils.startOfDay(AppUtils.subtractWeekDays(15, Date())))
    }


    suspend fun fetchAllFavoritesFood (userID: String): Response<List<DocumentSnapshot>> {
        return try {
            println("----SERVICE fetchAllFavoritesFood FIREBASE --")
            // Reads the whole collection with no limit; an empty collection gives Success with an
            // empty list.
            val task = mUserRef.document(userID).collection(FAVORITES_COLLECTION).get()
            val results = task.await()
            Response.Success(results.documents)
        } catch (e:Exception){
            Response.Error(e)
        }
    }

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
        /**
         * Same name as the literal called in createRegularItemWithIA; keep both in step.
         */
        const val CREATE_WITH_IA                        = "createWithAi"
        const val HTTP_USER_CREATED_FOOD                = "userUpload"
        const val MUSASHI_GENERATOR                     = "musashi"


    }
}
