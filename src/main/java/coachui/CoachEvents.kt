package coachui

import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateMessageRequest
import retry.RetryAction

/** One-shot events of CoachViewModel.eventFlow: the screen scrolls and animates on them. */
data object MessageSendingStarted

data object MessageReplyReceived

data object ChatMessagesLoaded

/** A toast the coach screen shows once. */
data class ToastMessage(val message: String)

/** Retry of a chat that could not be created: resends the same request. */
data class RetryCreateChat(val request: CreateChatAndReplyRequest) : RetryAction

/** Retry of a message that could not be sent to an open chat. */
data class RetrySendMessage(val request: CreateMessageRequest) : RetryAction
