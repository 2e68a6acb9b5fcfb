package app.meals.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.fragment.app.Fragment
import app.coach.CoachViewModel
import chat.CoachUiState
import coachui.CoachMessage
import coachui.GeminiActionType
import coachui.RetryCreateChat
import coachui.RetrySendMessage
import coachui.UserMessage
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.CoachEntry
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One row of the coach chat list (CoachListContent, the rows' item content): the entry at the index in [list], drawn with
 * its retry, confirm and action buttons. The last user message's id goes to [lastUserMessageState];
 * the last row's height (dp, by [density]) to [lastContentHeightState].
 */
fun CoachListRowContent(
    list: List<CoachMessage>,
    messagesState: MutableState<CoachUiState>,
    viewModelRef: Ref.ObjectRef<CoachViewModel>,
    density: Float,
    lastUserMessageState: MutableState<Any>,
    heightOfLazyColumnState: MutableState<Any>,
    textFieldContentHeightState: MutableState<Any>,
    lastContentHeightState: MutableState<Any>,
    fragment: Fragment,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val viewModel = viewModelRef.element
    val coroutineScope = rememberCoroutineScope()
    val entry = list[index]
    if (entry is UserMessage && list.subList(index + 1, list.size).none { it is UserMessage }) {
        lastUserMessageState.value = entry.id
}
    val modifier = if (index == list.lastIndex) {
        Modifier.onSizeChanged { lastContentHeightState.value = it.height / density }
    } else Modifier
    Box(modifier) { CoachEntry(entry, viewModel, onRetry = {
        when (val retry = viewModel.uiState.value.retryAction) {
            is RetryCreateChat -> viewModel.sendChatMessage(retry.request)
            is RetrySendMessage -> viewModel.sendUserMessage(retry.request.message, false)
            else -> Unit
        }
    }, onConfirm = { confirmation ->
        coroutineScope.launch(Dispatchers.IO) { viewModel.confirmAction(confirmation) }
    }, onAction = { action ->
        val type = GeminiActionType.fromValue(action.type)
        if (type == GeminiActionType.OPEN_VIEW || type == GeminiActionType.NAVIGATE) {
            viewModel.openActionView(action)
        } else {
            coroutineScope.launch { viewModel.executeGeminiAction(action, true) }
        }
    }) }
}
