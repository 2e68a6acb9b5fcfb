package com.dalrivo.technologies.Draleto.refactor.ui.teams.teamChat

import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamChatMessage
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamImageChatMessage
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamTextChatMessage

/**
 * The chat screen's view of a message's media: "IMAGE" for a photo, "TEXT" for a text and
 * "BANNER" for the team's banners (the stored messages have no video kind).
 */
val TeamChatMessage.type: String
    get() = when (this) {
        is TeamImageChatMessage -> "IMAGE"
        is TeamTextChatMessage -> "TEXT"
        else -> "BANNER"
    }

/** The address of a photo message's picture; null for the other kinds. */
val TeamChatMessage.mediaUrl: String?
    get() = (this as? TeamImageChatMessage)?.url

/** The message's key (its sender and sending time). */
val TeamChatMessage.id: String
    get() = uid
