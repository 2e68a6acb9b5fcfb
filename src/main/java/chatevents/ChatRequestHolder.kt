package chatevents

import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import events.ChatInputHolder

/** A prepared coach request (a "for you" prompt, an insight), sent as it is. */
class ChatRequestHolder(val request: CreateChatAndReplyRequest) : ChatInputHolder
