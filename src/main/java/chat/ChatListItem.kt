package chat

import com.dalrivo.technologies.Draleto.refactor.data.remote.services.Chat
import java.util.Date

/**
 * A row of the coach's chat history (CoachItemContent draws each): the line between groups, a day's
 * label, or one past chat.
 */
sealed class ChatListItem

/** The line between two groups of the history. */
object ChatDividerItem : ChatListItem()

/** The label of the day the chats below it were made on ([date] at any hour of that day). */
data class ChatDateItem(val date: Date) : ChatListItem()

/** A past chat ([message]); swiping it away removes the chat, a tap opens it. */
data class ChatMessageItem(val message: Chat) : ChatListItem()
