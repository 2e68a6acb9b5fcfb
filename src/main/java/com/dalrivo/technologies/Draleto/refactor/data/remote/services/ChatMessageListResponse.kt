package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import androidx.annotation.Keep

/** One page of a chat's messages (GET /api/v1/chats/{id}/messages); nextCursor is null on the last page. */
@Keep
data class ChatMessageListResponse(
    val messages: List<ReplyResponse> = emptyList(),
    val nextCursor: String?
) {
    /** The cursor of the next older page, null on the last page. */
    val cursor: String?
        get() = nextCursor
}
