package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A coach chat as the coach API returns it (GET /api/v1/chats, the chat of a new conversation, the
 * deleted chat): its id, the title the backend gave it and when it was started (ISO-8601 text).
 */
@Keep
data class Chat(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null
)
