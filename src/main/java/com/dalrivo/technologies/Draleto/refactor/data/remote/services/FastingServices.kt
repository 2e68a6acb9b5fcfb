/*
 * Stores a user's fasts as documents in the fasts collection under the user's document in
 * UserServices.USERS_COLLECTION, and writes the fasting preferences onto that user document
 * itself. Each method first answers an empty userId with DataNotFound. It then awaits one
 * Firestore task and wraps the result in Response, and any thrown exception becomes Response.Error
 * with its message, or an empty one when the message is null.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.google.firebase.firestore.FirebaseFirestore
import config.RemoteConfigHelper
import kotlinx.coroutines.tasks.await
import network.NetworkClient

/**
 * The user's fasts in Firestore: one document per fast in the "fasts" collection under the user's
 * document, keyed by the fast's id.
 */
class FastingServices(
    private val firestoreInstance: FirebaseFirestore,
    private val firebaseFunctions: NetworkClient,
    private val remoteConfigHelper: RemoteConfigHelper
) {

    /**
     * Built anew on each call, so the path is Usuarios/<userId>/fasts for whichever user is
     * passed.
     */
    private fun fastsRef(userId: String) =
        firestoreInstance.collection(UserServices.USERS_COLLECTION).document(userId).collection(FASTS_COLLECTION)

    /** Every fast document of the user as its field map. */
    suspend fun fetchFasts(userId: String): Response<List<Map<String, Any?>>> {
        // An empty id is turned away here, before any Firestore path is built from it.
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            val snapshot = fastsRef(userId).get().await()
            // A document without data becomes an empty map, so the list keeps one entry per
            // document, and a user with no fasts gets an empty list.
            Response.Success(snapshot.documents.map { document -> document.data ?: emptyMap() })
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    /** Writes (creates or replaces) one fast. */
    suspend fun saveFast(userId: String, fastId: String, fast: Map<String, Any?>): Response<Boolean> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            // set without merge replaces the whole document, so any field left out of fast is
            // removed.
            fastsRef(userId).document(fastId).set(fast).await()
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    suspend fun deleteFast(userId: String, fastId: String): Response<Boolean> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            fastsRef(userId).document(fastId).delete().await()
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    /** Writes the user's fasting window (the "fastPreferences" field of the user's document). */
    suspend fun saveFastPreferences(userId: String, fastPreferences: Map<String, Any>): Response<Boolean> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            // update, unlike set, fails when the user document does not exist, and that failure
            // comes back as Error.
            firestoreInstance.collection(UserServices.USERS_COLLECTION).document(userId)
                .update("fastPreferences", fastPreferences).await()
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    companion object {
        const val FASTS_COLLECTION = "fasts"
    }
}
