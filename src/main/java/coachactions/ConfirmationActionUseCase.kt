package coachactions

import coachui.ConfirmationMessage
import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ConfirmationWithRepliesResponse
import repository.CoachRepository

/**
 * Confirms what a coach message proposed: the coach API applies it on confirmation
 * (POST .../messages/{id}/confirm) and answers with the replies that follow; the chat of that
 * message is then marked for reloading (DraletoCoachSharedDataRepository.requireLoadChatAgain), so
 * the open coach screens show the result. The food, plan and diary confirmations are this with
 * their own names (foodlog, plans, diary).
 */
open class ConfirmationActionUseCase(
    private val repository: CoachRepository,
    private val sharedData: DraletoCoachSharedDataRepository
) {
    open suspend fun confirm(confirmation: ConfirmationMessage): Response<ConfirmationWithRepliesResponse> {
        val reply = confirmation.reply ?: return Response.Error(Failure.DataNotFound())
        val chatId = reply.chatId ?: sharedData.lastDraletoCoachIdMain ?: return Response.Error(Failure.DraletoCoachChatNotFound)
        val result = repository.confirmReply(reply.id, chatId)
        if (result is Response.Success) {
            sharedData.setRequireLoadChatAgain(chatId)
        }
        return result
    }
}
