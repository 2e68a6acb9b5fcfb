/*
 * Processes a list of pending coach actions. Recipe-discovery actions are collected locally with
 * short UI pauses. Every other action has its reply status set to approved on the server, and
 * successful ones are collected with the type the server returns. Server errors go to handleError.
 * Confirmations run after the loop, server actions first and recipe actions last.
 */
package app.coach

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse
import kotlinx.coroutines.delay
import model.ChatUiState
import model.CoachAction
import model.CoachMessage
import model.CoachState
import model.SyncStatus
import model.ActionType

internal suspend fun syncChatCoroutine(
    state: CoachState,
    viewModel: CoachViewModel,
    uiState: ChatUiState
) {
    val completeActions: MutableList<CoachAction> = mutableListOf()
    val completeRecipes: MutableList<CoachAction> = mutableListOf()

    // The same status is sent for every non-recipe action.
    val syncingDiscoverRecipes = SyncStatus.CONFIRMATION_APPROVED
    for (action in state.actions) {

        // Recipe discovery actions are only shown locally and confirmed after the loop
        if (ActionType.DISCOVER_RECIPES == ActionType.fromKey(action.key)) {
            completeRecipes.add(action)
            // Each recipe action pauses the loop for 1.4 seconds in total: 400 ms after pushing
            // the state and 1000 ms after clearing the pending action.
            viewModel.updateSyncState(
                state.copy()
            )
            delay(400)
            viewModel.updateSyncState(
                uiState.copy(pendingAction = null)
            )
            delay(1000)
            continue
        }


        // Requires a current chatId and a non-null reply on each action, or the !! operators
        // throw.
        when (val result = viewModel.settingsRepository.repository.updateReplyStatus(
            viewModel.uiState.value.chatId!!, action.reply!!.id, syncingDiscoverRecipes
        )) {

            is Response.Success -> {
                // A success without a body or type is not added to the confirmations below.
                val resultDto = (result.data as ReplyResponse?)?.run { type }
                if (resultDto != null) completeActions.add(
                    action.copy(type = resultDto)
                )
                viewModel.updateSyncState(
                    state.copy()
                )

            }

            is Response.Error -> {
                viewModel.handleError(result.failure)
                result.failure.printStackTrace()
            }
        }
        // Shown after both success and error, but never for recipe actions, which skip ahead with
        // continue.
        viewModel.eventState.value = CoachMessage(
            viewModel.context.getString(R.string.complete_action_toast)
        )
    }

    // Runs only after every action has been handled, so the confirmations see the server types
    // gathered above.
    for (action in completeActions) {
        handleConfirmation(viewModel, action)
    }
    for (action in completeRecipes) {
        handleConfirmation(viewModel, action)
    }

}
