/*
 * Keeps a user's repetitive items as documents in the repetitiveItems collection under the user's
 * document in UserServices.USERS_COLLECTION. Each method turns an empty userId into DataNotFound.
 * It then awaits a single Firestore call and wraps the outcome in Response, with any exception
 * returned as Response.Error carrying its message.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElasticSearchTestApi
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import network.NetworkClient

/**
 * The user's repetitive items (foods and recipes logged again on chosen weekdays): one document
 * per item in the "repetitiveItems" collection under the user's document.
 */
class RepetitiveRegularItemService(
    private val firebaseFunctions: NetworkClient,
    private val firestoreInstance: FirebaseFirestore,
    private val elasticSearchTestApi: ElasticSearchTestApi
) {

    private fun itemsRef(userId: String) =
        firestoreInstance.collection(UserServices.USERS_COLLECTION).document(userId).collection(COLLECTION)

    suspend fun fetchRepetitiveItems(userId: String): Response<List<Map<String, Any?>>> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            // Documents with no data come back as empty maps, one per document, and a user with no
            // items gets an empty list.
            Response.Success(itemsRef(userId).get().await().documents.map { it.data ?: emptyMap() })
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    suspend fun saveRepetitiveItem(userId: String, itemId: String, item: Map<String, Any?>): Response<Boolean> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            // set replaces the whole document at itemId and creates it when absent, so saving an
            // edited item must pass all of its fields.
            itemsRef(userId).document(itemId).set(item).await()
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    suspend fun deleteRepetitiveItem(userId: String, itemId: String): Response<Boolean> {
        if (userId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            // Firestore deletes do not check that the document exists, so an unknown itemId still
            // answers Success(true).
            itemsRef(userId).document(itemId).delete().await()
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    companion object {
        const val COLLECTION = "repetitiveItems"
    }
}
