/*
 * Appends the next page of chats to errorState using its stored cursor, doing nothing once that
 * cursor is null.
 */
package app.coach

import app.compose.util.ComposeNodeUpdater
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

suspend fun CoachViewModel.loadMoreChats() {
        if (errorState.value?.cursor == null) return
        val response = messageRepository.chatsDataSource.getChats(errorState.value?.cursor)
        when (response) {
            is Response.Success -> {
                // An empty page sets isLoadingMore and leaves the list and cursor unchanged.
                if (response.data?.chats?.isEmpty() == true) {
                    isLoadingMore = true
                    return
                }
                isRetrying = false
                ComposeNodeUpdater.log("GET ALL CHATS ", response.data?.toString(), "DRALETO_COACH")
                // Existing chats must be non-null here or the !! throws; the new cursor replaces
                // the old one.
                errorState.value = errorState.value!!.copy(
                    chats = errorState.value?.chats!!.plus(response.data?.chats ?: emptyList()),
                    cursor = response.data?.cursor
                )
            }
            is Response.Error -> {
                handleError(response.failure)
                response.failure.printStackTrace()
            }
        }
    }
