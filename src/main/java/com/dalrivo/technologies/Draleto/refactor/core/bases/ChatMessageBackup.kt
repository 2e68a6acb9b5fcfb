/*
 * Holds a chat's messages, an optional id and a required source label.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

import chat.ChatMessage

data class ChatMessageBackup(
    val message: List<ChatMessage> = emptyList(),
    val chatId: Long? = null,
    val source: String
)
