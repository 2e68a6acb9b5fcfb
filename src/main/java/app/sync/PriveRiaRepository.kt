package app.sync

import app.data.preferences.AppPreferences
import app.delegate.DelegateHolder
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRia
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.PriveRiaApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.InsertNewFamilyMemberRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.PriveRiaRemote
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.PriveRiaSubscriptionResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import payments.PaymentService

/**
 * The user's family plan (PriveRia): the memberships host through [api], kept in the FamilyModel
 * table through [priveRiaHolder] so it can be read offline. The constructor takes what
 * AppComponent.createPriveRiaRepository builds, in that order.
 */
class PriveRiaRepository(
    private val api: PriveRiaApi,
    private val userServices: UserServices,
    private val preferences: AppPreferences,
    private val authSession: TypedWrapper,
    private val priveRiaHolder: DelegateHolder,
    private val payments: PaymentService,
    private val eventLogger: DraletoEventLogger
) {

    private val userId: String
        get() = FirebaseAuth.getInstance().currentUser?.uid ?: authSession.getUser()?.id ?: ""

    /** "Bearer <ID token>" of the signed-in user; throws when no one is signed in. */
    private suspend fun bearer(): String {
        val user = FirebaseAuth.getInstance().currentUser ?: throw Failure.DataNotFound()
        val token = user.getIdToken(false).await().token ?: throw Failure.DataNotFound()
        return "Bearer $token"
    }

    /**
     * The stored family plan; when none is stored, or with [refresh], it is asked from the host
     * and stored. No plan gives Success(null).
     */
    suspend fun getPriveRia(refresh: Boolean = false): Response<PriveRia?> = try {
        val local = if (refresh) null else withContext(Dispatchers.IO) { priveRiaHolder.getPriveRia() }
        if (local != null) Response.Success(local) else refreshPriveRia(true)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /**
     * Asks the host for the user's family plan and stores it (clearing the table when the user
     * has none). Without [force] a stored plan is kept as it is.
     */
    suspend fun refreshPriveRia(force: Boolean): Response<PriveRia?> = try {
        val stored = if (force) null else withContext(Dispatchers.IO) { priveRiaHolder.getPriveRia() }
        if (stored != null) {
            Response.Success(stored)
        } else {
            val reply = api.fetchFamilySubscription(bearer(), userId)
            val plan = reply.body()?.takeIf { reply.isSuccessful }?.toPriveRia()
            withContext(Dispatchers.IO) {
                if (plan != null) priveRiaHolder.savePriveRia(plan) else priveRiaHolder.clearPriveRia()
            }
            Response.Success(plan)
        }
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Whether a family membership makes the user premium (null body: no membership). */
    suspend fun getPriveRiaSubscription(): Response<PriveRiaSubscriptionResponse?> = try {
        val reply = api.fetchSubscription(bearer(), userId)
        if (reply.isSuccessful) Response.Success(reply.body())
        else Response.Error(IllegalStateException("subscription ${reply.code()}"), reply.message())
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** What an invite link shows before joining: the family, its name, its members count. */
    suspend fun createPriveRiaMetadata(request: CreatePriveRiaMetadataRequest): Response<CreatePriveRiaMetadataResponse?> = try {
        val reply = api.fetchPriveRiaMetadata(bearer(), request.priveRiaId, request.inviteCode)
        if (reply.isSuccessful) Response.Success(reply.body())
        else Response.Error(IllegalStateException("metadata ${reply.code()}"), reply.message())
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Creates the family plan the request names, with the signed-in user as owner, and stores it. */
    suspend fun createPriveRia(request: CreatePriveRiaRequest): Response<PriveRia?> =
        storeReply("create") { api.createPriveRia(bearer(), request) }

    /** Joins the signed-in user to the family with the invite's code and stores the family. */
    suspend fun joinFamily(priveRiaId: Int, inviteCode: String): Response<PriveRia?> =
        storeReply("join") { api.insertNewMember(bearer(), InsertNewFamilyMemberRequest(userId, inviteCode), priveRiaId) }

    /** Stores the family the host answers to [call]; an error when it fails or answers none. */
    private suspend fun storeReply(step: String, call: suspend () -> retrofit2.Response<PriveRiaRemote>): Response<PriveRia?> = try {
        val reply = call()
        val plan = reply.body()?.takeIf { reply.isSuccessful }?.toPriveRia()
        if (plan != null) {
            savePriveRia(plan)
            Response.Success(plan)
        } else {
            Response.Error(IllegalStateException("$step ${reply.code()}"), reply.message())
        }
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Stores the plan locally (the screens read it from the table). */
    suspend fun savePriveRia(plan: PriveRia) {
        withContext(Dispatchers.IO) { priveRiaHolder.savePriveRia(plan) }
    }

    /** Forgets the stored plan (sign-out, or the user left the family). */
    suspend fun clearFamilyPlans() {
        withContext(Dispatchers.IO) { priveRiaHolder.clearPriveRia() }
    }

    /**
     * Takes a member out of the stored family on the host, then stores the family as the host
     * answers it afterwards.
     */
    suspend fun removeMember(memberId: Int): Response<Boolean> = try {
        val plan = withContext(Dispatchers.IO) { priveRiaHolder.getPriveRia() } ?: throw Failure.DataNotFound()
        val reply = api.deleteFamilyMember(bearer(), memberId, plan.id)
        if (reply.isSuccessful) {
            refreshPriveRia(true)
            Response.Success(true)
        } else {
            Response.Error(IllegalStateException("remove member ${reply.code()}"), reply.message())
        }
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Takes [member] (by user id) out of the stored family: the host's member entry of that user is removed. */
    suspend fun removeMember(member: PriveRiaMember): Response<Boolean> = try {
        val plan = withContext(Dispatchers.IO) { priveRiaHolder.getPriveRia() } ?: throw Failure.DataNotFound()
        val family = api.fetchFamilies(bearer(), plan.id).body() ?: throw Failure.DataNotFound()
        val memberId = family.members.firstOrNull { it.userId == member.userId }?.id ?: throw Failure.DataNotFound()
        removeMember(memberId)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** The stored family plan, or null when none is stored (read on the IO dispatcher). */
    suspend fun loadStoredPriveRia(): PriveRia? = withContext(Dispatchers.IO) { priveRiaHolder.getPriveRia() }

    /** The family plan asked from the host; without [forceRefresh] a stored plan is kept. */
    suspend fun fetchPriveRia(forceRefresh: Boolean = true): Response<PriveRia?> = refreshPriveRia(forceRefresh)

    /** The family plan shown in the feed: the stored one, else the host's. */
    suspend fun fetchFeed(): Response<PriveRia?> = getPriveRia(false)

    /** Asks the host for the user's family plan again and stores it. */
    suspend fun refreshFamilyPlans(): Response<PriveRia?> = refreshPriveRia(true)

    /**
     * Sets how many people the family plan [idPriveRia] takes. The memberships host has no call
     * for it, so the stored plan keeps the new capacity (no fewer places than members).
     */
    suspend fun updateFamilyCount(idPriveRia: Int, countFamily: Int): Response<PriveRia> = try {
        val plan = loadStoredPriveRia()?.takeIf { it.id == idPriveRia } ?: throw Failure.DataNotFound()
        val updated = plan.copy(maxCapacity = maxOf(countFamily, plan.members.size))
        savePriveRia(updated)
        Response.Success(updated)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Deletes the stored family plan on the host and forgets it locally. */
    suspend fun resetPriveRia(): Response<Boolean> = try {
        val plan = loadStoredPriveRia() ?: throw Failure.DataNotFound()
        val reply = api.deleteFamily(bearer(), plan.id)
        if (reply.isSuccessful) {
            clearFamilyPlans()
            Response.Success(true)
        } else {
            Response.Error(IllegalStateException("delete family ${reply.code()}"), reply.message())
        }
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** The family [familyId] (its decimal text) as the host answers it. */
    suspend fun fetchPlans(familyId: String): Response<PriveRia?> = try {
        val reply = api.fetchFamilies(bearer(), familyId.trim().toInt())
        if (reply.isSuccessful) Response.Success(reply.body()?.toPriveRia())
        else Response.Error(IllegalStateException("family ${reply.code()}"), reply.message())
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Joins the family [priveRiaId] (its decimal text) with [inviteCode]. */
    suspend fun submit(priveRiaId: String, inviteCode: String): Response<PriveRia?> =
        priveRiaId.trim().toIntOrNull()?.let { joinFamily(it, inviteCode) }
            ?: Response.Error(Failure.DataNotFound(), "family id $priveRiaId")

    /** Whether a family membership makes the user [userId] premium. */
    suspend fun fetchStatus(userId: String): Response<PriveRiaSubscriptionResponse?> = try {
        val reply = api.fetchSubscription(bearer(), userId)
        if (reply.isSuccessful) Response.Success(reply.body())
        else Response.Error(IllegalStateException("subscription ${reply.code()}"), reply.message())
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Signs in with e-mail and password; the answer is the signed-in user's id. */
    suspend fun login(email: String, password: String): Response<String> = try {
        val result = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).await()
        Response.Success(result.user?.uid ?: throw Failure.DataNotFound())
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Stores the device's messaging [token] on the user's document ("fcmToken"). */
    suspend fun updateUser(user: User, token: String): Response<User> =
        when (val reply = userServices.updateFieldUserInFirebase(user.id, "fcmToken", token)) {
            is Response.Success -> Response.Success(user)
            is Response.Error -> reply
        }

    /**
     * The user's profile picture: the stored user's, else the signed-in account's ("" when
     * there is none). With [forceRefresh] the account is read again first.
     */
    suspend fun fetchProfileImage(forceRefresh: Boolean): Response<String> = try {
        val account = FirebaseAuth.getInstance().currentUser
        if (forceRefresh) account?.reload()?.await()
        val stored = withContext(Dispatchers.IO) { authSession.getUser()?.linkProfileImage }
        Response.Success(stored?.takeIf { it.isNotEmpty() } ?: account?.photoUrl?.toString() ?: "")
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** The members of the user's family plan on page [page] of [pageSize] (none past the last). */
    suspend fun loadPage(page: Int, pageSize: Int): Response<List<PriveRiaMember>> =
        when (val response = getPriveRia()) {
            is Response.Success -> Response.Success(response.data?.members.orEmpty().drop(page * pageSize).take(pageSize))
            is Response.Error -> response
        }

    private fun PriveRiaRemote.toPriveRia(): PriveRia = PriveRia(
        id = id,
        planType = PLAN_TYPE_FAMILY,
        maxCapacity = FAMILY_MAX_MEMBERS,
        inviteCode = inviteCode ?: "",
        // The owner comes first (PriveRia.fetchMaster), then the members who joined.
        members = (listOfNotNull(ownerId) + members.mapNotNull { it.userId }.filter { it != ownerId }).map { PriveRiaMember(it, "", null) }
    )

    companion object {
        const val PLAN_TYPE_FAMILY = "family"

        /** How many people a family plan takes, the owner included. */
        const val FAMILY_MAX_MEMBERS = 6
    }
}
