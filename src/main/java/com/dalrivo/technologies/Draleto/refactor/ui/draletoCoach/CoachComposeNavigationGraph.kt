/*
 * Picks the Compose colour scheme for the coach, gives it a background, hosts its single chat
 * route and draws the open chat and its entries. CoachComposeNavigationGraph gets the view model
 * from the DraletoCoachFragment behind its params. It starts the chat once through a
 * LaunchedEffect and hosts ROUTE_CHAT in a NavHost filled with DestinationBackground's colour.
 * CoachChatScreen collects the view model's uiState and flattens grouped messages into one list of
 * entries. It keeps that list scrolled to its end and shows the expiry note under the rows.
 * CoachEntry maps each message type to a bubble, a button row or a card, and sends chip and option
 * taps back through sendUserMessage.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.coach.CoachViewModel
import coachui.ActionResultMessage
import coachui.ChatMessage
import coachui.ChipsMessage
import coachui.CoachMessage
import coachui.ConfirmationMessage
import coachui.ErrorMessage
import coachui.FeedbackMessage
import coachui.FoodSuggestionMessage
import coachui.ImageMessage
import coachui.LinkMessage
import coachui.NutrientsMessage
import coachui.OptionsMessage
import coachui.PlanMessage
import coachui.ProgressMessage
import coachui.RecipeSuggestionMessage
import coachui.RetryCreateChat
import coachui.RetrySendMessage
import coachui.SummaryMessage
import coachui.TypingIndicator
import coachui.UpdateRequiredMessage
import coachui.UserMessage
import coachui.WeightMessage
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The colour scheme of a Compose screen: light, dark, or [CALL], as the device's setting calls for. */
enum class THEME { LIGHT, DARK, CALL }

/**
 * Wraps content in MaterialTheme with the default dark or light scheme. CALL reads the system
 * setting on each composition, so switching the device to dark mode turns CALL dark while LIGHT
 * stays light.
 */
@Composable
fun AppTheme(mode: THEME, content: @Composable () -> Unit) {
    val dark = when (mode) {
        THEME.LIGHT -> false
        THEME.DARK -> true
        THEME.CALL -> isSystemInDarkTheme()
    }
    // No custom colours or typography are passed, so only the scheme differs between modes.
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme(), content = content)
}

/**
 * The background of the coach for where it is shown: inside the main screen's navigation graph
 * (a tab, [destination] set) it takes the screen's background; on a screen of its own, the surface.
 */
data class DestinationBackground(val destination: NavDestination?) {
    /**
     * Composable because MaterialTheme.colorScheme can only be read inside composition.
     */
    @Composable
    fun color(): Color =
        if (destination != null) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.surface
}

/** The coach's screens: the chat ([ROUTE_CHAT]), on [destination]'s background. */
@Composable
fun CoachComposeNavigationGraph(params: ComposeParams, destination: DestinationBackground) {
    // Any fragment other than a DraletoCoachFragment draws nothing: the early return leaves the
    // screen empty instead of failing.
    val fragment = params.fragment as? DraletoCoachFragment ?: return
    val viewModel = fragment.coachViewModel
    // The screen's start (ChatInitCoroutine): the coach is recorded as the last screen, and a chat
    // opened without a request to send starts as loaded.
    val preferencesState = androidx.compose.runtime.remember {
        // Remembered without keys, so the value is fixed at first composition; the fragment's
        // context is used only when params carries no preferences.
        androidx.compose.runtime.mutableStateOf(params.sharedPreferencesDraleto ?: app.data.preferences.AppPreferences(fragment.requireContext()))
    }
    // A snapshot of messages at first composition; this composable never writes it again, so later
    // changes to viewModel.messages do not reach it here.
    val coachUiState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(viewModel.messages.value) }
    // Keyed on Unit, so the chat start runs once while this stays in composition, not on every
    // recomposition; leaving composition and coming back runs it again.
    LaunchedEffect(Unit) {
        val viewModelRef = kotlin.jvm.internal.Ref.ObjectRef<CoachViewModel>().apply { element = viewModel }
        app.meals.ui.ChatInitCoroutine(viewModelRef, fragment.P0.value, preferencesState, coachUiState).invoke(this)
    }
    val navController = rememberNavController()
    // The background sits on the host, so any route added inside shares it.
    NavHost(
        navController = navController,
        startDestination = ROUTE_CHAT,
        modifier = Modifier.fillMaxSize().background(destination.color())
    ) {
        composable(ROUTE_CHAT) { app.meals.ui.CoachLambdaContent(Modifier, true, viewModel, 0f, null, 0, 0).invoke() }
    }
}

/**
 * The NavHost's start destination; it must match the route string passed to composable().
 */
const val ROUTE_CHAT = "chat"

/** The open chat: its entries, the error bubble's retry, and the input bar. */
@Composable
fun CoachChatScreen(viewModel: CoachViewModel) {
    // Each new uiState recomposes the screen and rebuilds entries.
    val state by viewModel.uiState.collectAsState()
    val composer by viewModel.composerState.collectAsState()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // A ChatMessage contributes its items and any other message contributes itself, so [User,
    // Chat(a, b)] becomes [User, a, b] and each entry gets its own list index.
    val entries = state.messages.flatMap { if (it is ChatMessage) it.items else listOf(it) }
    // Keyed on the entry count, so adding or removing an entry scrolls to the last row, while
    // edits that keep the count do not scroll. An empty list is skipped because lastIndex would be
    // -1.
    LaunchedEffect(entries.size) {
        if (entries.isNotEmpty()) listState.animateScrollToItem(entries.lastIndex)
    }
    // The list's scroll steps: the view model's send/reply/load events bring the last row into view
    // (IndicesLoadCoroutine); the user's scrolling up is recorded (CollectStateCoroutine); a chat's
    // finished load goes to its last row unless the user scrolled up (LoadingFlowCoroutine).
    val viewModelRef = androidx.compose.runtime.remember { kotlin.jvm.internal.Ref.ObjectRef<CoachViewModel>().apply { element = viewModel } }
    val scrolledUp = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(false) }
    val lastEvent = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
    // rememberUpdatedState lets the running LoadingFlowCoroutine read the latest entries without
    // restarting each time the list changes.
    val entriesState = androidx.compose.runtime.rememberUpdatedState(entries)
    LaunchedEffect(Unit) { app.meals.ui.IndicesLoadCoroutine(listState, viewModelRef, scope, lastEvent) }
    // The coroutines above are keyed on Unit, so they start once and live as long as the screen;
    // this one and the one below share scrolledUp.
    LaunchedEffect(Unit) { app.meals.ui.CollectStateCoroutine(listState, viewModelRef, scrolledUp) }
    // Keyed on isLoadingChat, so each start or end of loading cancels the previous run and starts
    // a new one.
    LaunchedEffect(state.isLoadingChat) { app.meals.ui.LoadingFlowCoroutine(state.isLoadingChat, scope, entriesState, listState, scrolledUp) }
    // The rows (CoachListContent): the open chat's entries, one row each, with the sizes they record.
    val coachListState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(chat.CoachUiState()) }
    // Rewritten on every recomposition, so the list always receives the current flattened entries;
    // isLoaded is always true here.
    coachListState.value = chat.CoachUiState(items = entries, isLoaded = true)
    val density = androidx.compose.ui.platform.LocalDensity.current.density
    val view = androidx.compose.ui.platform.LocalView.current
    // Recomputed only when the view changes; findFragment throws if the view has no fragment.
    val fragment = androidx.compose.runtime.remember(view) { androidx.fragment.app.FragmentManager.findFragment<androidx.fragment.app.Fragment>(view) }
    // These remembered slots go to CoachListContent, starting as an empty string and zero heights.
    val lastUserMessage = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>("") }
    val listHeight = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(0f) }
    val inputHeight = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(0f) }
    val lastRowHeight = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any>(0f) }
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives the list whatever height the expiry note and the panel leave, keeping
        // the panel at the bottom.
        LazyColumn(
            state = listState,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            app.meals.ui.CoachListContent(coachListState, viewModelRef, density, lastUserMessage, listHeight, inputHeight, lastRowHeight, fragment).invoke(this)
        }
        // Copied to a local so the null check smart-casts. The note shows only when the chat is
        // expired and a time is known; that time is read as epoch millis and formatted in the
        // device's locale and time zone.
        val expiredUntil = state.expiredUntil
        if (state.isExpired && expiredUntil != null) {
            Text(
                "The coach is available again on " + DateFormat.getDateTimeInstance().format(Date(expiredUntil)),
                modifier = Modifier.padding(12.dp),
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Keyed on viewModel, so the callbacks are rebuilt only when a different view model is
        // passed.
        val coachCallbacks = androidx.compose.runtime.remember(viewModel) { callbacks.CoachCallbacks(viewModel) }
        app.meals.ui.CoachPanelContent(Modifier, true, 8f, coachCallbacks, 0).invoke()
    }
}

@Composable
private fun Bubble(text: String, fromUser: Boolean) {
    // User bubbles align to the end on primaryContainer, and all others to the start on
    // surfaceVariant.
    Box(Modifier.fillMaxWidth().padding(horizontal = 12.dp), contentAlignment = if (fromUser) Alignment.CenterEnd else Alignment.CenterStart) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = if (fromUser) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
        ) {
            Text(text, modifier = Modifier.padding(10.dp))
        }
    }
}

/**
 * One chat entry that app.meals.ui.MealItemRenderer does not draw; confirmations get their button,
 * the error bubble its retry.
 */
@Composable
fun CoachEntry(
    entry: CoachMessage,
    viewModel: CoachViewModel,
    onRetry: () -> Unit,
    onConfirm: (ConfirmationMessage) -> Unit
) {
    // Most assistant types show only their text. A LinkMessage falls back to its text when url is
    // null, and an ImageMessage without a url shows an empty bubble. A ChatMessage group draws
    // nothing here.
    when (entry) {
        is UserMessage -> Bubble(entry.text, fromUser = true)
        is FoodSuggestionMessage -> Bubble(entry.text, false)
        is RecipeSuggestionMessage -> Bubble(entry.text, false)
        is ProgressMessage -> Bubble(entry.text, false)
        is WeightMessage -> Bubble(entry.text, false)
        is NutrientsMessage -> Bubble(entry.text, false)
        is PlanMessage -> Bubble(entry.text, false)
        is SummaryMessage -> Bubble(entry.text, false)
        is ActionResultMessage -> Bubble(entry.text, false)
        is LinkMessage -> Bubble(entry.url ?: entry.text, false)
        is ImageMessage -> Bubble(entry.url.orEmpty(), false)
        is OptionsMessage -> options.OptionViews.optionsCard(entry, viewModel.uiState.value, { viewModel.sendUserMessage(it, false) }, null)
        is ChipsMessage -> Row(Modifier.padding(horizontal = 12.dp)) {
            // Each chip is sent back as the user's own message text.
            entry.chips.forEach { chip ->
                TextButton(onClick = { viewModel.sendUserMessage(chip, false) }) { Text(chip) }
            }
        }
        is FeedbackMessage -> Row(Modifier.padding(horizontal = 12.dp)) {
            // The first button logs positive feedback (true), the second negative (false).
            TextButton(onClick = { viewModel.logFeedback(true) }) { Text("\uD83D\uDC4D") }
            TextButton(onClick = { viewModel.logFeedback(false) }) { Text("\uD83D\uDC4E") }
        }
        is ConfirmationMessage -> Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The label is empty when there is no reply; the confirm tap hands the whole message
            // to onConfirm.
            Text(entry.reply?.content.orEmpty(), modifier = Modifier.weight(1f))
            Button(onClick = { onConfirm(entry) }) { Text("Confirm") }
        }
        is UpdateRequiredMessage -> Bubble(entry.reply?.content ?: "Update the app to continue with the coach.", false)
        is ErrorMessage -> Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The retry tap only calls the caller's onRetry; this row does not resend anything
            // itself.
            Text("The message could not be sent.", modifier = Modifier.weight(1f))
            TextButton(onClick = onRetry) { Text("Retry") }
        }
        is TypingIndicator, is chatitems.ChatMessage.Loading -> Bubble("\u2026", false)
        is ChatMessage -> Unit
    }
}
