package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import androidx.annotation.Keep

/** Body of POST /api/v1/ai/chats/{id}/messages: the user's message in an existing chat. */
@Keep
data class CreateMessageRequest(
    val chatId: Long,
    val message: String
)
