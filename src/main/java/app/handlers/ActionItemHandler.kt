package app.handlers

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat.ChatInfo
import app.coach.CoachViewModel
import coachui.GeminiAction
import coachui.GeminiActionType
import kotlinx.coroutines.launch

/**
 * The OK of an action the coach proposes (MealItemRenderer, kind 26): an action that opens a screen
 * goes to the coach's route for it, any other runs confirmed; nothing runs while a reply is loading.
 */
class ActionItemHandler(val item: GeminiAction, private val planned: MutableState<ChatInfo>, private val kind: Int) : (CoachViewModel) -> Unit {

    override fun invoke(viewModel: CoachViewModel) {
        if (kind != 26 || planned.value.isLoading) return
        val type = GeminiActionType.fromValue(item.type)
        if (type == GeminiActionType.OPEN_VIEW || type == GeminiActionType.NAVIGATE) {
            viewModel.openActionView(item)
        } else {
            viewModel.viewModelScope.launch { viewModel.executeGeminiAction(item, true) }
        }
    }
}
