package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One message of a coach chat as the coach API returns it (the replies of a new chat or message,
 * a page of the chat's history, a confirmed or retyped message): its id (the order of a chat's
 * messages), the chat it belongs to, who wrote it ("user" or "assistant"), its kind ("text" for
 * plain text; other kinds carry an action the app can run, with that action's data, e.g. the
 * "view" to open), its text and when it was sent (ISO-8601 text, which sorts by time).
 */
@Keep
data class ReplyResponse(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("chatId") val chatId: Long? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("data") val data: Map<String, Any?>? = null,
    @SerializedName(value = "sentAt", alternate = ["createdAt"]) val sentAt: String? = null
) {
    /** Holds ReplyResponse.mapReplyResponseToUIMessage (app.coach), which turns replies into chat entries. */
    companion object
}
