package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import network.NetworkClient

/**
 * The audience (segment) fields of a user's document: which groups, experiments and campaigns the
 * user belongs to. Reads and writes go to the user's document in "Usuarios".
 */
class AudienceServices(
    private val firestoreInstance: FirebaseFirestore,
    private val firebaseFunctions: NetworkClient
) {

    private val usersRef = firestoreInstance.collection(UserServices.USERS_COLLECTION)

    /** The audiences stored on the user's document; an absent field gives an empty list. */
    suspend fun fetchAudiences(userId: String): Response<List<String>> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            val document = usersRef.document(userId).get().await()
            val audiences = (document.get(AUDIENCES_FIELD) as? List<*>)?.map { it.toString() } ?: emptyList()
            Response.Success(audiences)
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    /** Replaces the audiences of the user's document, keeping its other fields. */
    suspend fun saveAudiences(userId: String, audiences: List<String>): Response<Boolean> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            usersRef.document(userId).set(hashMapOf(AUDIENCES_FIELD to audiences), SetOptions.merge()).await()
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    companion object {
        const val AUDIENCES_FIELD = "audiences"
    }
}
