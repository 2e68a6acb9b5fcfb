package family

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.PriveRiaApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.InsertNewFamilyMemberRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.PriveRiaMemberRemote
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.PriveRiaRemote
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

/**
 * The paywall's family-plan calls to the memberships host (PriveRiaApi): creating the family of
 * the user who bought the family plan, and reading what an invite link names before joining.
 * Calls are signed with the signed-in user's Firebase ID token. Every failure, including an HTTP
 * error answer, comes back as Response.Error.
 */
class FamilyPlanRepository(
    private val api: PriveRiaApi,
    private val auth: FirebaseAuth
) {

    /** Creates the family plan owned by the user named in the request. */
    suspend fun createPriveRia(request: CreatePriveRiaRequest): Response<PriveRiaRemote> =
        call { api.createPriveRia(auth.authorizationHeader(), request) }

    /**
     * What the invite (family id and invite code) names: the family, its name, members and owner.
     */
    suspend fun fetchPriveRiaMetadata(
        request: CreatePriveRiaMetadataRequest
    ): Response<CreatePriveRiaMetadataResponse> =
        call { api.fetchPriveRiaMetadata(auth.authorizationHeader(), request.priveRiaId, request.inviteCode) }

    /** Joins the signed-in user to the family [priveRiaId] with the invite's code. */
    suspend fun joinFamily(priveRiaId: Int, inviteCode: String): Response<PriveRiaRemote> =
        call { api.insertNewMember(auth.authorizationHeader(), InsertNewFamilyMemberRequest(auth.currentUser?.uid ?: "", inviteCode), priveRiaId) }

    /** The members of the signed-in user's family plan, the people the paywall's plan is shared with. */
    suspend fun fetchSharedData(): Response<List<PriveRiaMemberRemote>> =
        when (val family = call { api.fetchFamilySubscription(auth.authorizationHeader(), auth.currentUser?.uid ?: "") }) {
            is Response.Success -> Response.Success(family.data.members)
            is Response.Error -> family
        }

    private suspend fun <T> call(block: suspend () -> retrofit2.Response<T>): Response<T> =
        try {
            val response = block()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Response.Success(body)
            } else {
                Response.Error(IllegalStateException("HTTP ${response.code()}"), response.message())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
}

/**
 * The Authorization header of the app's own hosts: "Bearer <ID token>" of the signed-in user, or
 * "" when nobody is signed in (the host then answers as to a guest).
 */
suspend fun FirebaseAuth.authorizationHeader(): String {
    val user = currentUser ?: return ""
    val token = user.getIdToken(false).await().token ?: return ""
    return "Bearer $token"
}
