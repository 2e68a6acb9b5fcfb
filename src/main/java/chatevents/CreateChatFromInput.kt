package chatevents

import androidx.compose.ui.text.input.TextFieldValue
import events.ChatInputHolder

/** The coach input's text, sent as the first message of a new chat. */
class CreateChatFromInput(val message: TextFieldValue) : ChatInputHolder
