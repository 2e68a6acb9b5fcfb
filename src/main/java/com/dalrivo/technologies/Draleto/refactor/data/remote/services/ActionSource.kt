package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * What started a coach conversation, sent with CreateChatAndReplyRequest: a message typed in the
 * chat, a "for you" prompt, or an insight. The wire names are the chat sources the coach stores
 * ("forYou", "insights").
 */
@Keep
enum class ActionSource {
    @SerializedName("chat")
    CHAT,

    @SerializedName("forYou")
    FOR_YOU,

    @SerializedName("insights")
    INSIGHT,
}
