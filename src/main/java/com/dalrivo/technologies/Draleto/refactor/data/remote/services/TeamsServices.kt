package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await
import network.NetworkClient
import java.util.Date

/**
 * Teams in Firestore: one document per team in "Teams", its members in the team's "members"
 * collection and its chat in "messages"; chat media go to Storage under teams/<teamId>/. The
 * constructor order is TeamsServices_Factory's.
 */
class TeamsServices(
    private val mFirestoreInstance: FirebaseFirestore,
    private val mFirebaseFunctions: NetworkClient,
    private val mFirebaseStorage: FirebaseStorage,
    private val context: Context
) {

    private val teamsRef = mFirestoreInstance.collection(TEAMS_COLLECTION)

    suspend fun fetchTeam(teamId: String): Response<Map<String, Any?>> {
        if (teamId.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            val data = teamsRef.document(teamId).get().await().data
            if (data == null) Response.Error(Failure.DataNotFound()) else Response.Success(data + ("id" to teamId))
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    suspend fun fetchTeamMembers(teamId: String): Response<List<Map<String, Any?>>> = try {
        val snapshot = teamsRef.document(teamId).collection(MEMBERS_COLLECTION).get().await()
        Response.Success(snapshot.documents.map { (it.data ?: emptyMap()) + ("id" to it.id) })
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /**
     * The [limit] chat messages sent before [before] (the latest ones when null), newest first,
     * as their documents (TeamChatMessage reads them).
     */
    suspend fun fetchMessages(teamId: String, before: Date?, limit: Long): Response<List<DocumentSnapshot>> = try {
        var query = teamsRef.document(teamId).collection(MESSAGES_COLLECTION)
            .orderBy("sentDate", Query.Direction.DESCENDING)
        if (before != null) query = query.startAfter(Timestamp(before))
        Response.Success(query.limit(limit).get().await().documents)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /**
     * Adds a message to the team chat: [fields] (body, or url and vertical) with the sender, the
     * message type (1 text, 2 image, 3 video) and the time it was sent.
     */
    suspend fun sendMessage(teamId: String, senderUID: String, type: Int, fields: Map<String, Any?>): Response<String> = try {
        val data = HashMap<String, Any?>(fields)
        data["senderUID"] = senderUID
        data["type"] = type
        data["sentDate"] = Timestamp(Date())
        val reference = teamsRef.document(teamId).collection(MESSAGES_COLLECTION).add(data).await()
        Response.Success(reference.id)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** The users who asked to join the team and wait for an admin, as member documents. */
    suspend fun fetchPendingRequests(teamId: String): Response<List<Map<String, Any?>>> = try {
        val snapshot = teamsRef.document(teamId).collection(REQUESTS_COLLECTION).get().await()
        Response.Success(snapshot.documents.map { (it.data ?: emptyMap()) + ("id" to it.id) })
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Uploads a chat picture or video and answers its download address. */
    suspend fun uploadMedia(teamId: String, fileName: String, bytes: ByteArray): Response<String> = try {
        val reference = mFirebaseStorage.reference.child("teams/$teamId/$fileName")
        reference.putBytes(bytes).await()
        Response.Success(reference.downloadUrl.await().toString())
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Merges [fields] into the team's document. */
    suspend fun updateTeam(teamId: String, fields: Map<String, Any?>): Response<Boolean> = try {
        teamsRef.document(teamId).set(fields, SetOptions.merge()).await()
        Response.Success(true)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Creates a team document with [fields] and answers its new id. */
    suspend fun createTeam(fields: Map<String, Any?>): Response<String> = try {
        val reference = teamsRef.add(fields).await()
        Response.Success(reference.id)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** The team's challenges, as their documents' fields. */
    suspend fun fetchChallenges(teamId: String): Response<List<Map<String, Any?>>> = try {
        val snapshot = teamsRef.document(teamId).collection(CHALLENGES_COLLECTION).get().await()
        Response.Success(snapshot.documents.map { (it.data ?: emptyMap()) + ("id" to it.id) })
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Stores a challenge of the team under its number ("retoID"). */
    suspend fun saveChallenge(teamId: String, fields: Map<String, Any?>): Response<Boolean> = try {
        val challengeId = fields["retoID"]?.toString() ?: ""
        val challenges = teamsRef.document(teamId).collection(CHALLENGES_COLLECTION)
        if (challengeId.isEmpty()) challenges.add(fields).await() else challenges.document(challengeId).set(fields).await()
        Response.Success(true)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Merges [fields] into a member's document of the team. */
    suspend fun updateMember(teamId: String, memberId: String, fields: Map<String, Any?>): Response<Boolean> = try {
        teamsRef.document(teamId).collection(MEMBERS_COLLECTION).document(memberId).set(fields, SetOptions.merge()).await()
        Response.Success(true)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /**
     * The public teams of [language] that take new members (the waiting room), each as its
     * document's fields with "id".
     */
    suspend fun fetchPublicTeams(language: String): Response<List<Map<String, Any?>>> = try {
        val snapshot = teamsRef.whereEqualTo("isPublic", true).whereEqualTo("language", language).get().await()
        Response.Success(snapshot.documents.map { (it.data ?: emptyMap()) + ("id" to it.id) })
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** The team whose invitation code is [code], as its document's fields with "id". */
    suspend fun fetchTeamByCode(code: String): Response<Map<String, Any?>> = try {
        val document = teamsRef.whereEqualTo("code", code).limit(1).get().await().documents.firstOrNull()
        if (document == null) Response.Error(Failure.DataNotFound())
        else Response.Success((document.data ?: emptyMap()) + ("id" to document.id))
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /**
     * The interests teams and users pick (goals, kinds of food, activities), each as its document's
     * fields with "id" (its uid: OBJECTIVE, FOOD or ACTIVITIY and its number).
     */
    suspend fun fetchInterests(): Response<List<Map<String, Any?>>> = try {
        val snapshot = mFirestoreInstance.collection(INTERESTS_COLLECTION).get().await()
        Response.Success(snapshot.documents.map { (it.data ?: emptyMap()) + ("id" to it.id) })
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    companion object {
        const val CHALLENGES_COLLECTION = "challenges"
        const val INTERESTS_COLLECTION = "Intereses"
        const val TEAMS_COLLECTION = "Teams"
        const val MEMBERS_COLLECTION = "members"
        const val MESSAGES_COLLECTION = "messages"
        const val REQUESTS_COLLECTION = "requests"
    }
}
