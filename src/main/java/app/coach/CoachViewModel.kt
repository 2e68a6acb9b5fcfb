/*
 * Keeps the coach chat screen's state and runs its requests to the server. A send starts in
 * sendUserMessage, createChat or sendChatMessage and runs in a coroutine on the IO dispatcher,
 * which either creates a chat or posts to the open one. The replies are sorted by id and mapped to
 * UI messages. processGeminiActions then runs their action cards and hides all but one, and
 * addMessages places the result before the CoachClearEvent footer. _uiState holds the messages,
 * chat id, cursor and flags; _geminiActions holds action cards that wait for confirmation, which
 * executeGeminiAction adds and confirmed cards remove. Each method that launches a send cancels
 * replyJob and messageJob first, and a failed send becomes a single retry bubble through
 * showRetry.
 */
package app.coach

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import chathistory.ChatHistoryRepository
import chatservice.ChatService
import chatstatus.CoachChatStatus
import coachactions.ChatRepliesUseCase
import coachactions.ConfirmationActionUseCase
import coachactions.CopyDayActionUseCase
import coachactions.CopyMealActionUseCase
import coachactions.CreateChatAndReplyUseCase
import coachactions.EditBodyMeasuresReminderActionUseCase
import coachactions.EditMealRemindersActionUseCase
import coachactions.EditWaterReminderActionUseCase
import coachactions.EditWeightReminderActionUseCase
import coachactions.EnableBodyMeasuresReminderActionUseCase
import coachactions.EnableMealRemindersActionUseCase
import coachactions.EnableWaterReminderActionUseCase
import coachactions.EnableWeightReminderActionUseCase
import coachactions.PasteDayActionUseCase
import coachactions.PasteMealActionUseCase
import coachactions.SendMessageUseCase
import app.sync.DraletoEventLogger
import coachui.ActionResultMessage
import coachui.AssistantMessage
import coachui.ChatInfo
import coachui.ChatMessage
import coachui.ChatMessagesLoaded
import coachui.ChipsMessage
import coachui.CoachClearEvent
import coachui.CoachMessage
import coachui.ConfirmationMessage
import coachui.ConfirmationType
import coachui.ErrorMessage
import coachui.FeedbackMessage
import coachui.FoodSuggestionMessage
import coachui.GeminiAction
import coachui.GeminiActionType
import coachui.ImageMessage
import coachui.InsightMessage
import coachui.LinkMessage
import coachui.MealSuggestionMessage
import coachui.MessageReplyReceived
import coachui.MessageSendingStarted
import coachui.NutrientsMessage
import coachui.OptionsMessage
import coachui.PlanMessage
import coachui.ProgressMessage
import coachui.RecipeSuggestionMessage
import coachui.RetryCreateChat
import coachui.RetrySendMessage
import coachui.SummaryMessage
import coachui.ToastMessage
import coachui.TypingIndicator
import coachui.UpdateRequiredMessage
import coachui.UserMessage
import coachui.WeightMessage
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ActionSource
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ConfirmationWithRepliesResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateMessageRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse
import composer.ComposerState
import config.RemoteConfigRepository
import diary.DiaryConfirmationHandler
import foodlog.FoodEditConfirmationHandler
import foodlog.FoodLogConfirmationHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.fragment.app.DialogFragment
import chat.ChatSource
import coachdata.ChatAction
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import measures.BodyMeasuresReminderManager
import network.NetworkMonitor as NetworkManager
import plans.PlanConfirmationHandler
import app.data.preferences.AppPreferences as SharedPreferencesFitia
import reminders.MealReminderScheduler
import reminders.WeightReminderManager
import resources.AppResources
import retry.RetryAction
import notifications.NotificationScheduler
import settings.CoachSettings
import tracking.CoachTracker
import water.WaterReminderManager

/**
 * All collaborators come in through the constructor. Several are exposed as internal or through
 * alias properties further down, so the sending and chat-selection steps kept elsewhere can reach
 * them. Some use-case types appear twice (chatRepository and retryChatUseCase, messageRepository
 * and confirmReplyUseCase, chatApi and resendMessageUseCase), and each method here calls the one
 * it names.
 */
class CoachViewModel(
    internal val chatRepository: CreateChatAndReplyUseCase,
    internal val messageRepository: ChatRepliesUseCase,
    private val chatApi: SendMessageUseCase,
    networkManager: NetworkManager,
    internal val chatMessagesRepository: ChatHistoryRepository,
    private val remoteConfig: RemoteConfigRepository,
    private val chatService: ChatService,
    private val notificationScheduler: NotificationScheduler,
    private val sharedPreferencesDraleto: SharedPreferencesFitia,
    private val enableMealRemindersUseCase: EnableMealRemindersActionUseCase,
    private val enableWaterReminderUseCase: EnableWaterReminderActionUseCase,
    private val enableWeightReminderUseCase: EnableWeightReminderActionUseCase,
    private val enableBodyMeasuresReminderUseCase: EnableBodyMeasuresReminderActionUseCase,
    private val weightReminderManager: WeightReminderManager,
    private val bodyMeasuresReminderManager: BodyMeasuresReminderManager,
    private val waterReminderManager: WaterReminderManager,
    private val mealReminderScheduler: MealReminderScheduler,
    private val editMealRemindersUseCase: EditMealRemindersActionUseCase,
    private val editWaterReminderUseCase: EditWaterReminderActionUseCase,
    private val editWeightReminderUseCase: EditWeightReminderActionUseCase,
    private val editBodyMeasuresReminderUseCase: EditBodyMeasuresReminderActionUseCase,
    private val copyDayUseCase: CopyDayActionUseCase,
    private val copyMealUseCase: CopyMealActionUseCase,
    private val pasteDayUseCase: PasteDayActionUseCase,
    private val pasteMealUseCase: PasteMealActionUseCase,
    private val foodLogConfirmation: FoodLogConfirmationHandler,
    private val foodEditConfirmation: FoodEditConfirmationHandler,
    private val resendMessageUseCase: SendMessageUseCase,
    private val confirmationActionUseCase: ConfirmationActionUseCase,
    private val planConfirmation: PlanConfirmationHandler,
    private val diaryConfirmation: DiaryConfirmationHandler,
    private val coachTracker: CoachTracker,
    val analytics: DraletoEventLogger,
    private val draletoCoachSharedDataRepository: DraletoCoachSharedDataRepository,
    private val retryChatUseCase: CreateChatAndReplyUseCase,
    private val confirmReplyUseCase: ChatRepliesUseCase,
    internal val context: Context
) : BaseViewModel() {

    /** The coach replies' repository as the chat's sync (syncChatCoroutine) reaches it. */
    internal val settingsRepository: ChatRepliesUseCase
        get() = confirmReplyUseCase

    /** The chat's sync (syncChatCoroutine) reports its actions and the action it waits on; nothing reads them. */
    @Suppress("UNUSED_PARAMETER")
    fun updateSyncState(state: model.CoachState) {}

    // Same as the overload above, for the other state type; the argument is dropped.
    @Suppress("UNUSED_PARAMETER")
    fun updateSyncState(state: model.ChatUiState) {}

    // Analytics source of the current chat
    var source: String? = null
    // Set only by createChatAndReply, before its request, and never reset in this class. Both
    // sending paths back up the chat's messages only while it is true.
    private var hasCreatedChat = false
    // Limits the coachUpdateRequired analytics event in processGeminiActions to one log while the
    // flag stays true; the sending steps reset it through updateRequiredLogged.
    private var isUpdateRequiredLogged = false
    var isStreaming = false

    // Jobs for cancellation
    internal var replyJob: Job? = null
    // The job of sendUserMessage. Every method here that launches a send cancels it together with
    // replyJob, and so does startNewChat.
    private var messageJob: Job? = null

    // Read and written only through pendingRequest.
    private var currentRequest: CreateChatAndReplyRequest? = null
    internal var isRetrying = false
    internal var isLoadingMore = false

    /** Whether the coach's drawer follows drags; off while its offset is being animated by code. */
    val isEnabledState = mutableStateOf(true)

    /** The coach drawer's open or closed state (null until the drawer first settles). */
    val drawerState = mutableStateOf<app.meals.ui.DrawerValue?>(null)

    // Starts CLOSED. startNewChat sets it back to CLOSED, and setChatStatus is the only other
    // writer.
    private val _chatStatus = mutableStateOf(CoachChatStatus.CLOSED)
    val chatStatus: State<CoachChatStatus> = _chatStatus

    // Seeded with the expiry stored in preferences, so an expiry saved earlier carries into a
    // fresh state; startNewChat rebuilds the state the same way.
    internal val _uiState = MutableStateFlow(ChatInfo(expiredUntil = sharedPreferencesDraleto.getCoachExpiredUntil()))
    /** The screen state; the chat-selection steps (SelectChatCoroutine.kt) update it in place. */
    val uiState: MutableStateFlow<ChatInfo> get() = _uiState

    private val _errorState = MutableStateFlow<Any?>(null)

    /** The past chats loaded so far and the next page's cursor (null until the list is loaded). */
    internal val errorState = MutableStateFlow<com.dalrivo.technologies.Draleto.refactor.data.remote.services.GetAllChatsListResponse?>(null)

    // Toast messages
    private val _eventState = MutableStateFlow<ToastMessage?>(null)

    private val _loadingState = MutableStateFlow<Any?>(null)

    /** The toast to show; submitFeedback (SubmitFeedbackCoroutine.kt) sets it. */
    val eventState: MutableStateFlow<ToastMessage?> get() = _eventState

    /** The loading state; null when nothing is loading. */
    val loadingState: MutableStateFlow<Any?> get() = _loadingState

    // With no replay and one extra slot, tryEmit never suspends. With no collector the event is
    // dropped; when a collector is slow and the slot is already taken, tryEmit returns false and
    // the event is lost.
    private val _eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    // Carries MessageSendingStarted, MessageReplyReceived and ChatMessagesLoaded around each
    // request and load.
    val eventFlow: SharedFlow<Any> = _eventFlow.asSharedFlow()

    // Rebuilt by listenToLetterStateFlow from the typed text and the chat state.
    private val _composerState = MutableStateFlow(ComposerState())
    val composerState: StateFlow<ComposerState> = _composerState.asStateFlow()

    private val _hasSelectedImage = MutableStateFlow<Any?>(null)
    private val _pendingConfirmation = MutableStateFlow<Any?>(null)

    // Gemini actions waiting for the user's confirmation
    private val _geminiActions = MutableStateFlow<List<GeminiAction>?>(null)

    // Raised while a plan confirmation runs and while the sending steps send a prepared request;
    // updateMessages and addUpdateCard lower it.
    private val _isSending = MutableStateFlow(false)

    private val _isInputEnabledState = MutableStateFlow(true)

    /** Enables or disables the chat's input (the rating of a reply disables it: ClickActionRunner kind 15). */
    fun updateState(enabled: Boolean) {
        _isInputEnabledState.value = enabled
    }

    private val _showQuickFoodEntry = MutableStateFlow<Boolean?>(null)

    /** Whether the quick food entry sheet is shown (null counts as hidden). */
    val showQuickFoodEntry: StateFlow<Boolean?> = _showQuickFoodEntry

    /** Shows or hides the quick food entry sheet. */
    fun setShowQuickFoodEntry(show: Boolean?) {
        _showQuickFoodEntry.value = show
    }

    // sendUserMessage clears it before launching, so the box empties even if the send later fails;
    // listenToLetterStateFlow combines it into composerState.
    private val _inputTextState = MutableStateFlow("")
    val inputTextState: StateFlow<String> = _inputTextState

    private val _expandedCardIds = MutableStateFlow(emptySet<String>())

    // Starts a chat with the user's first message. A failure other than cancellation logs the
    // error, shows the retry bubble and clears the loading and pending flags. It also records an
    // expiry when the failure carries one. On success it stores the new chat id, maps the replies
    // into UI messages, runs their action cards and appends them. It then backs up the chat and
    // records the id as the tab's last chat.
    private suspend fun createChatAndReply(message: String) {
        // The nutritional score comes from the item open in the shared coach data and is null when
        // none is open.
        val request = CreateChatAndReplyRequest(
            actionSource = ActionSource.CHAT,
            message = message,
            nutritionalScore = draletoCoachSharedDataRepository.regularItemOpened?.nutritionalScore
        )
        // The started event goes out before the request and the received event only after a
        // success, so a failed or cancelled request leaves the started event without a matching
        // one.
        _eventFlow.tryEmit(MessageSendingStarted)
        // Set before the request is sent, so it stays true even if this request fails.
        hasCreatedChat = true
        val response = when (val result = chatRepository.repository.createChatAndReply(request)) {
            is Response.Success -> result
            is Response.Error -> {
                // A cancelled job, stopped by startNewChat or by a newer send, is not an error to
                // show: it returns with no retry bubble and no state change.
                if (result.failure !is CancellationException) {
                    result.failure.printStackTrace()
                    analytics.logCoachError(source, uiState.value.chatId, result.failure.message.toString())
                    // The retry bubble keeps the whole request, so a retry resends it unchanged.
                    showRetry(RetryCreateChat(request))
                    _uiState.update { it.copy(isLoading = false, isReplyPending = false) }
                    handleFailure(result.failure)
                }
                return
            }
        }
        _eventFlow.tryEmit(MessageReplyReceived)
        // isReplyPending goes true here and is cleared just below only when no replies came back.
        // chatId takes the server's new chat id, which is null if the response has no chat.
        _uiState.update {
            it.copy(isLoading = false, isReplyPending = true, chatId = response.data?.chat?.id, isStartingChat = false)
        }
        // Logged with the chat id just stored and the plan day selected in the shared coach data.
        analytics.logCoachMessage(
            source,
            message,
            uiState.value.chatId,
            draletoCoachSharedDataRepository.dailyrecordSelected.value
        )
        val replies = response.data?.replies
        if (replies.isNullOrEmpty()) {
            _uiState.update { it.copy(isReplyPending = false, chatId = response.data?.chat?.id) }
        } else {
            // Replies are sorted by ascending id, so the order in which the server lists them does
            // not change the order shown.
            val uiMessages = ReplyResponse.mapReplyResponseToUIMessage(
                replies.toMutableList().sortedWith(compareBy { it.id }),
                false
            ).toMutableList()
            // processGeminiActions runs each action card and hides all but one. addMessages then
            // drops the typing indicator and inserts before the footer; it keeps the current chat
            // id because null is passed.
            addMessages(processGeminiActions(uiMessages).toMutableList(), null)
        }
        if (hasCreatedChat) {
            // The backup reads the state when its IO coroutine runs, so it includes the messages
            // just added.
            backupChatMessages()
        }
        // launchSync reopens this id when the coach tab starts with no chat open.
        draletoCoachSharedDataRepository.lastDraletoCoachIdMain = response.data?.chat?.id
    }

    // Sends a message to the open chat. It requires chatId to be set, and sendUserMessage calls it
    // only then; a null id throws. A failure is handled like one in createChatAndReply, except
    // that the retry bubble holds a RetrySendMessage and isLoading is left as it was; showRetry
    // clears only isReplyPending.
    internal suspend fun sendMessage(message: String) {
        val chatId = uiState.value.chatId!!
        val request = CreateMessageRequest(chatId, message)
        _eventFlow.tryEmit(MessageSendingStarted)
        val response = when (val result = chatApi.repository.sendMessage(request)) {
            is Response.Success -> result
            is Response.Error -> {
                if (result.failure !is CancellationException) {
                    analytics.logCoachError(source, uiState.value.chatId, result.failure.message.toString())
                    result.failure.printStackTrace()
                    showRetry(RetrySendMessage(request))
                    handleFailure(result.failure)
                }
                return
            }
        }
        _eventFlow.tryEmit(MessageReplyReceived)
        analytics.logCoachMessage(
            source,
            message,
            uiState.value.chatId!!,
            draletoCoachSharedDataRepository.dailyrecordSelected.value
        )
        // A null body counts as no replies, which clears both the loading and pending flags.
        val replies: List<ReplyResponse> = response.data ?: emptyList()
        if (replies.isEmpty()) {
            _uiState.update { it.copy(isLoading = false, isReplyPending = false) }
        } else {
            val uiMessages = ReplyResponse.mapReplyResponseToUIMessage(
                replies.toMutableList().sortedWith(compareBy { it.id }),
                false
            ).toMutableList()
            // An action result keeps the loading state until it is handled
            if (uiMessages.none { it is ChatMessage && it.items.any { item -> item is ActionResultMessage } }) {
                // For example, replies that map to one ChatMessage whose items include an
                // ActionResultMessage leave isLoading true; any other set of replies clears it
                // here.
                _uiState.update { it.copy(isLoading = false) }
            }
            val processed = processGeminiActions(uiMessages).toMutableList()
            // Passing the current chat id keeps it unchanged in addMessages.
            addMessages(processed, uiState.value.chatId)
            val state = uiState.value
            val currentChatId = state.chatId!!
            // The shared data gets the whole message list for this chat and source at once. The
            // backup below writes the same again on IO, only when hasCreatedChat is set.
            draletoCoachSharedDataRepository.updatesChatMessages(state.messages, currentChatId, source ?: "")
        }
        if (hasCreatedChat) {
            backupChatMessages()
        }
    }

    // Routes a confirmation card by the ordinal of its ConfirmationType. Ordinals 0 to 7 go to
    // their handlers and return without touching the chat: 0 food log, 1 food edit, 2 the
    // confirmation use case, 3 plan, 4 to 7 diary. Only ordinal 8 calls confirmReply and adds its
    // replies, and ordinal 9 does nothing. For example, a type whose fromValue gives ordinal 5
    // reaches diaryConfirmation.
    suspend fun confirmAction(confirmation: ConfirmationMessage) {
        val response: Response<ConfirmationWithRepliesResponse> =
            when (ConfirmationType.fromValue(confirmation.type).ordinal) {
                0 -> {
                    foodLogConfirmation.confirm(confirmation)
                    return
                }
                1 -> {
                    foodEditConfirmation.confirm(confirmation)
                    return
                }
                2 -> {
                    confirmationActionUseCase.confirm(confirmation)
                    return
                }
                3 -> {
                    // Raised only for the duration of the plan handler's call.
                    _isSending.value = true
                    planConfirmation.confirm(confirmation)
                    _isSending.value = false
                    return
                }
                4, 5, 6, 7 -> {
                    diaryConfirmation.confirm(confirmation)
                    return
                }
                8 -> {
                    // Requires an open chat and a reply on the card; a null in either throws.
                    val chatId = uiState.value.chatId!!
                    val replyId = confirmation.reply!!.id
                    confirmReplyUseCase.repository.confirmReply(replyId, chatId)
                }
                9 -> return
                else -> throw NoWhenBranchMatchedException()
            }
        when (response) {
            is Response.Success -> {
                // These replies go through addMessages without processGeminiActions, so any action
                // cards among them are neither run nor filtered.
                val replies = response.data.replies
                val uiMessages = ReplyResponse.mapReplyResponseToUIMessage(
                    replies.toMutableList().sortedWith(compareBy { it.id }),
                    false
                ).toMutableList()
                addMessages(uiMessages, null)
                val chatId = uiState.value.chatId
                // Only the new messages are passed to the shared data here; sendMessage passes the
                // whole list.
                draletoCoachSharedDataRepository.updatesChatMessages(uiMessages.toList(), chatId, source ?: "")
            }
            is Response.Error -> response.failure.printStackTrace()
        }
    }

    /** Loads the messages of the chat [chatId] (loadChat), as the chat-selection steps call it. */
    internal suspend fun loadChatMessages(chatId: Long) = loadChat(chatId)

    // Replaces the shown messages with the first page of chat chatId (a null cursor) and stores
    // the cursor for the next page. The list is emptied first, so insertBeforeFooter appends the
    // footer. The removal and re-add after it leave exactly one CoachClearEvent, at the end. If
    // the server reports the chat as not found, the backup saved for the current source is
    // restored with isFromHistory set, and the cursor is cleared.
    private suspend fun loadChat(chatId: Long) {
        when (val response = chatMessagesRepository.remoteDataSource.getChatMessages(chatId, null)) {
            is Response.Success -> {
                val messages = _uiState.value.messages.toMutableList()
                messages.clear()
                messages.removeIf { it is CoachClearEvent }
                // Sorted by ascending id; a null body gives a chat with only the footer.
                val replies = response.data?.messages?.sortedWith(compareBy { it.id }) ?: emptyList()
                insertBeforeFooter(
                    messages,
                    ReplyResponse.mapReplyResponseToUIMessage(replies, true, false, false).toMutableList()
                )
                messages.removeIf { it is CoachClearEvent }
                messages.add(CoachClearEvent())
                _uiState.update {
                    it.copy(
                        messages = messages,
                        isLoadingChat = false,
                        isReplyPending = false,
                        chatId = chatId,
                        cursor = response.data?.cursor,
                        isStartingChat = false
                    )
                }
                _eventFlow.tryEmit(ChatMessagesLoaded)
            }
            is Response.Error -> {
                response.failure.printStackTrace()
                // Only a not-found chat falls back to the backup; any other failure leaves the
                // state, including isLoadingChat, unchanged. In the restore, every kind that has
                // an isFromHistory copy is marked. Typing, footer, error, update-required and
                // confirmation items pass through as they are.
                if (response.failure is Failure.DraletoCoachChatNotFound) {
                    // Restore the locally backed up messages of this source
                    val messages: MutableList<CoachMessage> = draletoCoachSharedDataRepository.chatMessagesBackup.value
                        ?.firstOrNull { it.source == source }
                        ?.message
                        ?.map { item ->
                            when (item) {
                                is UserMessage -> item.copy(isFromHistory = true)
                                is AssistantMessage -> item.copy(isFromHistory = true)
                                is FoodSuggestionMessage -> item.copy(isFromHistory = true)
                                is MealSuggestionMessage -> item.copy(isFromHistory = true)
                                is RecipeSuggestionMessage -> item.copy(isFromHistory = true)
                                is InsightMessage -> item.copy(isFromHistory = true)
                                is FeedbackMessage -> item.copy(isFromHistory = true)
                                is ProgressMessage -> item.copy(isFromHistory = true)
                                is WeightMessage -> item.copy(isFromHistory = true)
                                is NutrientsMessage -> item.copy(isFromHistory = true)
                                is PlanMessage -> item.copy(isFromHistory = true)
                                is OptionsMessage -> item.copy(isFromHistory = true)
                                is GeminiAction -> item.copy(isFromHistory = true)
                                is TypingIndicator, is CoachClearEvent, is ErrorMessage, is UpdateRequiredMessage -> item
                                is ChipsMessage -> item.copy(isFromHistory = true)
                                is LinkMessage -> item.copy(isFromHistory = true)
                                is SummaryMessage -> item.copy(isFromHistory = true)
                                is ChatMessage -> item.copy(isFromHistory = true)
                                is ActionResultMessage -> item.copy(isFromHistory = true)
                                is ImageMessage -> item.copy(isFromHistory = true)
                                is ConfirmationMessage -> item
                                // The sending steps' own cards (chatitems.ChatMessage) are kept as they are.
                                else -> item
                            }
                        }
                        ?.toMutableList()
                        ?: mutableListOf()
                    // The restored list gets a footer appended. With no backup for this source,
                    // the chat shows only that footer.
                    messages.add(CoachClearEvent())
                    _uiState.update {
                        it.copy(
                            messages = messages,
                            isLoadingChat = false,
                            isReplyPending = false,
                            chatId = chatId,
                            cursor = null,
                            isStartingChat = false
                        )
                    }
                    _eventFlow.tryEmit(ChatMessagesLoaded)
                }
            }
        }
    }

    // Reads the state when the IO coroutine runs, not when it is launched, so messages added in
    // between are included. A null source is saved under an empty string.
    private fun backupChatMessages() {
        viewModelScope.launch(Dispatchers.IO) {
            val state = uiState.value
            draletoCoachSharedDataRepository.updatesChatMessages(state.messages, state.chatId, source ?: "")
        }
    }

    // Inserts the messages before the footer item, adding the footer when it is missing
    private fun insertBeforeFooter(messages: MutableList<CoachMessage>, newMessages: List<CoachMessage>): Int {
        // For example, [A, B, footer] with new [C] becomes [A, B, C, footer] and returns 2. [A]
        // with [C] becomes [A, C, footer] and returns the footer's index, 2. When several footers
        // exist, only the first is used.
        val footerIndex = messages.indexOfFirst { it is CoachClearEvent }
        if (footerIndex != -1) {
            messages.addAll(footerIndex, newMessages)
            return footerIndex
        }
        messages.addAll(newMessages)
        messages.add(CoachClearEvent())
        return messages.lastIndex
    }

    // Appends without checking for a duplicate id, so the same action added twice appears twice
    // until removeGeminiAction drops every copy by id. A null list counts as empty, and each
    // change writes a new list so collectors see it.
    fun addGeminiAction(geminiAction: GeminiAction) {
        val current = _geminiActions.value?.toMutableList() ?: mutableListOf()
        current.add(geminiAction)
        _geminiActions.value = current
    }

    // Cancels both send jobs, logs a coachNewChat event with the old chat's source and id, and
    // then resets the chat state to a blank ChatInfo and closes the chat. The pending action list,
    // source and hasCreatedChat are not reset here.
    fun startNewChat(forType: String) {
        replyJob?.cancel()
        messageJob?.cancel()

        val source = source
        val chatId = uiState.value.chatId
        try {
            val params = Bundle().apply {
                source?.let { putString("source", it) }
                // The Long id is narrowed with toInt for this event; logCardTap puts it as a Long
                // instead.
                chatId?.let { putInt("chatID", it.toInt()) }
                putString("type", forType)
            }
            Log.d("LogEvent", " ======= logging coachNewChat $params  ==========")
            analytics.firebaseAnalytics().logEvent("coachNewChat", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        _uiState.value = ChatInfo(expiredUntil = sharedPreferencesDraleto.getCoachExpiredUntil())
        _chatStatus.value = CoachChatStatus.CLOSED
    }

    // Runs one action card by the ordinal of its GeminiActionType. With confirmed false, as
    // processGeminiActions calls it, reminder ordinals 3 to 12 ask their enable or edit use case.
    // With confirmed true, they show a toast, apply the card's own preferences and drop the card.
    // Ordinals 13 and 15 copy a day or a meal. Ordinals 14 and 16 paste what a pending copy card
    // holds and return quietly when there is none.
    suspend fun executeGeminiAction(geminiAction: GeminiAction, confirmed: Boolean) {
        val actionType = GeminiActionType.fromValue(geminiAction.type)
        Log.d("DRALETO_ACTION", "Executing action: $actionType")
        val mealPreferences = geminiAction.mealPreferences
        val waterPreferences = geminiAction.waterPreferences
        val weightPreferences = geminiAction.weightPreferences
        val bodyMeasuresPreferences = geminiAction.bodyMeasuresPreferences
        // For example, a card whose type maps to ordinal 6 with confirmed true schedules water
        // reminders from waterPreferences and returns. With confirmed false, the water enable use
        // case answers, and on Success its GeminiAction is appended to the pending list.
        val response: Response<GeminiAction> = when (actionType.ordinal) {
            0 -> {
                // Confirming applies the action's own "enable" value. If the param is absent, the
                // stored value is kept.
                if (confirmed) {
                    // Every confirmed reminder branch shows the same string resource as this
                    // toast.
                    emitEvent(ToastMessage(AppResources.context().getString(2132018640)))
                    geminiAction.params?.get("enable")?.toString()?.let { sharedPreferencesDraleto.setActionToggleEnabled(it.toBoolean()) }
                    CoachSettings.isActionToggleEnabled = sharedPreferencesDraleto.isActionToggleEnabled()
                    removeGeminiAction(geminiAction)
                    return
                }
                // Unconfirmed, a card with an enable param is queued as a copy and the toggle is
                // applied at once; without the param nothing happens. For example, "TRUE" gives
                // true because toBoolean ignores case, and any other text gives false.
                geminiAction.params?.get("enable")?.toString()?.let { value ->
                    val enable = value.toBoolean()
                    addGeminiAction(geminiAction.copy())
                    sharedPreferencesDraleto.setActionToggleEnabled(enable)
                    CoachSettings.isActionToggleEnabled = enable
                }
                return
            }
            1, 2 -> {
                // For these two kinds the pending list is changed on the main thread; called from
                // an IO coroutine, this switches threads and suspends until the change is done.
                withContext(Dispatchers.Main) {
                    if (confirmed) removeGeminiAction(geminiAction) else addGeminiAction(geminiAction)
                }
                return
            }
            3, 4, 5 -> {
                if (confirmed) {
                    emitEvent(ToastMessage(AppResources.context().getString(2132018640)))
                    // A null meal preference or notification list schedules nothing, but the card
                    // is still removed.
                    mealPreferences?.mealNotifications?.forEach { mealReminderScheduler.schedule(it) }
                    removeGeminiAction(geminiAction)
                    return
                }
                enableMealRemindersUseCase.execute(geminiAction)
            }
            6 -> {
                if (confirmed) {
                    emitEvent(ToastMessage(AppResources.context().getString(2132018640)))
                    // A confirmed water card must carry waterPreferences; a null throws before the
                    // card is removed.
                    waterReminderManager.schedule(waterPreferences!!)
                    removeGeminiAction(geminiAction)
                    return
                }
                enableWaterReminderUseCase.execute(geminiAction)
            }
            7 -> {
                if (confirmed) {
                    // Confirmed weight cards save their preferences to the manager's store instead
                    // of scheduling anything.
                    weightReminderManager.store.saveWeightPreferences(weightPreferences!!)
                    emitEvent(ToastMessage(AppResources.context().getString(2132018640)))
                    removeGeminiAction(geminiAction)
                    return
                }
                enableWeightReminderUseCase.execute(geminiAction)
            }
            8 -> {
                if (confirmed) {
                    bodyMeasuresReminderManager.schedule(bodyMeasuresPreferences!!)
                    emitEvent(ToastMessage(AppResources.context().getString(2132018640)))
                    removeGeminiAction(geminiAction)
                    return
                }
                enableBodyMeasuresReminderUseCase.execute(geminiAction)
            }
            9 -> {
                if (confirmed) {
                    emitEvent(ToastMessage(AppResources.context().getString(2132018640)))
                    mealPreferences?.mealNotifications?.forEach { mealReminderScheduler.schedule(it) }
                    removeGeminiAction(geminiAction)
                    return
                }
                editMealRemindersUseCase.execute(geminiAction)
            }
            10 -> {
                if (confirmed) {
                    emitEvent(ToastMessage(AppResources.context().getString(2132018640)))
                    waterReminderManager.schedule(waterPreferences!!)
                    removeGeminiAction(geminiAction)
                    return
                }
                editWaterReminderUseCase.execute(geminiAction)
            }
            11 -> {
                if (confirmed) {
                    emitEvent(ToastMessage(AppResources.context().getString(2132018640)))
                    weightReminderManager.store.saveWeightPreferences(weightPreferences!!)
                    removeGeminiAction(geminiAction)
                    return
                }
                editWeightReminderUseCase.execute(geminiAction)
            }
            12 -> {
                if (confirmed) {
                    emitEvent(ToastMessage(AppResources.context().getString(2132018640)))
                    bodyMeasuresReminderManager.schedule(bodyMeasuresPreferences!!)
                    removeGeminiAction(geminiAction)
                    return
                }
                editBodyMeasuresReminderUseCase.execute(geminiAction)
            }
            13 -> copyDayUseCase.execute(geminiAction)
            14 -> {
                // A paste needs a copy_day card already in the pending list. The first one found
                // supplies the day, so when several are pending the earliest added wins.
                val copyDayAction = _geminiActions.value?.firstOrNull { it.type == "copy_day" } ?: return
                pasteDayUseCase.execute(geminiAction, copyDayAction.copiedDay)
            }
            15 -> copyMealUseCase.execute(geminiAction)
            16 -> {
                // Same rule as the day paste, using the first pending copy_meal card's meal.
                val copyMealAction = _geminiActions.value?.firstOrNull { it.type == "copy_meal" } ?: return
                pasteMealUseCase.execute(geminiAction, copyMealAction.copiedMeal)
            }
            17 -> {
                // Unknown types are logged and leave the pending list as it is.
                Log.w("DRALETO_ACTION", "Unknown Gemini action received: ${geminiAction.type}")
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Only the enable, edit, copy and paste paths reach here. A Success adds the returned
        // action to the pending list, and an Error is ignored.
        when (response) {
            is Response.Success -> addGeminiAction(response.data)
            is Response.Error -> Unit
        }
    }

    // Only the request's message text is used; createChatAndReply builds its own request around
    // it. The job is stored as replyJob, so a later send or startNewChat cancels it.
    fun createChat(createChatAndReplyRequest: CreateChatAndReplyRequest) {
        messageJob?.cancel()
        replyJob?.cancel()

        replyJob = viewModelScope.launch(Dispatchers.IO) {
            createChatAndReply(createChatAndReplyRequest.message)
        }
    }

    /**
     * Screenshots taken while a detail sheet was the top one: a recipe, a food description or a
     * Geass sheet. The sheet that is flagged offers to share what it shows.
     */
    val recipeScreenshotTaken = MutableStateFlow(false)
    val foodDescriptionScreenshotTaken = MutableStateFlow(false)
    val geassScreenshotTaken = MutableStateFlow(false)

    fun setRecipeScreenshotTaken(taken: Boolean) {
        recipeScreenshotTaken.value = taken
    }

    fun setFoodDescriptionScreenshotTaken(taken: Boolean) {
        foodDescriptionScreenshotTaken.value = taken
    }

    fun setGeassScreenshotTaken(taken: Boolean) {
        geassScreenshotTaken.value = taken
    }

    /**
     * Sends a prepared request (a "for you" prompt or an insight) as a new chat. Like createChat, it
     * cancels both jobs first, so only one request is in flight; unlike it, the request is sent as
     * given, with its own action source.
     */
    fun sendChatMessage(request: CreateChatAndReplyRequest) {
        messageJob?.cancel()
        replyJob?.cancel()
        replyJob = viewModelScope.launch(Dispatchers.IO) {
            sendChatMessageContinuation(request)
        }
    }

    /** A prepared request's sending step, under the name SendMessageContinuation calls it by. */
    internal suspend fun invoke(request: CreateChatAndReplyRequest) = sendChatMessageContinuation(request)

    /** [handleFailure] under the name the chat list's paging calls it by. */
    internal fun handleError(failure: Throwable) = handleFailure(failure)

    /** The request being sent ([currentRequest]), under the name the sending steps use. */
    internal var pendingRequest: CreateChatAndReplyRequest?
        get() = currentRequest
        set(value) { currentRequest = value }

    /** Whether a message is being sent ([_isSending]). */
    internal var isSending: Boolean
        get() = _isSending.value
        set(value) { _isSending.value = value }

    /** Whether the coachUpdateRequired event was logged ([isUpdateRequiredLogged]), as the sending steps reset it. */
    internal var updateRequiredLogged: Boolean
        get() = isUpdateRequiredLogged
        set(value) { isUpdateRequiredLogged = value }

    /** The coach's shared data ([draletoCoachSharedDataRepository]), under the name the sending steps use. */
    internal val coachDataRepository: DraletoCoachSharedDataRepository
        get() = draletoCoachSharedDataRepository

    // Only an expired-request failure changes state, by storing its expiredUntil in the chat
    // state; any other failure is ignored here.
    fun handleFailure(thrw: Throwable) {
        if (thrw is Failure.DraletoCoachRequestExpired) {
            _uiState.update { it.copy(expiredUntil = thrw.expiredUntil) }
        }
    }

    // Builds on a copy of the current messages, drops every typing indicator, inserts before the
    // footer and writes the list back. A null chatId keeps the open chat's id. The message list
    // written is the one built from the read above.
    fun addMessages(newMessages: List<CoachMessage>, chatId: Long?) {
        val messages = _uiState.value.messages.toMutableList()
        messages.removeIf { it is TypingIndicator }
        insertBeforeFooter(messages, newMessages)
        val finalId = chatId ?: _uiState.value.chatId
        _uiState.update { _uiState.value.copy(messages = messages, chatId = finalId) }
    }

    /** The replies of a sent message in place of its loading bubble (addMessages); the sending has ended. */
    internal fun updateMessages(newMessages: List<CoachMessage>, chatId: Long?) {
        // isSending is lowered before the replies go in, whatever they hold.
        isSending = false
        // Loading bubbles of the chatitems kind are removed here, and addMessages then removes
        // TypingIndicator items, so neither kind of waiting bubble is left.
        _uiState.update { state -> state.copy(messages = state.messages.filterNot { it is chatitems.ChatMessage.Loading }, isLoading = false) }
        addMessages(newMessages, chatId)
    }

    /**
     * Shows [card] in place of the loading bubble. An error or retry card is the error bubble whose
     * retry sends the card's request again (showRetry); other cards go before the footer.
     */
    internal fun addUpdateCard(card: chatitems.ChatMessage) {
        isSending = false
        _uiState.update { state -> state.copy(messages = state.messages.filterNot { it is chatitems.ChatMessage.Loading }, isLoading = false) }
        // A card counts as a retry when it is an Error or a Retry card carrying a request; either
        // one with a null request falls through and is inserted like any other card.
        val request = (card as? chatitems.ChatMessage.Error)?.request ?: (card as? chatitems.ChatMessage.Retry)?.request
        if (request != null) {
            // The card becomes the shared error bubble, whose RetryCreateChat holds the card's
            // request.
            showRetry(RetryCreateChat(request))
            return
        }
        _uiState.update { state ->
            val messages = state.messages.toMutableList()
            // insertBeforeDivider adds a footer when the list has none, so the card never ends up
            // after it.
            insertBeforeDivider(messages, listOf(card))
            state.copy(messages = messages)
        }
    }

    /** The coach's meal-plan jobs are polled through the coach repository (fetchJob). */
    internal val mealPlanRepository: repository.CoachRepository
        get() = messageRepository.chatsDataSource

    // The load's job is not kept in replyJob or messageJob, so the cancellations in the send
    // methods and in startNewChat do not reach it.
    fun openChat(chatId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            loadChat(chatId)
        }
    }

    // Removes by id from the pending list and from the items of every ChatMessage group; a group
    // left with no items stays in the list. A top-level message with that id is not removed.
    fun removeGeminiAction(geminiAction: GeminiAction) {
        val current = _geminiActions.value?.toMutableList() ?: mutableListOf()
        current.removeIf { it.id == geminiAction.id }
        _geminiActions.value = current

        // Also drop the action card from the grouped chat messages
        val updatedMessages = uiState.value.messages.toMutableList().map { message ->
            if (message is ChatMessage) {
                val items = message.items.toMutableList()
                items.removeIf { it.id == geminiAction.id }
                message.copy(items = items)
            } else {
                message
            }
        }
        _uiState.update { it.copy(messages = updatedMessages) }
    }

    // Clears the input, cancels both send jobs, and then creates a chat when none is open or sends
    // to the open one.
    fun sendUserMessage(messageInput: String, hasImages: Boolean) {
        _inputTextState.update { "" }
        messageJob?.cancel()
        replyJob?.cancel()

        messageJob = viewModelScope.launch(Dispatchers.IO) {
            // The check runs inside the coroutine. For example, the first message of a fresh
            // ChatInfo (chatId null) goes through createChatAndReply; once that stores the new
            // chat's id, the next message takes sendMessage.
            if (uiState.value.chatId == null) {
                createChatAndReply(messageInput)
            } else {
                sendMessage(messageInput)
            }
        }
    }

    // The source falls back to an empty string and the chat id is left out when no chat is open; a
    // logging failure is printed and swallowed.
    fun logCardTap(cardType: String, name: String) {
        val st = source ?: ""
        val chatId = uiState.value.chatId
        try {
            val params = Bundle().apply {
                putString("type", cardType)
                putString("source", st)
                chatId?.let { putLong("chatID", it) }
                putString("name", name)
            }
            Log.d("LogEvent", " ======= logging coachCardTap $params  ==========")
            analytics.firebaseAnalytics().logEvent("coachCardTap", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logFeedback(isLike: Boolean) {
        var assistantMessage: AssistantMessage? = null
        // Scans from the end and stops at the latest group holding an assistant message, taking
        // the last assistant item in that group.
        for (message in uiState.value.messages.asReversed()) {
            if (message is ChatMessage) {
                assistantMessage = message.items.lastOrNull { it is AssistantMessage } as? AssistantMessage
                if (assistantMessage != null) {
                    break
                }
            }
        }
        // For example, with groups [G1 holding a1, G2 holding a2 then a3, G3 with no assistant
        // item], the scan passes G3 and takes a3. Only ChatMessage groups are searched. With no
        // assistant message the event goes out without messageID.
        val replyId = assistantMessage?.reply?.id
        // With no open chat nothing is logged.
        val chatId = uiState.value.chatId ?: return
        val source = source
        val messageId = replyId?.toInt()
        try {
            val params = Bundle().apply {
                source?.let { putString("source", it) }
                putInt("chatID", chatId.toInt())
                putString("type", if (isLike) "like" else "dislike")
                messageId?.let { putInt("messageID", it) }
            }
            Log.d("LogEvent", " ======= logging coachFeedback $params messageId $messageId  ==========")
            analytics.firebaseAnalytics().logEvent("coachFeedback", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Logs whether an insight card's see-more was opened or closed, under the given card name; a
    // failure is printed.
    fun logInsightsSeeMore(card: String, open: Boolean) {
        try {
            val params = Bundle().apply {
                putBoolean("open", open)
                putString("card", card)
            }
            Log.d("LogEvent", " ======= logging coachInsightsSeeMore $params  ==========")
            analytics.firebaseAnalytics().logEvent("coachInsightsSeeMore", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setChatStatus(value: CoachChatStatus) {
        _chatStatus.value = value
    }

    // Overwrites any toast not yet cleared, so of two toasts set before clearEvent only the last
    // is seen. Setting a toast equal to the current one emits nothing, because a StateFlow skips
    // equal values.
    fun emitEvent(event: ToastMessage) {
        _eventState.value = event
    }

    private val _messages = MutableStateFlow(chat.CoachUiState())

    /** The chat list's load state; the screen's start (app.meals.ui.ChatInitCoroutine) marks a new chat loaded. */
    val messages: StateFlow<chat.CoachUiState> get() = _messages

    fun setUiState(state: chat.CoachUiState) {
        _messages.value = state
    }

    // Replaces the whole chat state at once, unlike the update calls elsewhere that copy fields of
    // the current state.
    fun setUiState(state: ChatInfo) {
        _uiState.value = state
    }

    // Leaves at most one error bubble. It removes typing indicators and every group holding an
    // ErrorMessage, then puts a new error group before the first footer, or at the end without
    // adding a footer when there is none. It also stores the retry action and clears
    // isReplyPending.
    fun showRetry(retryAction: RetryAction) {
        _uiState.update { state ->
            val messages = state.messages.toMutableList()
            messages.removeIf { it is TypingIndicator }
            messages.removeIf { it is ChatMessage && it.items.any { item -> item is ErrorMessage } }
            val errorMessage = ChatMessage(items = listOf(ErrorMessage()))
            val footerIndex = messages.indexOfFirst { it is CoachClearEvent }
            if (footerIndex != -1) {
                messages.add(footerIndex, errorMessage)
            } else {
                messages.add(errorMessage)
            }
            state.copy(messages = messages, isReplyPending = false, retryAction = retryAction)
        }
    }

    // Matches by id at the top level first, then inside ChatMessage groups. Every match is
    // replaced, and an id with no match leaves the list as it was.
    fun replaceMessage(newMessage: CoachMessage) {
        _uiState.update { state ->
            val messages = state.messages.map { message ->
                if (message.id == newMessage.id) {
                    newMessage
                } else if (message is ChatMessage && message.items.any { it.id == newMessage.id }) {
                    message.copy(items = message.items.map { if (it.id == newMessage.id) newMessage else it })
                } else {
                    message
                }
            }
            state.copy(messages = messages)
        }
    }

    // Flattens the groups to find their items. It logs coachUpdateRequired once when an
    // UpdateRequiredMessage appears, then runs every action card unconfirmed, in order, before
    // deciding which card to show. A list with no action cards is returned unchanged.
    suspend fun processGeminiActions(messages: List<CoachMessage>): List<CoachMessage> {
        val items = ArrayList<CoachMessage>()
        for (message in messages) {
            items.addAll(if (message is ChatMessage) message.items else listOf(message))
        }
        if (!isUpdateRequiredLogged && items.any { it is UpdateRequiredMessage }) {
            // The flag is set before logging, so a logging failure does not cause a second
            // attempt.
            isUpdateRequiredLogged = true
            val st = source ?: ""
            val chatId = uiState.value.chatId
            try {
                val params = Bundle().apply {
                    putString("source", st)
                    chatId?.let { putInt("chatID", it.toInt()) }
                }
                Log.d("LogEvent", " ======= logging coachUpdateRequired $params  ==========")
                analytics.firebaseAnalytics().logEvent("coachUpdateRequired", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val geminiActions = items.filterIsInstance<GeminiAction>()
        if (geminiActions.isEmpty()) {
            return messages
        }
        // Each card runs with confirmed false, so the use cases are asked and the pending list
        // grows even for cards hidden below.
        for (action in geminiActions) {
            executeGeminiAction(action, false)
        }
        // Only the first action that is not a copy stays visible in the chat
        val visibleAction = geminiActions.firstOrNull { it.type != "copy_day" && it.type != "copy_meal" }
        // For example, actions [copy_day c, toggle t, water w] keep t visible and hide c and w,
        // while [copy_day c] alone hides c. hiddenIds is empty only when every action shares the
        // visible one's id, as with a single non-copy action.
        val hiddenIds = if (visibleAction != null) {
            geminiActions.filter { it.id != visibleAction.id }.map { it.id }.toSet()
        } else {
            geminiActions.map { it.id }.toSet()
        }
        if (hiddenIds.isEmpty()) {
            return messages
        }
        // Hidden actions are removed both as top-level messages and as items inside groups; a
        // group keeps its place even when all of its items are hidden.
        return messages.mapNotNull { message ->
            if (message.id in hiddenIds) {
                null
            } else if (message is ChatMessage) {
                message.copy(items = message.items.filter { it.id !in hiddenIds })
            } else {
                message
            }
        }
    }

    // What the coach tab (DraletoCoachFragment) collects and calls.

    /** A chat to load again (its id), asked for through the shared coach data by another screen. */
    val reloadChatFlow: Flow<Long> = draletoCoachSharedDataRepository.requireLoadChatAgain.filterNotNull()

    /**
     * Loads again the chat a reload was asked for (else the open one) and clears the request, so
     * the tab shows what another screen changed in it.
     */
    fun loadChats() {
        // A pending reload id takes precedence over the open chat; with neither, nothing happens.
        // The request is cleared before the load is launched, so a second call falls back to the
        // open chat.
        val chatId = draletoCoachSharedDataRepository.requireLoadChatAgain.value ?: uiState.value.chatId ?: return
        draletoCoachSharedDataRepository.setRequireLoadChatAgain(null)
        openChat(chatId)
    }

    /** The chat state each time a new chat is open (a chat id appears or changes). */
    val chatResultFlow: Flow<ChatInfo> = uiState.filter { it.chatId != null }.distinctUntilChangedBy { it.chatId }

    /**
     * Records a chat that has just been opened once the user is known: opened from the coach tab
     * ("central"), it becomes the tab's last chat; its messages are backed up for this source.
     * Nothing is done while the user is not loaded.
     */
    fun processPendingEvaluationResult(info: ChatInfo, user: User?) {
        if (user == null) return
        val chatId = info.chatId ?: return
        if (source == ChatSource.CENTRAL.value) {
            draletoCoachSharedDataRepository.lastDraletoCoachIdMain = chatId
        }
        // The backup runs for every source, although only a central chat updates the last chat id.
        backupChatMessages()
    }

    // One buffer slot: tryEmit drops the event when nobody collects, and fails when an undelivered
    // event is already waiting.
    private val _fragmentEvents = MutableSharedFlow<CoachFragmentEvent>(extraBufferCapacity = 1)

    /** Sheets and dialogs the coach screens ask the tab to show. */
    val fragmentEventsFlow: SharedFlow<CoachFragmentEvent> = _fragmentEvents.asSharedFlow()

    /** Asks the coach tab to show [dialog] (under [tag]). */
    fun showDialog(dialog: DialogFragment, tag: String) {
        _fragmentEvents.tryEmit(CoachFragmentEvent.ShowDialog(dialog, tag))
    }

    /** The toasts to show, one at a time; the tab clears each once shown (clearEvent). */
    val popPopUpEvents: Flow<ToastMessage> = _eventState.filterNotNull()

    // Needed after each toast. popPopUpEvents skips nulls, and resetting to null lets an equal
    // toast be shown again.
    fun clearEvent() {
        _eventState.value = null
    }

    /** The plan day the user has open, which the coach's messages are logged with. */
    fun setPlanRecord(record: DailyRecord?) {
        draletoCoachSharedDataRepository.setDailyRecordSelected(record)
    }

    // A buffered channel delivers each confirmed view once, to a single collector; trySend fails
    // only when the buffer is full.
    private val _actions = Channel<ChatAction>(Channel.BUFFERED)

    /** The screens to open that the user confirmed from the coach's open-view actions. */
    val actionsChannel: Flow<ChatAction> = _actions.receiveAsFlow()

    /**
     * The user confirmed an open-view or navigate action: the screen its "view" param names is
     * opened by the tab, and the action leaves the pending list.
     */
    fun openActionView(geminiAction: GeminiAction) {
        // An unknown or missing view param opens nothing. The action still runs as confirmed, and
        // leaves the pending list for the kinds that executeGeminiAction removes on confirm.
        ChatAction.fromValue(geminiAction.params?.get("view")?.toString())?.let { _actions.trySend(it) }
        // Runs on the view model scope's main dispatcher, so no thread switch is needed for the
        // pending list.
        viewModelScope.launch { executeGeminiAction(geminiAction, true) }
    }

    /** Keeps the text of the input box. */
    fun setInputText(text: String) {
        _inputTextState.value = text
    }

    private var composerJob: Job? = null

    /**
     * Keeps the input bar's state (composerState) in step with the typed text and the chat: it
     * takes input unless a reply is pending or the coach is closed. Started once.
     */
    fun listenToLetterStateFlow() {
        // The check and the assignment happen in the same call, so only the first call starts
        // collecting; the job is never cleared here, so later calls do nothing.
        if (composerJob != null) return
        composerJob = viewModelScope.launch {
            // combine emits whenever either flow changes, and both are StateFlows, so the composer
            // gets a state at once. Input is enabled only when no reply is pending and the chat is
            // not expired; the other ComposerState fields take their defaults.
            kotlinx.coroutines.flow.combine(inputTextState, uiState) { text, state ->
                ComposerState(text = text, isEnabled = !state.isReplyPending && !state.isExpired)
            }.collect { _composerState.value = it }
        }
    }

    /**
     * Opens the coach tab's last chat when no chat is open yet (only for the tab itself, "central").
     */
    fun launchSync() {
        // For example, with the central source and no open chat, a stored last chat id of 42 is
        // opened. Any other source, or a chat already open, returns at once.
        if (uiState.value.chatId != null || source != ChatSource.CENTRAL.value) return
        draletoCoachSharedDataRepository.lastDraletoCoachIdMain?.let { openChat(it) }
    }

    /** The indices of the chat's rows in view (the list's visible-items snapshot; reading: nothing else reads it yet). */
    val visibleIndices = MutableStateFlow<Set<*>>(emptySet<Any?>())

    fun updateVisibleIndices(indices: Set<*>) {
        visibleIndices.value = indices
    }

    /**
     * The chat's steps in the static form their decompiled continuation frames call them
     * (ChatReplyContinuation, MessageContinuation, ContinuationF): the view model first.
     */
    companion object {
        /** Puts [newMessages] before the chat's footer, adding the footer when it is missing. */
        @JvmStatic
        fun insertBeforeDivider(messages: MutableList<CoachMessage>, newMessages: List<CoachMessage>) {
            // Does the same insertion as insertBeforeFooter but returns no index and needs no
            // instance; addUpdateCard uses it.
            val footerIndex = messages.indexOfFirst { it is CoachClearEvent }
            if (footerIndex != -1) {
                messages.addAll(footerIndex, newMessages)
            } else {
                messages.addAll(newMessages)
                messages.add(CoachClearEvent())
            }
        }

        /**
         * Static forwarders to the private sending steps, so callers outside the class can run
         * them on a given view model.
         */
        @JvmStatic
        suspend fun createChatAndReply(viewModel: CoachViewModel, message: String) = viewModel.createChatAndReply(message)

        @JvmStatic
        suspend fun sendMessage(viewModel: CoachViewModel, message: String) = viewModel.sendMessage(message)

        /** A confirmation card's answer (confirmAction). */
        @JvmStatic
        suspend fun handleConfirmation(viewModel: CoachViewModel, confirmation: ConfirmationMessage) =
            viewModel.confirmAction(confirmation)
    }
}
