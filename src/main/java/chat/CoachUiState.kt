package chat

/**
 * The coach chat list's load state (CoachViewModel.messages): its [items] (the open chat's
 * entries), whether the chat was loaded or started empty ([isLoaded]) and the id of the coach model
 * answering it ([modelUuid], null for the default model).
 */
data class CoachUiState(
    val items: List<ChatMessage> = emptyList(),
    val isLoaded: Boolean = false,
    val modelUuid: String? = null,
)
