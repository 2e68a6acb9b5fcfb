package app.meals.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.ActionItem
import app.chat.CardItem
import app.chat.InfoItem
import app.chat.LoadingSpacerItem
import app.chat.SectionItem
import app.chat.TextItem
import androidx.fragment.app.Fragment
import app.coach.CoachViewModel
import chat.CoachUiState
import coachui.CoachMessage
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
): @Composable LazyItemScope.(Int) -> Unit = lambda@{ index ->
    val viewModel = viewModelRef.element
    val coroutineScope = rememberCoroutineScope()
    val entry = list[index]
    if (entry is UserMessage && list.subList(index + 1, list.size).none { it is UserMessage }) {
        lastUserMessageState.value = entry.id
}
    val modifier = if (index == list.lastIndex) {
        Modifier.onSizeChanged { lastContentHeightState.value = it.height / density }
    } else Modifier
    // The entries the first-commit renderer draws (texts, actions, insights, meal cards, sections
    // and the footer's space) go through it; the others through CoachEntry.
    if (entry is TextItem || entry is ActionItem || entry is InfoItem || entry is CardItem || entry is LoadingSpacerItem || entry is SectionItem) {
        val chatInfo = viewModel.uiState.collectAsState().value
        val planned = remember(chatInfo, list) { mutableStateOf(chatInfo.copy(messages = list)) }
        val extra = remember { mutableStateOf(0.dp) }
        Column(modifier) {
            MealItemRenderer(list, planned, viewModelRef, 0.dp, DpState(lastContentHeightState), DpState(heightOfLazyColumnState),
                extra, DpState(textFieldContentHeightState), fragment, index)
        }
        return@lambda
    }
    Box(modifier) { CoachEntry(entry, viewModel, onRetry = {
        when (val retry = viewModel.uiState.value.retryAction) {
            is RetryCreateChat -> viewModel.sendChatMessage(retry.request)
            is RetrySendMessage -> viewModel.sendUserMessage(retry.request.message, false)
            else -> Unit
        }
    }, onConfirm = { confirmation ->
        coroutineScope.launch(Dispatchers.IO) { viewModel.confirmAction(confirmation) }
    }) }
}

/** A height the rows keep as a Float of dp ([backing]) read and written as Dp. */
private class DpState(private val backing: MutableState<Any>) : MutableState<Dp> {
    override var value: Dp
        get() = ((backing.value as? Number)?.toFloat() ?: 0f).dp
        set(value) { backing.value = value.value }
    override fun component1(): Dp = value
    override fun component2(): (Dp) -> Unit = { value = it }
}
