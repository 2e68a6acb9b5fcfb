/*
 * Fetches one page of chat history for the current chat and cursor, puts it before the shown
 * messages and saves the next cursor.
 */
package app.coach

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse
import recipes.adapter.RecipeComparator

suspend fun CoachViewModel.fetchChatMessages() {
        // Compare-and-set loops reread uiState on conflict, so concurrent updates are not lost.
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(current, current.copy(isLoadingMessages = true))) break
        }
        try {
            // The !! throws when chatId is null; finally still clears the loading flag.
            when (val response = chatMessagesRepository.remoteDataSource.getChatMessages(uiState.value.chatId!!, uiState.value.cursor)) {
                is Response.Success -> {
                    val aiMessages = ReplyResponse.mapReplyResponseToUIMessage(
                        response.data?.messages?.sortedWith(RecipeComparator(25)) ?: emptyList(),
                        isFromHistory = true,
                        false
                    ).toMutableList()
                    while (true) {
                        val current = uiState.value
                        // Fetched page comes first: page [a,b] with shown [c] gives [a,b,c].
                        val newMessages = ArrayList(aiMessages).also { it.addAll(current.messages) }
                        // A null cursor in the response is stored as null.
                        if (uiState.compareAndSet(current, current.copy(messages = newMessages, cursor = response.data?.cursor))) break
                    }
                }
                is Response.Error -> response.failure.printStackTrace()
            }
        } finally {
            while (true) {
                val current = uiState.value
                if (uiState.compareAndSet(current, current.copy(isLoadingMessages = false))) break
            }
        }
    }
