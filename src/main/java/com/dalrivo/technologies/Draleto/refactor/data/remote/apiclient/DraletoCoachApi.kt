/*
 * Declares the Retrofit coroutine endpoints for chats and AI replies: creating a chat, posting or
 * retyping messages, confirming a message, paging chats and messages, deleting a chat, fetching
 * suggested questions and polling a job. Every method passes its token verbatim as the
 * Authorization header value. Each returns a Response, so HTTP error statuses arrive as
 * unsuccessful responses rather than as exceptions. Paths start with a slash, so they resolve
 * against the base URL's host and drop any path it carries.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import retrofit2.Response as Q_2
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.Chat
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ChatMessageListResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ConfirmationWithRepliesResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateMessageMealPlanRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateMessageRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.FetchJobResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.GetAllChatsListResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.PathMessageRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

interface DraletoCoachApi {

    @o_2("/api/v1/ai/chats")
    suspend fun createChatAndReplyResponse(
        @a_2 body: CreateChatAndReplyRequest,
        @i_2("Authorization") token: String,
    ): Q_2<CreateChatAndReplyResponse>


    /**
     * Retrofit fills path placeholders by name, so the parameter order can differ from the URL
     * order without harm; both Long ids are sent through toString.
     */
    @o_2("/api/v1/chats/{chat_id}/messages/{message_id}/confirm")
    suspend fun updateConfirmMessage(
        @i_2("Authorization") token: String,
        @s_2("message_id") messageId: Long,
        @s_2("chat_id") chatId: Long
    ):Q_2<ConfirmationWithRepliesResponse>
    @n_2("/api/v1/chats/{id}/messages/{messageId}/type")
     suspend fun patchMessageAndGetReply(
         @i_2("Authorization") token: String,
         @s_2("id") idChat: Long,
         @s_2("messageId") messageId: Long,
        @a_2 body: PathMessageRequest
    ): Q_2<ReplyResponse>

    @o_2("/api/v1/ai/chats/{id}/messages")
    suspend fun createMessageAndGetReply(
        @i_2("Authorization") token: String,
        @s_2("id") idChat: Long,
        @a_2 body: CreateMessageRequest
    ): Q_2<List<ReplyResponse>>

    /**
     * Posts to the same path as createChatAndReplyResponse, but sends a meal-plan body and decodes
     * the reply as a list.
     */
    @o_2("/api/v1/ai/chats")
    suspend fun createMessageMealPlanAndGetReply(
        @i_2("Authorization") token: String,
        @a_2 body: CreateMessageMealPlanRequest
    ):Q_2<List<ReplyResponse>>


    /**
     * A null cursor makes Retrofit leave out the query parameter, so the default call asks for the
     * first page.
     */
    @f_2("/api/v1/chats")
    suspend fun fetchChats(@i_2("Authorization") token: String, @t_2("cursor") cursor: String? = null ):Q_2<GetAllChatsListResponse>

    @b_2("/api/v1/chats/{id}")
    suspend fun deleteChatById(@s_2("id") id: Long,@i_2("Authorization")  token: String):Q_2<Chat>

    @f_2("/api/v1/ai/suggested-questions")
    suspend fun fetchAutoCompletions(@i_2("Authorization") token: String):Q_2<List<String>>

    /**
     * Follows the same cursor rule as fetchChats: null omits the cursor query, and any other
     * string is sent as given.
     */
    @f_2("/api/v1/chats/{id}/messages")
    suspend fun fetchAllMessageFromChat(@s_2("id") idChat: Long,@i_2("Authorization") token:String, @t_2("cursor") cursor: String? = null): Q_2<ChatMessageListResponse>

    @f_2("/api/v1/jobs/{jobId}")
    suspend fun fetchJobId(@i_2 ("Authorization") token: String, @s_2("jobId") jobId: Long):Q_2<FetchJobResponse>

}
