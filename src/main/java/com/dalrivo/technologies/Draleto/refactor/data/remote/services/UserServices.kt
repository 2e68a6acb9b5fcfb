package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.IPApiClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await
import network.NetworkClient

/**
 * The user's remote side: the user document in the "Usuarios" collection of Firestore (one
 * document per uid), the user's files in Storage, the callables and the IP lookup of the country.
 * The constructor order is the one UserServices_Factory and AppComponent.createUserServices use.
 */
class UserServices(
    private val firestoreInstance: FirebaseFirestore,
    private val firebaseAuth: FirebaseAuth,
    private val firebaseStorage: FirebaseStorage,
    private val ipApiClient: IPApiClient,
    private val firebaseFunctions: NetworkClient,
    private val context: Context
) {

    private val usersRef = firestoreInstance.collection(USERS_COLLECTION)

    /**
     * Writes one field of the user's document (a FieldValue such as delete() is applied as such).
     * A failed write is answered as Error with the cause; nothing is written locally.
     */
    suspend fun updateFieldUserInFirebase(userId: String, field: String, value: Any?): Response<Boolean> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            usersRef.document(userId).update(field, value).await()
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    /**
     * The user's document as it is on the server. A missing document is DataNotFound; a failed
     * read is Error with the cause.
     */
    suspend fun fetchUserDocument(userId: String): Response<DocumentSnapshot> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            val document = usersRef.document(userId).get().await()
            if (document.exists()) Response.Success(document) else Response.Error(Failure.DataNotFound())
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    /** Deletes the user's document. A failed delete is answered as Error with the cause. */
    suspend fun deleteUserDocument(userId: String): Response<Boolean> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            usersRef.document(userId).delete().await()
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    /**
     * The user's progress documents (the user's PROGRESS_COLLECTION). A failed read is Error with
     * the cause.
     */
    suspend fun fetchUserProgress(userId: String): Response<List<DocumentSnapshot>> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            Response.Success(usersRef.document(userId).collection(PROGRESS_COLLECTION).get().await().documents)
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    companion object {
        const val USERS_COLLECTION = "Usuarios"
        const val PROGRESS_COLLECTION = "progress"
    }
}
