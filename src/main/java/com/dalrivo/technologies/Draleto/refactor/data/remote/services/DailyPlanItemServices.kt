/*
 * Reads, writes and deletes a user's daily record documents in Firestore under
 * Usuarios/{userID}/dailyRecords, and the templates a user shares under
 * Usuarios/{userId}/sharedTemplates. Each suspend method catches exceptions and returns them as
 * Response.Error instead of throwing, while successes come back as Response.Success with the raw
 * snapshots, ids or true. Two paged readers walk the records newest first by registrationDateUTC,
 * 365 at a time, resuming from the last document of each page: one emits every page as it arrives,
 * the other gathers them into one list. Some failure paths also go to CrashLogger and put an error
 * Bundle on a FirebaseAnalytics instance obtained from the Context. The only shared state is the
 * root collection reference.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.google.firebase.firestore.DocumentSnapshot as DataSnapshot
import analytics2.CrashLogger
import app.data.preferences.AppPreferences
import app.ui.actions2.FoodSynonymReplacer
import kotlinx.coroutines.tasks.await as awaitTask
import app.sync.b
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.TemplateData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DailyRecordPlanItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The preferences are only consulted for isDobby before a plan item write, and the Context is used
 * to get FirebaseAnalytics instances and to build FoodSynonymReplacer.
 */
class DailyPlanItemServices(
    private val mFirestore: FirebaseFirestore,
    private val sharedPreferencesDraleto: AppPreferences,
    val mContext: Context
    ) {
    /**
     * Root of every path in this class; each method goes one document down, by user id, before
     * picking a subcollection.
     */
    private val mUserRef = mFirestore.collection("Usuarios")

    companion object {
        // Firebase Field for the collection DailyPlanItems
        const val DAILY_ITEMS_COLLECTION = "dailyRecords"
        // fetchShareTemplated reads this subcollection under the template owner's id, taken from
        // the TemplateData, not under the caller's own id.
        const val TEMPLATES = "sharedTemplates"

        /**
         * The failure listener of the daily-record write (FailureDispatcher kind 0): reports the
         * failed write to analytics as "fibasasado_failure_update_callback" and prints it. The write's
         * own await still throws, so the caller gets the Response.Error.
         */
        @JvmStatic
        fun handleFailure(services: DailyPlanItemServices, e: Exception) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(services.mContext)
            mFirebaseAnalytics.b(Bundle().apply {
                putString("ERROR", e.message.toString())
            }, "fibasasado_failure_update_callback")
            println("addOnFailureListener")
        }
    }

    suspend fun deleteDailyRecordsInFirebaseCollection(
        date: String,
        userID: String
    ): Response<Boolean> {
        // Firestore's delete does not fail for a missing document, so Success(true) comes back
        // even when no record existed under that date.
        return try {
            // Ejecuta la llamada y espera su terminación
            mUserRef
                .document(userID)
                .collection(DAILY_ITEMS_COLLECTION)
                .document(date).delete().awaitTask()
            Response.Success(true)
        } catch (e: Exception) {
            // Reporting sits in its own try so that a failure while reporting cannot replace the
            // delete error; the Response.Error below still holds the outer exception, because the
            // inner catch's e is scoped to its own block.
            try {
                FoodSynonymReplacer(mContext,"PE","ES")
                CrashLogger.getInstance().recordException(e)
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                mFirebaseAnalytics.b(Bundle().apply {
                    putString("date", date)
                    putString("ERROR", e.message.toString())
                    putString("ERROR_localizedMessage", e.localizedMessage)
                }, "fibasasado_failure_delete")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Response.Error(e)
        } // Devuelve un error en caso de fallo
    }

    /**
     * A single unordered, unpaged read of the whole subcollection; an empty collection gives
     * Success with an empty list.
     */
    suspend fun fetchAllDailyPlanItems(userID: String): Response<List<DataSnapshot>> {
        try {
            println("===== FETCH ALL DAILYPLAN ITEMS ${userID} =======")
            val snapshot = mUserRef
                .document(userID)
                .collection(DAILY_ITEMS_COLLECTION)
                .get().awaitTask()
            println("===== FETCH ALL DAILYPLAN ITEMS DONE =======")
            return Response.Success(snapshot.documents)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashLogger.getInstance().recordException(e)
            return Response.Error(e)
        }
    }

    fun fetchAllDailyPlanItemsFlow2(userID: String): Flow<Response<List<DataSnapshot>>> = flow {
        // True only while a chunk is inside emit, so that an exception thrown by the collector is
        // rethrown rather than answered with another emit, which flow's exception rules forbid;
        // query errors raised outside emit become Response.Error.
        var emitting = false
        try {
            Log.d("SyncDailyRecord", "===== STARTING CHUNKED FETCH FOR ${userID} =======")

            // With 800 records the pages hold 365, 365 and 70; the short last page ends the loop
            // without a fourth query. With exactly 730 a third query returns nothing and the empty
            // branch ends it.
            val chunkSize = 365L
            var lastSnapshot: DataSnapshot? = null

            while (true) {
                // Construimos la consulta base
                val baseQuery = mUserRef
                    .document(userID)
                    .collection(DAILY_ITEMS_COLLECTION)
                    .orderBy("registrationDateUTC", Query.Direction.DESCENDING) // IMPORTANTE: Siempre definir un orden estable
                    .limit(chunkSize)

                // Si no es la primera vuelta, empezamos desde el último documento del chunk anterior
                val query = if (lastSnapshot == null) {
                    baseQuery
                } else {
                    // startAfter resumes right after the cursor document in the same orderBy, so
                    // both passes must build the same ordering. Firestore's orderBy also leaves
                    // out documents lacking registrationDateUTC, so the paged readers can return
                    // fewer records than fetchAllDailyPlanItems.
                    baseQuery.startAfter(lastSnapshot)
                }

                val snapshot = query.get().awaitTask()

                if (snapshot.documents.isNotEmpty()) {
                    Log.d("SyncDailyRecord", ">>> Emitiendo chunk de ${snapshot.documents.size} documentos")
                    emitting = true
                    emit(Response.Success(snapshot.documents))
                    emitting = false

                    // Actualizamos el cursor para la siguiente vuelta con el último documento de esta vuelta
                    lastSnapshot = snapshot.documents[snapshot.documents.size - 1]

                    // Si esta vuelta no llenó el chunkSize, hemos terminado
                    if (snapshot.documents.size < chunkSize) break
                } else {
                    break
                }
            }
            Log.d("SyncDailyRecord", "===== FETCH FINISHED =======")
        } catch (e: Exception) {
            // Cancellation is rethrown so the collector's cancellation is not turned into an Error
            // value.
            if (e is CancellationException || emitting) throw e
            e.printStackTrace()
            CrashLogger.getInstance().recordException(e)
            // Pages emitted before the failure have already reached the collector, so it can see
            // several Success chunks followed by one Error, after which the flow completes.
            emit(Response.Error(e))
        }
    }

    /**
     * Same paging as fetchAllDailyPlanItemsFlow2, but the pages are collected into one list and
     * returned once; a failure on any page discards the pages already read and returns only the
     * Error.
     */
    suspend fun fetchAllDailyPlanItemsFlow(userID: String): Response<List<DataSnapshot>> {
        try {
            val allDocuments = ArrayList<DataSnapshot>() // Lista para acumular todo
            Log.d("SyncDailyRecord", "===== STARTING CHUNKED FETCH FOR $userID =======")

            val chunkSize = 365L
            var lastSnapshot: DataSnapshot? = null

            while (true) {
                val baseQuery = mUserRef
                    .document(userID)
                    .collection(DAILY_ITEMS_COLLECTION)
                    .orderBy("registrationDateUTC", Query.Direction.DESCENDING)
                    .limit(chunkSize)

                val query = if (lastSnapshot == null) baseQuery else baseQuery.startAfter(lastSnapshot)

                val snapshot = query.get().awaitTask()

                if (snapshot.documents.isNotEmpty()) {
                    Log.d("SyncDailyRecord", ">>> Emitiendo chunk de ${snapshot.documents.size} documentos")
                    allDocuments.addAll(snapshot.documents) // Acumulamos

                    lastSnapshot = snapshot.documents[snapshot.documents.size - 1]
                    if (snapshot.documents.size < chunkSize) break
                } else break
            }
            Log.d("SyncDailyRecord", "===== FETCH FINISHED =======")
            return Response.Success(allDocuments.toList()) // Devolvemos la lista completa
        } catch (e: Exception) {
            e.printStackTrace()
            CrashLogger.getInstance().recordException(e)
            return Response.Error(e)
        }
    }

    suspend fun fetchDailyPlanItemFromFirebaseByDate(
        userID: String,
        dateSelected: Date
    ): Response<DataSnapshot?> {
        try {
            // Document ids for a day use day, month and four-digit year joined by hyphens, day and
            // month padded to two digits; SimpleDateFormat uses the device's default time zone, so
            // the chosen document can depend on it.
            val dateFormat = SimpleDateFormat("dd-MM-yyyy",
                Locale.ROOT)
            val formattedDate = dateFormat.format(dateSelected)
            val dailyRecordSnapshot = mUserRef
                .document(userID)
                .collection(DAILY_ITEMS_COLLECTION)
                .document(formattedDate)
                .get().awaitTask()
            // A missing document still gives Success, with a snapshot whose exists() is false;
            // this path never returns a null snapshot despite the nullable type.
            return Response.Success(dailyRecordSnapshot)
        } catch (e: Exception) {
            return Response.Error(e)
        }
    }

    suspend fun fetchDailyPlanItemListFromFirebaseCollection(
        userID: String,
        startDate: Date
    ): Response<List<DataSnapshot>> {
        try {
            // Returns every record whose registrationDateUTC is at or after startDate, with no
            // ordering or limit; records without that field are not matched.
            val dailyRecordSnapshot = mUserRef
                .document(userID)
                .collection(DAILY_ITEMS_COLLECTION)
                .whereGreaterThanOrEqualTo("registrationDateUTC", startDate).get().awaitTask()
            return Response.Success(dailyRecordSnapshot.documents)
        } catch (e: Exception) {
            println(e)
            return Response.Error(e)
        }
    }

    suspend fun fetchDailyRecordPlanItemFirebaseCollection(
        userID: String,
        dailyRecordID: String
    ): Response<DataSnapshot> {
        return try {
            val snapshot = mUserRef
                .document(userID)
                .collection(DAILY_ITEMS_COLLECTION)
                .document(dailyRecordID)
                .get().awaitTask()
            Response.Success(snapshot)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun fetchShareTemplated(
        userId: String,
        templateData: TemplateData
    ): Response<DataSnapshot> {
        return try {

            // Path owner and document id both come from templateData, so a template shared by
            // another user can be read.
            val snapshot = mUserRef
                .document(templateData.userId)
                .collection(TEMPLATES)
                .document(templateData.documentId)
                .get().awaitTask()
            Response.Success(snapshot)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /** The ids of the templates [userId] shared (their documents under [TEMPLATES]). */
    suspend fun fetchShareTemplateIds(userId: String): Response<List<String>> {
        return try {
            // Full template documents are downloaded, but only their ids are kept.
            Response.Success(mUserRef.document(userId).collection(TEMPLATES).get().awaitTask().documents.map { it.id })
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun insertShareTemplates(userId: String, data: HashMap<String, Any>): Response<String> {
        return try {
            // document() with no argument generates a random id on the client without a network
            // call; the same id is used for the write and returned so the caller can refer to the
            // new template.
            val documentId =
                mUserRef
                    .document(userId)
                    .collection(TEMPLATES).document().id
            // Merge on a freshly generated id writes the same fields a plain set would.
            mUserRef
                .document(userId)
                .collection(TEMPLATES)
                .document(documentId)
                .set(data,
                    SetOptions.merge()).awaitTask()
            Response.Success(documentId)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun updateDailyRecordFieldFirebaseCollection(
        documentId: String,
        userID: String,
        hashMap: HashMap<String, Any>
    ): Response<Boolean> {
        return try {
            // update fails if the document does not exist, and that failure ends up in the catch
            // below; only the keys in hashMap are changed.
            mUserRef
                .document(userID)
                .collection(DAILY_ITEMS_COLLECTION)
                .document(documentId)
                .update(hashMap).awaitTask()
            Response.Success(true)
        } catch (e: Exception) {
            println(e)
            try {
                CrashLogger.getInstance().recordException(e)
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                mFirebaseAnalytics.b(Bundle().apply {
                    putString("documentId", documentId)
                    putString("ERROR", e.message.toString())
                    putString("ERROR_localizedMessage", e.localizedMessage)
                }, "fibasasado_failure_update_field")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Response.Error(e)
        }
    }

    suspend fun updateDailyRecordPlanItemInFirebaseCollection(
        dailyRecord: DailyRecordPlanItem,
        userID: String,
        realRegistrationDate: Date

    ): Response<Boolean> {
        try {
            println("------------- updateDailyRecordPlanItemInFirebaseCollection ---------")
            // With no meals nothing is written, yet Success(true) is returned, so callers cannot
            // tell a skipped write from a saved one.
            if ( dailyRecord.mealProgress.meals.isEmpty()){
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                mFirebaseAnalytics.b(Bundle().apply {
                    putString("DAILYRECORD_ID",dailyRecord.fetchDailyRecordPlanItemDocument(realRegistrationDate))
                }, "fibasasado_meals_empty")
                return Response.Success(true)
            }
            // When isDobby is true a bundle is passed to analytics before the write, and the write
            // still goes ahead.
            if(sharedPreferencesDraleto.isDobby()){
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                mFirebaseAnalytics.b(Bundle().apply {
                    putString("DAILYRECORD_ID",dailyRecord.fetchDailyRecordPlanItemDocument(realRegistrationDate))
                }, "fibasasado_failure_update_intetn")
            }
            // The document id comes from the record and realRegistrationDate; merge replaces the
            // fields the record serializes and keeps any other fields already stored.
            mUserRef
                .document(userID)
                .collection(DAILY_ITEMS_COLLECTION)
                .document(dailyRecord.fetchDailyRecordPlanItemDocument(realRegistrationDate))
                .set(dailyRecord, SetOptions.merge()).addOnFailureListener {
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                    mFirebaseAnalytics.b(Bundle().apply{}, "fibasasado_failure_update_callback")
                    println("addOnFailureListener")
                }.awaitTask()
            return Response.Success(true)
        } catch (e: Exception) {
            println("ERROR UPDALOAD")
            e.printStackTrace()
            CrashLogger.getInstance().recordException(e)
            // Building the meal item names can itself throw; the inner try keeps that from hiding
            // the write error returned below.
            try {
                val replacer = FoodSynonymReplacer(mContext,"PE","ES")
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                mFirebaseAnalytics.b(Bundle().apply {
                    putString("DAILYRECORD_ID",dailyRecord.fetchDailyRecordPlanItemDocument(realRegistrationDate))
                    putString("ERROR", e.message.toString())
                    putString("ERROR_localizedMessage", e.localizedMessage)
                    // Meals are taken from the record after converting it through
                    // toDailyRecordWithRelations and toDailyRecord, then every meal's items are
                    // flattened; meals holding [Rice] and [Egg, Bread] give the string "[Rice,
                    // Egg, Bread]".
                    val meals = dailyRecord.toDailyRecordWithRelations(userID, replacer, "ES").toDailyRecord().mealProgress.meals
                    val mealItems=  mutableListOf<MealItem>()
                    meals.forEach {
                        mealItems.addAll(it.fetchMealItems())
                    }
                    val mealItemNames=  mealItems.map { it.name }.toString()
                    putString("MEAL_ITEMS",mealItemNames)
                }, "fibasasado_failure_update")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return Response.Error(e)
        }
    }
}
