package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.CloudFunctionApi
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import network.NetworkClient

/**
 * Shared plans (plan sync): one document per shared plan in "PlanSync", holding the ids of its
 * members; the solver that fits one plan to every member is a cloud function behind [cloudFunctionApi].
 */
class PlanSyncService(
    private val firestoreInstance: FirebaseFirestore,
    private val firebaseFunctions: NetworkClient,
    val cloudFunctionApi: CloudFunctionApi,
    private val context: Context
) {

    private val planSyncRef = firestoreInstance.collection(PLAN_SYNC_COLLECTION)

    /** The shared plan document as its field map. */
    suspend fun fetchPlanSync(planSyncId: String): Response<Map<String, Any?>> {
        if (planSyncId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            val document = planSyncRef.document(planSyncId).get().await()
            val data = document.data ?: return Response.Error(Failure.DataNotFound())
            Response.Success(data)
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    /** Writes the shared plan's fields, keeping the fields not given. */
    suspend fun savePlanSync(planSyncId: String, fields: Map<String, Any?>): Response<Boolean> = try {
        planSyncRef.document(planSyncId).set(fields, SetOptions.merge()).await()
        Response.Success(true)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Adds the user to the members of the shared plan. */
    suspend fun addMember(planSyncId: String, userId: String): Response<Boolean> = updateMembers(
        planSyncId, FieldValue.arrayUnion(userId)
    )

    /** Takes the user out of the members of the shared plan. */
    suspend fun removeMember(planSyncId: String, userId: String): Response<Boolean> = updateMembers(
        planSyncId, FieldValue.arrayRemove(userId)
    )

    private suspend fun updateMembers(planSyncId: String, change: FieldValue): Response<Boolean> = try {
        planSyncRef.document(planSyncId).update(MEMBERS_FIELD, change).await()
        Response.Success(true)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    companion object {
        const val PLAN_SYNC_COLLECTION = "PlanSync"
        const val MEMBERS_FIELD = "members"
    }
}
