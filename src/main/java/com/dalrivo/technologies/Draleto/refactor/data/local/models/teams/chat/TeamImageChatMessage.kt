/*
 * Image message variant that adds the picture url and an orientation flag to the shared base
 * fields.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat

import java.util.Date

data class TeamImageChatMessage(
    override val uid:String,
    override val senderUID: String,
    override val sentDate: Date,
    val url: String,
    val isVertical: Boolean
):TeamChatMessage(uid,senderUID,sentDate)
