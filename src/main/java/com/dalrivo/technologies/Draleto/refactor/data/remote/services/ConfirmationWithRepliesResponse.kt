package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import androidx.annotation.Keep

/**
 * Answer of confirming a coach message (POST .../messages/{message_id}/confirm): the confirmed
 * message and the coach's replies that follow it.
 */
@Keep
data class ConfirmationWithRepliesResponse(
    val message: ReplyResponse?,
    val replies: List<ReplyResponse> = emptyList()
)
