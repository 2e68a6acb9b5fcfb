package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.MailingDraletoApi
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import config.RemoteConfigHelper
import kotlinx.coroutines.tasks.await
import network.NetworkClient
import utils.FitiaUtils as DraletoUtils

/**
 * The user's logs on the server: the entries of the "logs" collection under the user's document,
 * the callables that record purchases and referrals, and the mailing API.
 */
class LogServices(
    private val draletoUtils: DraletoUtils,
    private val firestoreInstance: FirebaseFirestore,
    private val firebaseFunctions: NetworkClient,
    private val remoteConfigHelper: RemoteConfigHelper,
    val mailingApi: MailingDraletoApi
) {

    private fun logsRef(userId: String) =
        firestoreInstance.collection(UserServices.USERS_COLLECTION).document(userId).collection(LOGS_COLLECTION)

    /**
     * Records the referral payment program of a purchase (the referral code and its owner are in
     * [params]) through the callable of the same name. Failures propagate to the caller.
     */
    suspend fun setPurchaseReferralPaymentProgram(params: HashMap<String, Any?>) {
        firebaseFunctions.getHttpsCallable(REFERRAL_FUNCTION).call(params).await()
    }

    /** Adds one entry to the user's logs; the server time is stored with it. */
    suspend fun saveLog(userId: String, entry: Map<String, Any?>): Response<Boolean> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            val data = HashMap<String, Any?>(entry)
            data["serverDate"] = FieldValue.serverTimestamp()
            logsRef(userId).add(data).await()
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    /** The user's log entries, newest first, at most [limit]. */
    suspend fun fetchLogs(userId: String, limit: Long = 100): Response<List<Map<String, Any?>>> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            val snapshot = logsRef(userId)
                .orderBy("serverDate", com.google.firebase.firestore.Query.Direction.DESCENDING)
                .limit(limit).get().await()
            Response.Success(snapshot.documents.map { it.data ?: emptyMap() })
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    companion object {
        const val LOGS_COLLECTION = "logs"
        const val REFERRAL_FUNCTION = "setPurchaseReferralPaymentProgram"
    }
}
