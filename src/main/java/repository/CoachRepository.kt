package repository

import android.content.Context
import app.data.preferences.AppPreferences
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.DraletoCoachApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.GetAllChatsListResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

/**
 * The AI coach chats on the coach host ([api]); calls are signed with the user's ID token. The
 * constructor takes what AppComponent.provideCoachRepository builds, in that order.
 */
class CoachRepository(
    private val api: DraletoCoachApi,
    private val preferences: AppPreferences,
    private val userServices: UserServices,
    private val eventLogger: DraletoEventLogger,
    @JvmField val syncRepository: SyncRepository,
    private val context: Context
) {

    private suspend fun bearer(): String {
        val user = FirebaseAuth.getInstance().currentUser ?: throw Failure.DataNotFound()
        return "Bearer " + (user.getIdToken(false).await().token ?: throw Failure.DataNotFound())
    }

    /** The user's chats, one page from [cursor] (the first page when null). */
    suspend fun fetchChats(cursor: String? = null): Response<GetAllChatsListResponse> = try {
        val reply = api.fetchChats(bearer(), cursor)
        val body = reply.body()
        if (reply.isSuccessful && body != null) Response.Success(body)
        else Response.Error(IllegalStateException("chats ${reply.code()}"), reply.message())
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }
}
