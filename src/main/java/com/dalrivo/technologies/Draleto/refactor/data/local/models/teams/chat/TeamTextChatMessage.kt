/*
 * Text message variant that adds the body text to the shared base fields.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat

import java.util.Date

data class TeamTextChatMessage(
    override val uid:String,
    override val senderUID: String,
    override val sentDate: Date,
    val body:String
): TeamChatMessage(uid,senderUID, sentDate)
