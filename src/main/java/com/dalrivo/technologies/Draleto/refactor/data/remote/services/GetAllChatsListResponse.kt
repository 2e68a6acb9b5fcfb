package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import androidx.annotation.Keep

/** One page of the user's coach chats (GET /api/v1/chats); nextCursor is null on the last page. */
@Keep
data class GetAllChatsListResponse(
    val chats: List<Chat> = emptyList(),
    val nextCursor: String?
)
