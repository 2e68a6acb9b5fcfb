package app.chat

import com.dalrivo.technologies.Draleto.refactor.data.remote.services.Chat

/** A past coach chat as the chat list's row holds it; removing the row removes [chat]. */
class ChatWrapper(val chat: Chat)
