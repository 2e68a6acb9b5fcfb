/*
 * Selects a chat by id, clearing messagesCursor and isSending with a compare-and-set retry, then
 * loads its messages.
 */
package app.coach

suspend fun CoachViewModel.setSelectedChatId(chatId: Long) {
        while (true) {
            val current = uiState.value
            val new = current.copy(
                isChatSelected = true,
                chatId = chatId,
                messagesCursor = null,
                isSending = false
            )
            if (uiState.compareAndSet(current, new)) break
        }
        loadChatMessages(chatId)
    }
