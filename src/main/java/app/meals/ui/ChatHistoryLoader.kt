/*
 * Removes the wrapped chat from the chat list held in the view model's errorState flow, but only
 * while a load is flagged as in progress. After a 250 ms pause it writes the filtered copy back,
 * starts a ChatRemovalTask on the view model's scope, and, if fetchOnStart is set, resets uiState.
 * Last, it sets isLoadedState; isLoadingState is left as it is.
 */
package app.meals.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat.ChatWrapper
import app.chat.ChatInfo
import app.coach.ChatRemovalTask
import app.coach.CoachViewModel
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.Chat
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.GetAllChatsListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChatHistoryLoader(
    private val viewModel: CoachViewModel,
    private val chat: ChatWrapper,
    private val fetchOnStart: Boolean,
    private val isLoadingState: MutableState<Boolean>,
    private val isLoadedState: MutableState<Boolean>,
) {

  suspend fun CoroutineScope.loadChatHistory() {
    val currentChat: Chat
    val chatsState: MutableStateFlow<GetAllChatsListResponse?>

    // If isLoadingState is false, nothing runs and isLoadedState stays unchanged.
    if (!isLoadingState.value) {
      return
    }

    delay(250L)

    currentChat = chat.chat
    chatsState = viewModel.errorState

    val currentResponse = chatsState.value
    val existingChats = currentResponse?.chats?.toMutableList()
    // Every entry with a matching id is dropped, so duplicates go too. If the response or its list
    // is null, nothing is removed.
    existingChats?.removeIf { chatToRemove -> chatToRemove.id == currentChat.id }
    val updatedChats = existingChats ?: emptyList<Chat>()
    // A null response stays null, so the flow is not given an empty response in its place.
    val newResponse = chatsState.value?.copy(chats = updatedChats)
    chatsState.value = newResponse

    // The list is updated before the task starts. The task runs on viewModelScope, so it is not
    // cancelled along with the calling scope.
    viewModel.viewModelScope.launch(
        Dispatchers.IO,
        block = ChatRemovalTask(viewModel, currentChat, null),
    )

    if (fetchOnStart) {
      val stateFlow = viewModel.uiState
      var currentState: ChatInfo
      var updatedState: ChatInfo
      // The compare-and-set retry applies the reset to the latest value, so another writer's
      // update between the read and the write is not overwritten.
      do {
        currentState = stateFlow.value
        updatedState = currentState.copy(
            emptyList(), false, false, false, false, null, null, false, null, null,
        )
      } while (!stateFlow.compareAndSet(currentState, updatedState))
    }

    isLoadedState.value = true
  }
}
