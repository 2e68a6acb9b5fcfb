// A handler of queued messages in the shape the minifier left it (handlers.MessageHandler): each
// message taken from the queue is handed to handle.
package handlers

import messages.Message

fun interface MessageHandler {
    fun handle(message: Message)
}
