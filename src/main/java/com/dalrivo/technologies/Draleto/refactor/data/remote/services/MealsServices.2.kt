package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import Vb.CollectionReference
import Vb.DocumentSnapshot
import Vb.FieldPath
import Vb.UnaryFilter
import Xb.Operator
import com.google.firebase.firestore.FirebaseFirestore
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import fc.FirebaseFunctions
import fc.HttpsCallableResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

// Suspending functions that fetch meal and daily record data from Firestore
// and the cloud functions.
class MealsServices @Inject constructor(
    private val mFirestore: FirebaseFirestore,
    private val mFirebaseFunctions: FirebaseFunctions,
    private val mUserRef: CollectionReference
) {


    suspend fun fetchAllUploadedProducts(userID: String): Response<List<DocumentSnapshot>> {
        // Any failure comes back as Response.Error instead of being thrown. This includes
        // cancellation of the calling coroutine, because CancellationException is an Exception.
        // The other methods follow the same pattern.
        return try {
            System.out.println("----SERVICE fetchAllUploadedProducts FIREBASE --")
            val ref = mFirestore.a("ImagenesProductosUsuarios").l(userID,"idUsuario").e(2,"fecha").c().await()
            return Response.Success(ref.e())
        }catch (e: Exception){
            Response.Error(e)
        }
    }

    suspend fun fetchDailyRecordBetweenDates(
        userID: String,
        startDate: Date,
        endDate: Date
    ): Response<List<DocumentSnapshot>> {
        return try {
            // The upper bound is inclusive, so a record whose registrationDateUTC equals endDate
            // is part of the result.
            val snapshot = mUserRef
                .p(userID)
                .c("dailyRecords")
                .m("registrationDateUTC", startDate)
                .k(UnaryFilter(FieldPath.a("registrationDateUTC"),Operator.LESS_THAN_OR_EQUAL, endDate))
                .c()
                .await()
            Response.Success(snapshot.e())
        } catch (e: Exception) {
            Response.Error(e)
        }
    }


    suspend fun fetchDailyRecordByDailyRecordID(userID: String, dailyRecordID: String): Response<DocumentSnapshot?>{
        return try {
            val doc =
                mUserRef.p(userID).c("dailyRecords")
                    .p(dailyRecordID).e().await()

            return Response.Success(doc)
        }catch (e: Exception){
            Response.Error(e)
        }

    }
    suspend fun fetchDailyRecordOfCurrentDate(userID: String): Response<DocumentSnapshot>  {
        return try {
            // A new formatter is built on every call because SimpleDateFormat is not thread-safe.
            // Locale.ROOT keeps ASCII digits whatever the user's locale.
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
            val date = Date()
            // The ID comes from the device clock in its default time zone, written zero-padded as
            // dd-MM-yyyy. Day 5 of month 3 gives "05-03-" plus the four-digit year. A different
            // stored ID format means no document matches.
            val formatteddate = format.format(date)

            val doc =
                mUserRef.p(userID).c("dailyRecords")
                    .p(formatteddate).e().await()

            return Response.Success(doc)
        }catch (e: Exception){
            Response.Error(e)
        }
    }
    suspend fun fetchDailyRecordsAllHistory(userID: String): Response<List<DocumentSnapshot>> {
        return try {

            // This reads every daily record the user has, so cost grows with the length of the
            // history.
            val documents = mUserRef
                .p(userID)
                .c("dailyRecords")
                .c()
                .await()

            return Response.Success(documents.e())
        } catch (e: Exception) {
           Response.Error(e)
        }
    }

    suspend fun fetchDailyRecordsLast30Days(
        userID: String,
        startDate: Date
    ): Response<List<DocumentSnapshot>> {
        return try {
            // No end date is passed, so the span returned depends only on the startDate the caller
            // supplies.
            val ref = mUserRef
                .p(userID)
                .c("dailyRecords")
                .m("registrationDateUTC", startDate)
                .c()
                .await()

            Response.Success(ref.e())
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun fetchDateFunction() : Response<HttpsCallableResult>
    {
        return try {
            println("------------ fetchDateFunction --------------------")
            val result: HttpsCallableResult = mFirebaseFunctions.b("FechaFunction").g().await()
            return Response.Success(result)
        }catch (e: Exception)
        {
            Response.Error(e)
        }
    }

    suspend fun fetchDocumentByOldObjectID(oldObjectID: Int): Response<List<DocumentSnapshot>> {
        return try {
            val result = mFirestore.a("RegularItemsStats")
                .l(oldObjectID, "old")
                .c()
                .await()

            Response.Success(result.e())
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun fetchDocumentFromFavoritesCollection(userId: String, firestoreId: String): Response<DocumentSnapshot?> {
        return try {
            println("----SERVICE fetchDocumentFromFavoritesCollection FIREBASE --")
            val document = mUserRef
                .p(userId)
                .c("favoritos")
                .p(firestoreId)
                .e()
                .await()

            Response.Success(document)
        } catch (e: Exception) {
             Response.Error(e)
        }
    }

}
