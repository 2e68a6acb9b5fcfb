package app.tallaria

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import navigation.SenkuDestination
import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.Fragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import api.SenkuApi
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MealLog
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RecipeTallaria
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaResponse
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaSearchResults
import app.sync.CompositeHelper
import holder.ItemHolder
import input.SenkuInputMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.sync.UserRepository as DialogPickerBinding
import repository.DailyRecordRepository
import app.FoodRepository
import app.network.ServiceHolder
import app.dialog.ShareAsTemplateViewModel
import app.ui.callbacks3.DailyRecordByDateUseCase
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.AddingMealItemResults
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.FoodTallariaItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.HeaderResults
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MealItemNotFound
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.GeneralSearchRequest
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElasticSearchTestApi
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import app.coroutines.saveMealItems
import app.di.AppComponent
import app.di.BaseApplication
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MealItemTextToFoodResponse

/**
 * This is a ViewModel class for handling Tallaria operations.
 */
class TallariaViewModel(
    val dailyRecordRepository: DailyRecordRepository,
    val userProfileRepository: DialogPickerBinding,
    val foodRepository: FoodRepository,
    val dailyRecordByDateUseCase: DailyRecordByDateUseCase,
    val tallariaApi: SenkuApi,
    val compositeHelper: CompositeHelper,
    applicationContext: ItemHolder,
    val applicationPreferences: ServiceHolder,
    val firebaseAnalytics: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Drafts feed the draft-inspection branch of resolveMealLogs and fetchMealLogs. The first item
     * also serves as the recipe ingredient in TallariaSheetSupplier.
     */
    var draftItems = arrayListOf<Meal>()

    var isSelectMealTime = false

    /**
     * Cache filled by resolveMealLogs. While it is non-empty it is returned as is, so it has to be
     * emptied to force a rebuild.
     */
    var mealLogs: List<MealLog> = ArrayList()

    /**
     * There are three branches: active and not inspecting drafts, inspecting drafts, or inactive.
     * Each one builds mealLogs only when the cache is empty and dailyRecord is set. Otherwise the
     * current cache is returned, which may be empty.
     */
    fun resolveMealLogs(
        context: Context,
        prefTypeId: Int?,
        isDraftInspected: Boolean,
        isActive: Boolean = true
    ): List<MealLog> {
        return if (isActive && !isDraftInspected) {
            if (mealLogs.isEmpty()) {
                dailyRecord?.let { record ->
                    val targetId = prefTypeId ?: record.mealProgress.meals.first().mealTypeModel.id
                    mealLogs = MealLog.fetchSpinnerMealItems(
                        record,
                        context,
                        targetId,
                        arrayListOf()
                    )
                    // Only the active branch resets draft fields on freshly built logs, so its
                    // list starts with no processed drafts and no bullet text.
                    mealLogs.forEach { log ->
                        log.draftMealItemsProcesed = arrayListOf()
                        log.draftItemWithBulletFormat = ""
                    }
                }
            }
            mealLogs
        } else if (isDraftInspected) {
            // Drafts are built only when some exist. prefTypeId is passed through even when null,
            // with no fallback to the first meal.
            if (mealLogs.isEmpty() && draftItems.isNotEmpty()) {
                dailyRecord?.let { record ->
                    mealLogs = MealLog.fetchSpinnerMealItems(
                        record,
                        context,
                        prefTypeId,
                        draftItems
                    )
                }
            }
            mealLogs
        } else {
            // Builds the same way as the active branch, but leaves the draft fields as
            // fetchSpinnerMealItems set them.
            if (mealLogs.isEmpty()) {
                dailyRecord?.let { record ->
                    val targetId = prefTypeId ?: record.mealProgress.meals.first().mealTypeModel.id
                    mealLogs = MealLog.fetchSpinnerMealItems(
                        record,
                        context,
                        targetId,
                        arrayListOf()
                    )
                }
            }
            mealLogs
        }
    }

    // Same selection as resolveMealLogs, but always builds a fresh list without caching it
    fun fetchMealLogs(
        context: Context,
        prefTypeId: Int?,
        isDraftInspected: Boolean,
        isActive: Boolean
    ): List<MealLog> {
        // dailyRecord must be set before this call, because every branch dereferences it with !!.
        return if (isActive && !isDraftInspected) {
            MealLog.fetchSpinnerMealItems(
                dailyRecord!!,
                context,
                prefTypeId ?: dailyRecord!!.mealProgress.meals.first().mealTypeModel.id,
                arrayListOf()
            )
        } else if (isDraftInspected) {
            // Unlike the other branches, a null prefTypeId is passed through unchanged.
            MealLog.fetchSpinnerMealItems(
                dailyRecord!!,
                context,
                prefTypeId,
                draftItems
            )
        } else {
            MealLog.fetchSpinnerMealItems(
                dailyRecord!!,
                context,
                prefTypeId ?: dailyRecord!!.mealProgress.meals.first().mealTypeModel.id,
                arrayListOf()
            )
        }
    }

    /** Whether the log sheet's keyboard is shown; the sheet sets it once its keyboard observer is attached. */
    val keyboardShownState =
        MutableStateFlow<Boolean?>(false)

    val stateFlowA =
        MutableStateFlow<User?>(null)

    val stateFlowB =
        MutableStateFlow<List<User>?>(null)

    val stateFlowC =
        MutableStateFlow<Boolean?>(false)

    val stateFlowD =
        MutableStateFlow<TallariaResponse?>(null)

    val stateFlowE =
        MutableStateFlow<Response<TallariaResponse>?>(null)

    val stateFlowF =
        MutableStateFlow<Boolean?>(true)

    val stateFlowG =
        MutableStateFlow<List<User>?>(null)

    val stateFlowH =
        MutableStateFlow<Boolean?>(false)

    val stateFlowI =
        MutableStateFlow<UserBasicInfo?>(null)

    val stateFlowJ =
        MutableStateFlow<Boolean?>(false)

    val stateFlowK =
        MutableStateFlow<String?>(null)

    val stateFlowL =
        MutableStateFlow<TallariaResponse?>(null)

    val stateFlowM =
        MutableStateFlow<DailyRecord?>(null)

    val stateFlowNN =
        MutableStateFlow<TallariaSearchResults?>(null)

    val stateFlowO =
        MutableStateFlow<Boolean?>(false)

    val stateFlowP =
        MutableStateFlow<ArrayList<DataDraft>?>(null)

    val stateFlowQ =
        MutableStateFlow<Boolean?>(null)

    val stateFlowR =
        MutableStateFlow<Int?>(null)

    val stateFlowS =
            MutableStateFlow<SenkuInputMode?>(null)

    val stateFlowV =
        MutableStateFlow<Int?>(null)

    val stateFlowW =
        MutableStateFlow<Boolean?>(false)

    val stateFlowX =
        MutableStateFlow<Boolean?>(null)

    val stateFlowY =
        MutableStateFlow<Boolean?>(null)

    val stateFlowZ =
        MutableStateFlow<Boolean?>(null)

    val displayNameEn =
        MutableStateFlow<String?>(null)

    val displayNameEs =
        MutableStateFlow<String?>(null)

    val setDrawerForTallariaWithOption =
        MutableStateFlow<Boolean?>(false)

    /**
     * itemsFlow refers to this same flow instance, so an emission on either one is seen through
     * both.
     */
    val stateFlowN = MutableStateFlow<List<Any>>(emptyList())

    val itemsFlow = stateFlowN

    val loadingTallariaSearch = MutableLiveData<Boolean>(false)

    /**
     * The A/B variant of the results screen that hides the header's macros line; nothing turns it
     * on yet (no remote setting names it), so every user sees the macros.
     */
    val isTallariaViewModelOptionTwoABTestingFlag = MutableLiveData(false)

    fun postFlag(visible: Boolean?) {
        stateFlowZ.value = visible
    }

    val isVisible = MutableLiveData(true)

    fun setVisible(visible: Boolean) {
        isVisible.value = visible
    }

    val isLoading = MutableLiveData(false)

    fun postToggle(value: Boolean?) {
        stateFlowY.value = value
    }

    fun postSelection(selection: SenkuInputMode) {
        stateFlowS.value = selection
    }

    /**
     * The emission runs later on the IO dispatcher. A read of stateFlowL right after this call may
     * still see the previous value.
     */
    fun emitTallariaResponse(response: TallariaResponse?) {
        viewModelScope.launch(Dispatchers.IO) {
            stateFlowL.emit(response)
        }
    }

    // ---- The results screen's flows (TallariaResultsFragment and its collectors) ----

    /** The parsed answer of a text or voice search (stateFlowL, set by emitTallariaResponse); null once handled. */
    val tallariaResponse: StateFlow<TallariaResponse?> get() = stateFlowL

    /** The answer of the last search as a result (stateFlowE); the screen clears it once shown. */
    val tallariaResultsEvent: MutableStateFlow<Response<TallariaResponse>?> get() = stateFlowE

    /** Foods found by a search run from the results screen (stateFlowNN); null once added. */
    val tallariaSearchResults: StateFlow<TallariaSearchResults?> get() = stateFlowNN

    fun emitTallariaSearchResults(results: TallariaSearchResults?) {
        stateFlowNN.value = results
    }

    /** The ids of recipes left out of a recipe because they can't be ingredients. */
    val recipesRemovedForIngridients = MutableStateFlow<List<String>>(emptyList())

    /** A whole new results list for the screen; null once shown. */
    val tallariaList = MutableStateFlow<ArrayList<Any>?>(null)

    fun clearTallariaList() {
        tallariaList.value = null
    }

    /** An item to add to the results (a ResponseTallariaAdd); null once added. */
    val tallariaAdd = MutableStateFlow<Any?>(null)

    /** The voice feedback was sent (the feedback row shows it); null once shown. */
    val feedbackSent = MutableStateFlow<Boolean?>(null)

    /** An input is being turned into foods (the screen covers its list); null once shown. */
    val processing = MutableStateFlow<Boolean?>(null)

    /** The premium overlay covers the results (free users past their searches). */
    val showPremiumOverlay = MutableStateFlow(false)

    /** The search results are ready to be saved (true); null once handled. */
    val searchResultsReady = MutableStateFlow<Boolean?>(null)

    var isProcessingText = false

    /** Whether the text input searches the default database while typing (the stored setting, set by the log sheet). */
    val defaultStateFlow = MutableStateFlow(false)

    /**
     * This must be set before resolveMealLogs can build anything and before any fetchMealLogs
     * call.
     */
    var dailyRecord: DailyRecord? = null

    /** The meals of the day held ([dailyRecord]) as last read from the store (ListLoadFlow). */
    val meals = MutableLiveData<List<Meal>>(emptyList())

    /** The view model, under the name ListLoadFlow reads the day's meals by (`mealRepo.getMeals()`). */
    val mealRepo: TallariaViewModel get() = this

    /** The view model, under the name SaveRecordFlow stores the held day by (`dailyRecordRepo.save`). */
    val dailyRecordRepo: TallariaViewModel get() = this

    /**
     * Stores [record] and its meals' rows (their drafts included), as saveReocrdTallaria does; the
     * record keeps its own day whatever [dates] holds.
     */
    suspend fun save(dates: ArrayList<LocalizedDate>, record: DailyRecord) = withContext(Dispatchers.IO) {
        dailyRecordRepository.records.saveDailyRecord(record)
        dailyRecordRepository.records.dailyRecordDao.rows.meals
            .updateAll(record.mealProgress.meals.map { it.toMealModel(dailyRecordID = record.dailyRecordID) })
    }

    /** The results are shown with their entry animation (MealLogFilterFlow hands it on with the meal logs). */
    val isAnimated = MutableLiveData(false)

    /** The view model, under the name MealLogFilterFlow registers the meal logs by (`userRepo.registerMealLogs`). */
    val userRepo: TallariaViewModel get() = this

    /**
     * Registers [mealLogs] on [daily]: their texts become the drafts of their meals, the day is stored with its
     * meals, and the drafts are searched as the text search does; answers the search's results. [animated],
     * [mealDates], [imageContext] and [audioDuration] go into no request: the search takes none of them.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun registerMealLogs(
        mealLogs: List<MealLog>, daily: DailyRecord, animated: Boolean, mealDates: List<Int>, imageContext: Boolean, audioDuration: String,
    ): Response<TallariaResponse> {
        val user = app.analytics.flags.UserSession.currentUser ?: return Response.Error(Failure.DataNotFound())
        with(TallariaLogItemsBottomSheet.Companion) { mealLogs.applyLogsToDailyRecord(daily) }
        save(ArrayList(), daily)
        return searchDraftsResult(daily, user)
    }

    /** The view model, under the name ResponseEmitFlow processes the held day's meals by (`foodRepo.processMeals`). */
    val foodRepo: TallariaViewModel get() = this

    /**
     * Processes the meals of [daily] as [registerMealLogs] does once the logs are on the day: the day is stored with
     * its meals and their drafts are searched as the text search does; answers the search's results. The notes,
     * texts, extracted intents, entries, [dates], [animated], [user] and [label2] go into no request: the search
     * takes none of them.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun processMeals(
        daily: DailyRecord, logs: ArrayList<Note>, food: ArrayList<List<Text>>, meal: ArrayList<ChatIntentExtractionResult>,
        label: ArrayList<Note2>, meals: ArrayList<MealEntry>, dates: List<app.tallaria.Date>, animated: Boolean, user: Boolean, label2: String,
    ): Response<TallariaResponse> {
        val current = app.analytics.flags.UserSession.currentUser ?: return Response.Error(Failure.DataNotFound())
        save(ArrayList(), daily)
        return searchDraftsResult(daily, current)
    }

    /** The meals of the day held, read again from the store; none without a day. */
    suspend fun getMeals(): List<Meal> =
        dailyRecordRepository.getDailyRecord(dailyRecord?.dailyRecordID)?.meals ?: dailyRecord?.meals ?: emptyList()

    fun initialLoad() {
      viewModelScope.launch(Dispatchers.IO) {

      }
    }

    var isSearching = false

    /**
     * Set when the user leaves the text results back to the text input, so the written text is kept
     * as a draft for the next search.
     */
    var isDraftSaved = false

    // ---- The log-items sheet (LogItemBottomSheet) ----

    /** The voice recording under way (null when none). */
    val recordingState = MutableLiveData<TallariaRecordingState?>(null)

    /** [recordingState] under the name the log sheet's discard step uses. */
    val recordingStateFlow: MutableLiveData<TallariaRecordingState?>
        get() = recordingState

    /** Set to true once the user discarded a voice log on the log-items sheet. */
    val voiceLogDiscardedFlow = MutableStateFlow(false)

    /**
     * What the log-items sheet holds that isn't logged yet, read when the sheet is dragged down:
     * [pendingData] is the recording under way, else a result waiting to be shown, else the result
     * shown (null when there is none).
     */
    class LogSheetInput(val pendingData: Any?)

    /** A snapshot of the sheet's input not logged yet (see [LogSheetInput]). */
    val currentState: StateFlow<LogSheetInput?>
        get() = MutableStateFlow(LogSheetInput(recordingState.value ?: pendingResult.value ?: currentResult))

    /** A snapshot: true while an input is still being turned into foods (leaving would lose it). */
    val hasUnsavedChanges: StateFlow<Boolean>
        get() = MutableStateFlow(isProcessing.value == true)

    /** The full-screen voice sheet (SenkuVoiceFragment) is open. */
    val isVoiceFragmentShown = MutableLiveData(false)

    /** Back left the voice or text screen: its input is discarded when the sheet closes. */
    var discardVoiceOnClose = false
    var discardTextOnClose = false

    // Events for the log-items sheet's collector (LogItemCollector): plain live data it clears (sets to
    // null) once handled.

    /** Whether the Tallaria toggle shows; false when a tab other than Tallaria's results takes over. */
    val flag = MutableLiveData<Boolean?>()

    /** Whether the Tallaria toggle is enabled. Null once handled. */
    val enabledFlag = MutableLiveData<Boolean?>()

    /** Asks the sheet to take off the fragment it shows. Null once handled. */
    val flagChanged = MutableLiveData<Boolean?>()

    /** A fragment the sheet is to show in its content. Null once handled. */
    val flowChanged = MutableLiveData<Fragment?>()

    /** The input mode (text or voice) whose tab the sheet is to open. Null once handled. */
    val flagCommit = MutableLiveData<SenkuInputMode?>()

    /** An input mode waiting to be opened; null once [flagCommit] is handled. */
    val pendingFlag = MutableLiveData<SenkuInputMode?>()

    /** The items Tallaria created; the sheet announces the first. Null once handled. */
    val errorEvent = MutableLiveData<List<RecipeTallaria>?>()

    /** A click on the Tallaria entry asks the Tallaria screen to act (true); false until the first click. */
    val clickTrigger = MutableStateFlow(false)

    /** While an input is being turned into foods. */
    val isProcessing = MutableLiveData(false)

    /** The latest results of a text and of a voice input, for the sheet to show. */
    val textResult = MutableLiveData<Any?>()
    val voiceResult = MutableLiveData<Any?>()

    /** The result shown now; kept across openings only for the adding button and embedded sheets. */
    var currentResult: Any? = null

    /** A result that arrived while its screen was not shown, delivered when it is. */
    val pendingResult = MutableLiveData<Any?>()

    /** The step the log sheet is to take next; null once it is taken or dropped (EmitNullFlow). */
    val pendingAction = MutableSharedFlow<Any?>(replay = 1)

    /** The meal type the voice recording is for (VoiceIntentFlow's focus meal); null for the day's first meal. */
    val selectedMealType = MutableLiveData<Int?>(null)

    /** The last meal-log registration's answer; cleared when a voice result is ready (VoiceIntentFlow). */
    val mealLogsResponse = MutableLiveData<Response<*>?>(null)

    /** Whether a voice recording is being turned into foods. */
    val isVoiceProcessing = MutableLiveData(false)

    /** The Tallaria screen to show next (text input, voice input, results). */
    val destination = MutableLiveData<SenkuDestination>()

    val showingResults = MutableLiveData(false)
    val tallariaTabActive = MutableLiveData(false)

    fun navigateTo(target: SenkuDestination) {
        destination.value = target
    }

    fun setShowingResults(showing: Boolean) {
        showingResults.value = showing
    }

    fun setTallariaTabActive(active: Boolean) {
        tallariaTabActive.value = active
    }

    // Events for the log-items sheet's collectors (LogItemCollector): the input state, its events
    // and updates, emitted by the Tallaria screens.
    private val tallariaInputState = MutableStateFlow<Any?>(null)
    val tallariaStateFlow: kotlinx.coroutines.flow.Flow<Any?> get() = tallariaInputState

    fun setTallariaInputState(state: Any?) {
        tallariaInputState.value = state
    }

    /**
     * The log-items sheet's text input: false while its boxes are to take the focus on the next
     * layout, true once the keyboard handling is set up; null before the sheet set it.
     */
    val inputState = MutableLiveData<Boolean?>(null)
    val tallariaState = MutableSharedFlow<Any?>(replay = 1)
    val tallariaEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
    /** The screen the sheet is to show next (flowChanged): the sheet's collector shows it and clears it. */
    val tallariaUpdates: kotlinx.coroutines.flow.Flow<Any?> get() = flowChanged.asFlow()

    /** Voice logs whose outcome was recorded (saveVoiceLog), newest last. */
    val voiceLogs = MutableStateFlow<List<session.SenkuVoiceLog>>(emptyList())

    /**
     * Throws away the input under way: a running recording is released, and the current and
     * pending results and the loading state are cleared.
     */
    suspend fun discardInput() {
        withContext(Dispatchers.Main) {
            recordingState.value?.recorder?.release()
            recordingState.value = null
            currentResult = null
            pendingResult.value = null
            isLoading.value = false
            isProcessing.value = false
        }
    }

    /** Records what happened to a voice log (its action and source) in voiceLogs. */
    suspend fun saveVoiceLog(log: session.SenkuVoiceLog) {
        withContext(Dispatchers.Main) {
            voiceLogs.value = voiceLogs.value + log.copy()
        }
    }

    // ---- The text log sheet (TallariaLogItemsBottomSheet) ----

    /**
     * The text log sheet is open: while true, its editors' text is saved into the day when its view
     * goes away (onDestroyView).
     */
    val isSheetActive = MutableStateFlow(false)

    /** Whether the sheet's log button is enabled (some text, or pending recipe ingredients). */
    val isLogEnabled = MutableStateFlow(false)

    /** A screen the sheet's host is to show next (the results screen after logging): flowChanged. */
    val navigateToFragment: MutableLiveData<Fragment?> get() = flowChanged

    /** Whether the text log sheet has been shown. */
    val isSheetShown = MutableLiveData(false)

    fun setSheetShown(shown: Boolean) {
        isSheetShown.value = shown
    }

    /** The meals the logged text goes to (the recipe's meal when adding to a recipe). */
    var selectedMeals: ArrayList<Meal> = arrayListOf()

    /** The meal type whose editor has the focus in the text log sheet (null before one had it). */
    val currentFocusMeal = MutableStateFlow<Int?>(null)

    fun setCurrentFocusMeal(mealId: Int) {
        currentFocusMeal.value = mealId
    }

    /**
     * The meal logs as [fetchMealLogs] builds them afresh from the day's drafts (not the cached
     * [mealLogs]); the cache while no day is held.
     */
    fun buildMealLogs(
        context: Context,
        prefTypeId: Int?,
        isDraftInspected: Boolean,
        isActive: Boolean
    ): List<MealLog> =
        if (dailyRecord == null) mealLogs
        else fetchMealLogs(context, prefTypeId, isDraftInspected, isActive)

    /**
     * Keeps the text of [logs] as the drafts of their meals in the held day and stores the day with
     * its meals; nothing is done while no day is held.
     */
    fun saveReocrdTallaria(logs: ArrayList<MealLog>) {
        val record = dailyRecord ?: return
        with(TallariaLogItemsBottomSheet.Companion) { logs.applyLogsToDailyRecord(record) }
        viewModelScope.launch(Dispatchers.IO) {
            dailyRecordRepository.records.saveDailyRecord(record)
            // The drafts are kept on the meals' rows, which the record's own row doesn't hold.
            dailyRecordRepository.records.dailyRecordDao.rows.meals
                .updateAll(record.mealProgress.meals.map { it.toMealModel(dailyRecordID = record.dailyRecordID) })
        }
    }

    /** Logs the tap on the text input (tallariaTap / tallariaTapPremium) for [source]. */
    fun senkyInputlogTappedEvent(source: String) {
        val logging = viewModelScope.async(Dispatchers.IO) { logTallariaTapEvent(source) }
        analytics.repository += logging
        logging.invokeOnCompletion { analytics.repository -= logging }
    }

    /** The tap events still being logged; AwaitFlow's awaitAnalytics waits for them (`repository.awaitAll()`). */
    class PendingAnalytics {
        val repository = java.util.concurrent.CopyOnWriteArrayList<kotlinx.coroutines.Deferred<Unit>>()
    }

    val analytics = PendingAnalytics()

    /** [liveMealLogs] of the companion, for this view model. */
    fun liveMealLogs(
        userList: ArrayList<User>? = null,
        fragmentSource: String,
        templateViewModel: ShareAsTemplateViewModel?,
        notFromSelectedDate: Boolean = false
    ): LiveData<Any> = liveMealLogsImplementation(userList, fragmentSource, templateViewModel, notFromSelectedDate)

    // ---- The results screen (TallariaResultsFragment) ----

    /** The recipes a free user has already opened from results (at most three are free). */
    val usedRecipeIds = MutableStateFlow<List<String>>(emptyList())

    /** The results screen was closed (it stays true after the screen is gone). */
    val isClosed = MutableStateFlow(false)

    /** True while the results come from a text search, null once they came from a voice answer. */
    val traditionalSearch = MutableStateFlow<Boolean?>(null)

    /** A voice input's answer waiting for the results screen; null once shown (or for a text search). */
    val voiceResponse = MutableStateFlow<Response<TallariaResponse>?>(null)

    /**
     * Saves the results the user confirmed on the results screen into [record]: each found item
     * goes into its meal (items of meals the day lacks are dropped), the day is stored, and the
     * locked recipes the free user now used ([recipeIds]) join [usedRecipeIds]. The other lists
     * (items not found, deleted and added rows), the input kind and the source are not kept: no file
     * names where they go. Emits whether the day was stored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun saveTallariaResults(
        record: DailyRecord,
        results: List<Any>,
        itemsNotFound: List<Any>,
        deletedResults: List<Any>,
        addedResults: List<Any>,
        mealItemsNotFound: List<Any>,
        recipeIds: List<String>,
        isVoiceInput: Boolean,
        fragmentSource: String,
    ): LiveData<Response<Boolean>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val userID = app.analytics.flags.UserSession.currentUser?.userID ?: ""
        for (result in results.filterIsInstance<com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults>()) {
            val meal = record.fetchMealById(result.mealID) ?: continue
            val item = result.regularItem
            item.uniqueID = java.util.UUID.randomUUID().toString()
            item.mealUID = com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
                .generateMealModelID(userID, record.realRegistrationDate, meal.id)
            meal.addMealItem(item)
        }
        if (recipeIds.isNotEmpty()) usedRecipeIds.value = (usedRecipeIds.value + recipeIds).distinct()
        val saved = dailyRecordRepository.records.saveDailyRecord(record)
        // The day's row holds no items: each item's own row goes under its meal.
        if (saved is Response.Success) {
            val component = (DraletoApplication.appContext as BaseApplication).generatedComponent() as AppComponent
            component.createMealsFacade().saveMealItems(results.filterIsInstance<RegularItemResults>().map { it.regularItem })
        }
        // The results' report (analytics and the user's log): the found texts with their items, the texts not
        // found, the rows the user added and deleted and the results kept.
        val user = app.analytics.flags.UserSession.currentUser
        if (user != null) {
            val kept = results.filterIsInstance<RegularItemResults>()
            val found = kept.filter { it.score >= 0.0 }.map {
                val brand = (it.regularItem as? Food)?.brand?.takeIf { name -> name.isNotEmpty() }
                MealItemTextToFoodResponse(it.query, MealItemTextToFoodResponse.Hit(
                    MealItemTextToFoodResponse.Item(it.regularItem.name, brand?.let { name -> MealItemTextToFoodResponse.Brand(name) }), it.score))
            }
            app.dorroto.TallariaResultsCoroutine(
                ArrayList(found), ArrayList(mealItemsNotFound.filterIsInstance<MealItemNotFound>()),
                ArrayList(addedResults.filterIsInstance<RegularItemResults>()), ArrayList(deletedResults.filterIsInstance<RegularItemResults>()),
                kept, this@TallariaViewModel, user.databaseLanguage, isVoiceInput, fragmentSource, user, user.language, isVoiceInput,
            )()
        }
        emit(saved)
    }

    /**
     * The results of a text search for the results screen ([keywords] in recipe mode): each text the
     * held day's meals were given (their drafts) is searched in the food search (the search host's
     * general search, as the database tab asks it); the first food it answers is that text's result,
     * the texts it answers nothing for are the meal's items not found.
     */
    @Suppress("UNUSED_PARAMETER")
    fun fetchTallariaResults(
        keywords: List<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem>?,
        fragmentSource: String,
        templateViewModel: ShareAsTemplateViewModel?,
    ): LiveData<Response<TallariaResponse>> = liveData(Dispatchers.IO) {
        val record = dailyRecord
        val user = app.analytics.flags.UserSession.currentUser
        if (record == null || user == null) {
            emit(Response.Error(Failure.DataNotFound()))
            return@liveData
        }
        emit(searchDraftsResult(record, user))
    }

    /**
     * The text search of the drafts of [record]'s meals: each text is searched in the food search (the search
     * host's general search, as the database tab asks it); the first food it answers is that text's result, the
     * texts it answers nothing for are the meal's items not found.
     */
    private suspend fun searchDrafts(record: DailyRecord, user: User): TallariaResponse = withContext(Dispatchers.IO) {
        val component = (DraletoApplication.appContext as BaseApplication).generatedComponent() as AppComponent
        val searchApi = component.searchApi.get() as ElasticSearchTestApi
        val rows = ArrayList<Any>(listOf(HeaderResults))
        val notFound = ArrayList<MealItemNotFound>()
        for (meal in record.mealProgress.meals) {
            val texts = meal.draftItems.orEmpty().filter { it.isNotBlank() }
            if (texts.isEmpty()) continue
            val mealTypeId = meal.mealTypeModel.id
            rows.add(HeaderMeal(mealTypeId))
            val missing = ArrayList<String>()
            for (text in texts) {
                val request = GeneralSearchRequest(
                    search = text, country = user.country, language = user.language, databaseLanguage = user.databaseLanguage,
                    search_verified = false, searchInOwnDatabase = true, size = 1, user = user,
                )
                val food = searchApi.fetchGeneralSearch(request, null).let { response ->
                    if (!response.isSuccessful) throw java.io.IOException("Search failed: ${response.code()}")
                    response.body()
                        ?.fetchFoods(user.country, user.databaseLanguage)?.filterIsInstance<Food>()?.firstOrNull()
                }
                if (food != null) rows.add(RegularItemResults(mealTypeId, FoodTallariaItem(food, text), 1.0, true, text))
                else missing.add(text)
            }
            if (missing.isNotEmpty()) MealItemNotFound(mealTypeId, missing).let { notFound.add(it); rows.add(it) }
            rows.add(AddingMealItemResults(mealTypeId))
        }
        TallariaResponse(rows, notFound)
    }

    private suspend fun searchDraftsResult(record: DailyRecord, user: User): Response<TallariaResponse> = try {
        Response.Success(searchDrafts(record, user))
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Response.Error(Failure.DataNotFound())
    }

    companion object {

        /**
         * JvmStatic makes this callable as a static method from Java. It forwards to the private
         * implementation on the given view model.
         */
        @JvmStatic
        fun liveMealLogs(
            viewModel: TallariaViewModel,
            userList: ArrayList<User>? = null,
            fragmentSource: String,
            selectedDate: ShareAsTemplateViewModel? ,
            notFromSelectedDate: Boolean = false
        ): LiveData<Any> {

            return viewModel.liveMealLogsImplementation(
                userList,
                fragmentSource,
                selectedDate,
                notFromSelectedDate
            )
        }
    }

    private fun liveMealLogsImplementation(
        userList: ArrayList<User>?,
        fragmentSource: String,
        selectedDate: ShareAsTemplateViewModel? ,
        notFromSelectedDate: Boolean
    ): LiveData<Any> = @Suppress("UNCHECKED_CAST") (liveData<Response<*>>(viewModelScope.coroutineContext) {
        // The meal logs registered (MealLogFilterFlow), on the main thread: it sets live data.
        emitMealLogs(this@TallariaViewModel, selectedDate, emptyList(), false, "")
    } as LiveData<Any>)
}
