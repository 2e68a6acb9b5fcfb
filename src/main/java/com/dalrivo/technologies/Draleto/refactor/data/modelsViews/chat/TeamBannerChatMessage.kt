package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.chat

import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamChatMessage
import java.util.Date

/**
 * A line the team chat shows about a member instead of a message: type 10 a member became admin,
 * 11 a member was removed, 12 a member left (BannerViewHolder words them); every other type is a
 * banner without text. The chat adapter uses the type as the item's view type.
 */
data class TeamBannerChatMessage(
    override val uid: String,
    override val senderUID: String,
    override val sentDate: Date,
    val type: Int
) : TeamChatMessage(uid, senderUID, sentDate)
