package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One page of the user's coach chats (GET /api/v1/chats); the cursor (the API's nextCursor) is null on
 * the last page. CoachViewModel.errorState holds the chats loaded so far with the next page's cursor.
 */
@Keep
data class GetAllChatsListResponse(
    val chats: List<Chat> = emptyList(),
    @SerializedName("nextCursor")
    val cursor: String? = null
)
