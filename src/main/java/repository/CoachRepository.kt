package repository

import android.content.Context
import app.data.preferences.AppPreferences
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.DraletoCoachApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.Chat
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ChatMessageListResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ConfirmationWithRepliesResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateMessageRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.FetchJobResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.GetAllChatsListResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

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

    /** One page of the user's chats from [cursor], with the cursor of the page after it. */
    suspend fun getChats(cursor: String?): Response<GetAllChatsListResponse> = fetchChats(cursor)

    /** Opens a chat with the request's first message; the answer holds the chat and the coach's replies. */
    suspend fun createChatAndReply(request: CreateChatAndReplyRequest): Response<CreateChatAndReplyResponse> =
        call { api.createChatAndReplyResponse(request, bearer()) }

    /** Sends the user's message to an open chat; the answer is the coach's replies (maybe none). */
    suspend fun sendMessage(request: CreateMessageRequest): Response<List<ReplyResponse>> =
        call { api.createMessageAndGetReply(bearer(), request.chatId, request) }

    /** Confirms the coach message [messageId] of chat [chatId]; the answer holds the replies that follow. */
    suspend fun confirmReply(messageId: Long, chatId: Long): Response<ConfirmationWithRepliesResponse> =
        call { api.updateConfirmMessage(bearer(), messageId, chatId) }

    /** Sets the coach reply [replyId] of chat [chatId] to [status] (its new type); the answer is the reply. */
    suspend fun updateReplyStatus(chatId: Long, replyId: Long, status: model.SyncStatus): Response<ReplyResponse> =
        call { api.patchMessageAndGetReply(bearer(), chatId, replyId, com.dalrivo.technologies.Draleto.refactor.data.remote.services.PathMessageRequest(status.value)) }

    /** The state of the coach's background job [jobId] (a meal plan being made), with its payload once completed. */
    suspend fun fetchJob(jobId: Long): Response<FetchJobResponse> =
        call { api.fetchJobId(bearer(), jobId) }

    /** Deletes the user's chat [chatId] with its messages; the answer is the deleted chat. */
    suspend fun deleteChat(chatId: Long): Response<Chat> =
        call { api.deleteChatById(chatId, bearer()) }

    /** One page of a chat's messages from [cursor] (the first page when null). */
    suspend fun getChatMessages(chatId: Long, cursor: String?): Response<ChatMessageListResponse> =
        call { api.fetchAllMessageFromChat(chatId, bearer(), cursor) }

    /**
     * Runs a coach API call. A missing chat (404) is Failure.DraletoCoachChatNotFound; a user whose
     * coach is closed (403 or 429) is Failure.DraletoCoachRequestExpired with the "expiredUntil"
     * (epoch millis) of the error body when it has one; other answers without a body are
     * Failure.DraletoCoachInternalError.
     */
    private suspend fun <T> call(block: suspend () -> retrofit2.Response<T>): Response<T> = try {
        val reply = block()
        val body = reply.body()
        when {
            reply.isSuccessful && body != null -> Response.Success(body)
            reply.code() == 404 -> Response.Error(Failure.DraletoCoachChatNotFound, reply.message())
            reply.code() == 403 || reply.code() == 429 -> {
                val until = try {
                    reply.errorBody()?.string()?.let { JSONObject(it).optLong("expiredUntil", 0L) }?.takeIf { it > 0L }
                } catch (e: Exception) {
                    null
                }
                Response.Error(Failure.DraletoCoachRequestExpired(true, until), reply.message())
            }
            else -> Response.Error(Failure.DraletoCoachInternalError, reply.message())
        }
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }
}
