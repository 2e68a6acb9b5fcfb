package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import androidx.annotation.Keep

/** Answer of starting a coach chat (POST /api/v1/ai/chats): the new chat, its id and the coach's replies. */
@Keep
data class CreateChatAndReplyResponse(
    val chat: Chat?,
    val chatId: Long,
    val replies: List<ReplyResponse> = emptyList()
)
