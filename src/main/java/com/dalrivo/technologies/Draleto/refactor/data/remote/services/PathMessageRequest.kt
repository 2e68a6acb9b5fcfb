package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import androidx.annotation.Keep

/** Body of PATCH /api/v1/chats/{id}/messages/{messageId}/type: the message's new type. */
@Keep
data class PathMessageRequest(
    val type: String
)
