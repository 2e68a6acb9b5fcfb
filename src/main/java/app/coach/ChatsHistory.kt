package app.coach

import com.dalrivo.technologies.Draleto.refactor.data.remote.services.Chat

/**
 * The user's past coach chats loaded so far, newest page last, and the cursor of the next page
 * (null when there is none): what the chat list pages through (loadMoreChats) and picks from
 * (selectChat).
 */
data class ChatsHistory(
    val chats: List<Chat> = emptyList(),
    val cursor: String? = null,
)
