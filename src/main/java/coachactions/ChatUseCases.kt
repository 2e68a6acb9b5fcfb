package coachactions

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyResponse
import repository.CoachRepository

/** Starts a coach chat with its first message ([repository].createChatAndReply). */
class CreateChatAndReplyUseCase(val repository: CoachRepository) {
    /** [repository].createChatAndReply, as the coach's sending steps call the use case. */
    suspend fun createChatAndReply(request: CreateChatAndReplyRequest): Response<CreateChatAndReplyResponse> =
        repository.createChatAndReply(request)
}

/** Sends the user's message to an open chat ([repository].sendMessage). */
class SendMessageUseCase(val repository: CoachRepository)

/** Confirms a coach message and reads the replies that follow ([repository].confirmReply). */
class ChatRepliesUseCase(val repository: CoachRepository) {
    /** The repository the chat list pages through ([CoachRepository.getChats]). */
    val chatsDataSource: CoachRepository
        get() = repository
}
