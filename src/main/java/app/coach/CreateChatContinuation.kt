/*
 * Runs as a suspend step that takes the text from a chat input and passes it to the coach view
 * model's sendMessage.
 */
package app.coach

import chatevents.CreateChatFromInput
import events.ChatInputHolder
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class CreateChatContinuation(
    private val viewModel: CoachViewModel,
    private val input: ChatInputHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless the holder is a CreateChatFromInput.
        val message = (input as CreateChatFromInput).message.text
        val messageId = UUID.randomUUID().toString()
        val responseId = UUID.randomUUID().toString()
        viewModel.sendMessage(message)
    }
}
