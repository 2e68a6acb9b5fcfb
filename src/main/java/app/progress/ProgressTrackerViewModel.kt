package app.progress

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.WeightUIState
import app.data.preferences.AppPreferences
import app.data.LocalDataSources
import app.progress.compose.PhotoViewUIState
import app.chart.ChartConfig
import app.chart.ChartEntry
import app.chart.LineChartData
import app.progressdata.ChartViewMode
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenWidgetData
import java.time.LocalDate
import app.progress.di.ProgressCardsLoader
import app.progress.di.WeightHistoryRepository
import app.progress.di.WeightSaveUseCase
import app.sync.DailyRecordRepository2
import app.sync.DraletoEventLogger
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenChartUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.InsertWeightResponse
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.StepsGoalUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import zalretec.ZalreTecUiState
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Date

/**
 * View model of the Progress tab (progress tracker screen, check-in, weight and body measures
 * dialogs, full-screen charts). It is shared at activity scope by the Progress tab, the plan tab's
 * check-in sheet and the weight screens.
 *
 * The screen's widgets come from [progressCardsLoader] (one card per chart, in the user's saved
 * order); weights are read from [historyRepository] and saved through [stepsUseCase]; the user and
 * their day records come from [userRepository] and [dailyRecordRepository].
 */
class ProgressTrackerViewModel(
    val context: Context,
    val userRepository: UserRepository,
    val dailyRecordRepository: DailyRecordRepository2,
    val historyRepository: WeightHistoryRepository,
    val stepsUseCase: WeightSaveUseCase,
    val progressCardsLoader: ProgressCardsLoader,
    val localDataSources: LocalDataSources,
    val eventLogger: DraletoEventLogger,
    val sharedPreferences: AppPreferences,
) : ViewModel() {

    /** The screen's event logger, under the name the progress actions and the calories adjustment read it by. */
    val healthManager: DraletoEventLogger
        get() = eventLogger

    /** Saves a user's weigh-in of today (SaveUserCoroutine), through [stepsUseCase]. */
    val dailyRecordUseCase = UserWeighIn(stepsUseCase)

    /** A user's weigh-in of today in kg, saved as a "draleto" weight with no photos. */
    class UserWeighIn(private val weights: WeightSaveUseCase) {
        suspend fun save(user: User, weight: Double): Response<Boolean> {
            val today = java.util.Date()
            val id = com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel.generateWeightID(today, user.userID)
            return weights.saveWeight(Weight(id, weight, today, arrayListOf(), "draleto"))
        }
    }

    /** Loads the user's day records with their sleep data (ResponseForwarder). */
    val sleepUseCase = SleepRecords(dailyRecordRepository)

    /** Every day record of the user (sleep hours are kept on the day record). */
    class SleepRecords(private val records: DailyRecordRepository2) {
        suspend fun load(): Response<List<DailyRecord>> = records.fetchDailyRecords()
    }

    /** The signed-in user's stored rows and preferences (StepsPreferenceSaver reads and writes them here). */
    val database = UserRows(userRepository)
    val mealRepository: UserRows get() = database

    class UserRows(private val users: UserRepository) {
        /** The signed-in user with preferences, weights and measures; throws when no one is signed in. */
        fun fetchUserModel() = users.localDataSource.loadUserWithRelations()

        /** Stores [preferences] (changed at [changedAt]) in the user's preferences row. */
        @Suppress("UNUSED_PARAMETER")
        suspend fun updatePreferences(preferences: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences, changedAt: Date) =
            kotlinx.coroutines.withContext(Dispatchers.IO) { users.localDataSource.savePreferences(preferences) }
    }

    /**
     * Days from today (negative: back) that the weight and body-measure histories start from, less
     * one (loadWeightsHistory, ZalreTecHistorySuspendLambda): the tab's 30-day default range.
     */
    val rangeDays = -30
    val rangeOffsetDays: Int get() = rangeDays

    /** The stored body measures by day (ZalreTecHistorySuspendLambda). */
    val userSource = app.diet.ZalreTecHistory(userRepository)

    /** Removes the progress photos of a weigh-in (DeleteWeightImagesBlock). */
    val nutritionUseCase = app.progress.di.WeightImagesUseCase(stepsUseCase)

    // Main screen
    val uiState = MutableStateFlow(ProgressTrackerUiState())
    val progressExtraState = MutableStateFlow(ProgressTrackerExtraUiState())

    /** The summary shown above the progress chart (ProgressChartBuilder writes it). */
    val composeChartState = MutableStateFlow(com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.DraletoComposeChartData())

    /** Whether the chart is shown full screen: the range swipes collapse (false) and expand (true) it. */
    val isFullScreen = MutableStateFlow(false)

    /** What the user typed in the progress search; empty until a search. */
    val searchQuery = MutableStateFlow("")

    /** Expands ([expand] true) or collapses the full-screen chart (the progress actions' range swipes). */
    fun toggleFullScreen(expand: Boolean) {
        isFullScreen.value = expand
    }

    /** Keeps [query] as the progress search's text. */
    fun search(query: String) {
        searchQuery.value = query
    }

    /** The progress screen's state ([uiState]) under the name the progress header (ProgressScreenContent) reads it by. */
    val summaryState: StateFlow<ProgressTrackerUiState> get() = uiState
    val widgetsState = MutableStateFlow<List<ProgressTrackerWidgetUi>>(emptyList())
    val chartUiState = MutableStateFlow(FullScreenChartUiState())
    /**
     * The keys of the full-screen chart's week, month and year periods (chartUiState's maps), in
     * order, as the period selection (SelectRangeDateCoroutine) last read them.
     */
    var weekRangeKeys: List<String> = emptyList()
    var monthRangeKeys: List<String> = emptyList()
    var yearRangeKeys: List<String> = emptyList()
    /** The summary above the full-screen bar chart (period, average, target range). */
    val fullScreenBarState = MutableStateFlow(com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenBarChartVisibleData())

    /** The summary of a diet phase (UserCheckInUpdater); null while none is asked for. */
    val phaseUiState = MutableStateFlow<state.UserUiState?>(null)

    /** The health-data sync prompt (WidgetTapHandler shows it for sleep or steps without access). */
    val syncHealthDataUIState = MutableStateFlow<SyncHealthDataUIState?>(SyncHealthDataUIState())

    /** The series the full-screen bar chart draws (DailyRecordLoader). */
    val fullScreenBarSeries = MutableStateFlow(FullScreenBarSeries())

    // Weights and check-ins, keyed by their day ("dd-MM-yyyy")
    val weightsByDate = MutableStateFlow<Map<String, WeightImmutable>>(emptyMap())
    val bodyMeasuresByDate = MutableStateFlow<Map<String, ZalreTecImmutable>>(emptyMap())
    val bodyMeasuresHistory: StateFlow<Map<String, ZalreTecImmutable>> = bodyMeasuresByDate.asStateFlow()
    val weightRecords: StateFlow<Map<String, WeightImmutable>> = weightsByDate.asStateFlow()
    val dailyRecordList = MutableStateFlow<List<DailyRecord>>(emptyList())
    /** [weightsByDate] and [bodyMeasuresByDate] under the names the history loaders publish to. */
    val _weightsLiveData: MutableStateFlow<Map<String, WeightImmutable>> get() = weightsByDate
    val measuresState: MutableStateFlow<Map<String, ZalreTecImmutable>> get() = bodyMeasuresByDate

    // Dialogs and sheets
    val checkInState = MutableStateFlow<CheckInUIState?>(null)
    /** The check-in sheet's state under the name the sheet (CheckInScreen) reads: the one [checkInState] the tab's taps open. */
    val checkInUIState: MutableStateFlow<CheckInUIState?> get() = checkInState
    // The photo dialog's state: the first commit's users (ProgressExtraStepsAction, CaptureLambda) read
    // PhotoViewUIState's fields from it.
    val zalreTecDialogState = MutableStateFlow<PhotoViewUIState?>(null)
    val photoViewUIState = MutableStateFlow<PhotoViewUIState?>(PhotoViewUIState())
    val stepsGoalState = MutableStateFlow<StepsGoalUIState?>(null)
    val stepsGoalUIState: MutableStateFlow<StepsGoalUIState?> = stepsGoalState
    // The weight dialog's state; the first commit's readers (ResponseHandler, LoadLatestWeightJob) read it non-null.
    val waterDialogState = MutableStateFlow(WeightUIState())
    val zalreTecFormState = MutableStateFlow<ZalreTecUiState?>(null)
    val measureUiState: StateFlow<ZalreTecUiState?> = zalreTecFormState.asStateFlow()
    val selectedDateState = MutableStateFlow<InsertWeightResponse?>(null)
    val insertWeightResponse: StateFlow<InsertWeightResponse?> = selectedDateState.asStateFlow()

    /** The weights and body measures as the progress data step maps them (units converted), as CheckInViewModel keeps its own. */
    val weightsLiveData = androidx.lifecycle.MutableLiveData<Any?>()
    val bodyMeasuresLiveData = androidx.lifecycle.MutableLiveData<Any?>()

    /** The weight dialog's saving state (ResetStateCoroutine puts its fields back); null while the dialog is closed. */
    val weightDialogState = MutableStateFlow<WeightDialogState?>(null)

    /** The weight dialog: saving, the day picked ("dd-MM-yyyy"), the save's error, saved. */
    data class WeightDialogState(
        val isSaving: Boolean = false,
        val dateString: String? = null,
        val error: String? = null,
        val isSuccess: Boolean = false,
    )

    /** The weight dialog's store: reset drops the saved weight's answer the dialog shows. */
    val plannerRepository = WeightDialogStore(selectedDateState)

    class WeightDialogStore(private val response: MutableStateFlow<InsertWeightResponse?>) {
        fun reset() {
            response.value = null
        }
    }

    /** Today's planned meal items (ProgressRefreshSuspendLambda loads them in their order). */
    val planState = MutableStateFlow<PlanUiState?>(PlanUiState())
    val planRepository = TodayPlanRepository(dailyRecordRepository)

    data class PlanUiState(
        val items: List<PlanItemUi> = emptyList(),
        val loading: Boolean = false,
        val loaded: Boolean = false,
        val failure: Throwable? = null,
    )

    /** A planned meal item as the plan state lists it. */
    data class PlanItemUi(val id: String, val mealUID: String, val name: String, val order: Int, val isEaten: Boolean)

    /** The meal items of today's stored day; none when the day is not stored. */
    class TodayPlanRepository(private val records: DailyRecordRepository2) {
        suspend fun load(): com.dalrivo.technologies.Draleto.refactor.core.bases.Response<List<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem>> =
            when (val response = records.getDailyRecordByDate(app.util.dates.startOfDay(java.util.Date()))) {
                is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success ->
                    com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success(response.data?.mealProgress?.meals?.flatMap { it.fetchMealItems() } ?: emptyList())
                is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Error -> response
            }
    }

    /** The progress bottom sheet's state; null until a screen opens the sheet. */
    val sheetState = MutableStateFlow<app.progress.compose.ProgressSheetState?>(null)

    /** The weight screen's goal selector; null while the screen shows none. */
    val goalSelectorState = MutableStateFlow<GoalSelectorUiState?>(null)

    /** The widgets the user keeps active (each under its id), in screen order; saved with [persistActiveWidgets]. */
    val selectedWidgetIdState = MutableStateFlow<List<com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory>?>(null)

    /** The widgets by category as the user reorders them in the widgets sheet (null: not reordered yet). */
    val widgets = MutableStateFlow<List<com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory>?>(null)

    /** The year's day-record load MergeProgressData started (null: none yet). */
    var uiScope: kotlinx.coroutines.Job? = null

    var isLoadingWidgets = false
    var hasLoaded = false

    init {
        refreshData()
        // The tab's cards filled from the stored weights, body measures and day records (ProgressTrackerCollector), again
        // on every change of those or of the cards (a widget switched on or off or moved in the widgets sheet).
        viewModelScope.launch {
            combine(weightsByDate, bodyMeasuresByDate, progressExtraState, dailyRecordList, widgetsState) { weights, measures, extra, records, widgets ->
                ProgressTrackerCollector(weights, measures, extra, records.map { it.toProgressTrackerImmutable() }, widgets, this@ProgressTrackerViewModel).collect()
            }.collect { uiState.value = it }
        }
    }

    /**
     * Loads the user's preferences, every weight, body measure and day record, then the progress cards. Safe to call
     * again: each call replaces the states with fresh values.
     */
    fun refreshData() {
        isLoadingWidgets = true
        viewModelScope.launch(Dispatchers.IO) {
            val user = runCatching { userRepository.getCurrentUser() }.getOrNull()
            if (user != null) {
                // The steps sheet (opened from the steps card) starts from the stored target.
                stepsGoalState.update { it ?: StepsGoalUIState(goal = user.preferences?.stepsPreferences?.target) }
                progressExtraState.update {
                    it.copy(
                        isImperialMassVolume = user.isImperialMassVolume,
                        isUserPremium = user.isPremium,
                        user = user,
                    )
                }
            }
            loadWeightsInternal()
            bodyMeasuresByDate.value = userSource.loadBodyMeasuresByDate(0L)
            dailyRecordList.value = dailyRecordRepository.fetch()
            val widgets = progressCardsLoader.getProgressCards()
            widgetsState.value = widgets
            selectedWidgetIdState.value = widgets.filter { it.isVisible }.map { com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory(it.id, it) }
            isLoadingWidgets = false
            hasLoaded = true
        }
    }

    private suspend fun loadWeightsInternal() {
        weightsByDate.value = historyRepository.getWeightsByDate(0L)
    }

    /** Reloads every weight of the user into [weightsByDate]. */
    fun loadWeights() {
        viewModelScope.launch(Dispatchers.IO) { loadWeightsInternal() }
    }

    /** Loads the day records between [from] and [to] into [dailyRecordList]. */
    fun loadRangeChart(from: Date, to: Date) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = dailyRecordRepository.getDailyRecords(false, from, to)) {
                is Response.Success -> dailyRecordList.value = response.data
                is Response.Error -> Log.e(TAG, "loadRangeChart", response.failure)
            }
        }
    }

    /** Closes every dialog and sheet of the screen. */
    fun resetState() {
        checkInState.value = null
        checkInUIState.value = null
        zalreTecDialogState.value = null
        photoViewUIState.value = PhotoViewUIState()
        stepsGoalState.value = null
        waterDialogState.value = WeightUIState()
        zalreTecFormState.value = null
        selectedDateState.value = null
    }

    /**
     * Closes every dialog and sheet of the screen ([resetState]) and shows [checkIn] as the check-in
     * state (null: none).
     */
    fun reset(checkIn: CheckInUIState?) {
        resetState()
        checkInState.value = checkIn
    }

    // ---- Widgets --------------------------------------------------------------------------

    fun setDragging(isDragging: Boolean) {
        progressExtraState.update { it.copy(isDragging = isDragging) }
    }

    /** Moves the card at [fromIndex] to [toIndex]; the order is saved by [saveWidgetsOrder]. */
    fun moveWidget(fromIndex: Int, toIndex: Int) {
        val widgets = widgetsState.value.toMutableList()
        if (fromIndex !in widgets.indices || toIndex !in widgets.indices) return
        widgets.add(toIndex, widgets.removeAt(fromIndex))
        widgetsState.value = widgets
        selectedWidgetIdState.value = widgets.filter { it.isVisible }.map { com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory(it.id, it) }
    }

    /** Saves the current order of the active cards (the widgets sheet switches them, Cesta) in the user's profile. */
    fun saveWidgetsOrder() {
        val ids = widgetsState.value.filter { it.isActive }.map { it.id }
        viewModelScope.launch(Dispatchers.IO) { userRepository.updateWidgetOrder(ids) }
    }

    /** Saves the active widget ids kept in [selectedWidgetIdState]. */
    fun persistActiveWidgets() {
        val ids = selectedWidgetIdState.value?.mapNotNull { it.widget?.widgetId } ?: return
        viewModelScope.launch(Dispatchers.IO) { userRepository.updateWidgetOrder(ids) }
    }

    /**
     * The widgets as the widgets sheet lists them (CombineExtraStateJob), each under its id as
     * [moveWidget] keeps them: the visible ones, the hidden ones too when [showSecondary], and
     * always the one [selectedId] names.
     */
    fun buildWidgetSections(widgets: List<ProgressTrackerWidgetUi>, showSecondary: Boolean, selectedId: String?) =
        widgets.filter { it.isVisible || showSecondary || it.id == selectedId }
            .map { com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory(it.id, it) }

    /** Replaces the progress sheet's state (null: no sheet). */
    fun updateSheetState(state: app.progress.compose.ProgressSheetState?) {
        sheetState.value = state
    }

    /** Replaces the goal selector's state (null: none shown). */
    fun updateGoalSelector(state: GoalSelectorUiState?) {
        goalSelectorState.value = state
    }

    /**
     * Opens the full-screen chart of [widget] on its card's data (DefaultChartDataApplier: either weights card on the
     * "weight" chart), then: the weights' from the stored weights (WeightChartLoader, the true weight beside the
     * readings); a body measure's from the stored measures merged with those shown, a day-record card's (nutrition,
     * water, steps, sleep) from the day records loaded, through MergeProgressData, whose loaders build the charts.
     */
    fun loadWidgetDetail(widget: ProgressTrackerWidgetUi) {
        chartUiState.update { it.copy(isLoading = true) }
        DefaultChartDataApplier(widget, this).apply()
        val config = ChartConfig.fromId(widget.id)
        if (config in ChartConfig.zalreTecKeys() || config in ChartConfig.weeklyWidgets()) {
            viewModelScope.launch(Dispatchers.IO) {
                val merge = MergeProgressData(this@ProgressTrackerViewModel)
                if (config in ChartConfig.zalreTecKeys()) {
                    val stored = userSource.loadBodyMeasuresByDate(0L)
                    chartUiState.update { it.copy(isLoading = false) }
                    bodyMeasuresByDate.value = merge.mergeBodyMeasures(stored, bodyMeasuresByDate.value)
                } else {
                    chartUiState.update { it.copy(isLoading = false) }
                    merge.mergeDailyRecords(dailyRecordList.value.map { it.toProgressTrackerImmutable() }, emptyList())
                }
            }
            return
        }
        if (widget !is ProgressTrackerWidgetUi.Weights) return
        WeightChartLoader(this, LinkedHashMap(weightsByDate.value)).load()
        chartUiState.update { it.copy(isLoading = false) }
    }

    fun updateFullScreenChart(state: FullScreenChartUiState) {
        chartUiState.value = state
    }

    /**
     * The full-screen chart's page from [start] to [end] of the widget [widgetId] (FullScreenChartCoroutine,
     * one series): its [entries] on those days become the widget's chart, with their months' chart.
     */
    fun loadRangeChart(start: LocalDate, end: LocalDate, entries: List<ChartEntry>, widgetId: String?, viewMode: ChartViewMode?, drillDown: Boolean) =
        loadWidgetChart(start, end, entries, entries, null, widgetId, viewMode, drillDown)

    /**
     * As [loadRangeChart] for a widget with a second series beside its own ([secondary]: the true weight
     * beside the weight), each kept to the days from [start] to [end]; [all] is the series the months' chart
     * is built from.
     */
    fun loadWidgetChart(start: LocalDate, end: LocalDate, entries: List<ChartEntry>, all: List<ChartEntry>, secondary: List<ChartEntry>?, widgetId: String?, viewMode: ChartViewMode?, drillDown: Boolean) {
        val id = widgetId ?: return
        fun onPage(series: List<ChartEntry>) = series.filter { !it.date.isBefore(start) && !it.date.isAfter(end) }
            .let { LineChartData(it, it.maxOfOrNull { entry -> entry.value } ?: 0.0) }
        val main = onPage(entries)
        val second = secondary?.let(::onPage)
        val months = buildMonthlyChart(onPage(all), id)
        chartUiState.update {
            it.copy(
                isLoading = false,
                viewMode = viewMode ?: it.viewMode,
                chartData = it.chartData + (id to FullScreenWidgetData(main, second, months, second?.let { s -> buildMonthlyChart(s, id) })),
            )
        }
    }

    fun setShowTrueWeightDialog(show: Boolean) {
        chartUiState.update { it.copy(showTrueWeightDialog = show) }
    }

    /** Remembers whether the true-weight line is shown on the weight chart. */
    fun saveTrueWeightFlag(enabled: Boolean) {
        sharedPreferences.saveBoolean(KEY_SHOW_TRUE_WEIGHT, enabled)
        setShowTrueWeightDialog(false)
    }

    // ---- Dialog states ----------------------------------------------------------------------

    fun setCheckInState(state: CheckInUIState?) {
        checkInState.value = state
    }

    fun updateCheckInUIState(state: CheckInUIState?) {
        checkInUIState.value = state?.showCheckInFlow?.let { state.copy(state = it, showCheckInFlow = null) } ?: state
    }

    /** The body measures form's state under the name the progress actions use. */
    val zalreTecUiState: MutableStateFlow<ZalreTecUiState?> get() = zalreTecFormState

    fun updateZalreTecUiState(state: ZalreTecUiState?) = updateZalreTecForm(state)

    /** The completed phase's summary (null when none is shown). */
    val phaseCompletedUIState = MutableStateFlow<phase.PhaseCompletedUIState?>(null)

    fun updatePhaseCompletedUIState(state: phase.PhaseCompletedUIState?) {
        phaseCompletedUIState.value = state
    }

    /**
     * Removes the body measures [measure] from the screen (its day's entry and the open check-in's),
     * then runs [onDone].
     */
    fun deleteZalreTec(measure: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec, onDone: () -> Unit) {
        bodyMeasuresByDate.update { map -> map.filterValues { it.uid != measure.uid } }
        checkInUIState.update { if (it?.zalreTecImmutable?.uid == measure.uid) it.copy(zalreTecImmutable = null) else it }
        onDone()
    }

    /** Replaces the photo viewer's state (null: closed, kept as a closed state for the photos card's tap to copy). */
    fun updatePhotoViewUIState(state: PhotoViewUIState?) {
        photoViewUIState.value = state ?: PhotoViewUIState()
    }

    fun updateZalreTecDialog(state: PhotoViewUIState?) {
        zalreTecDialogState.value = state
    }

    /** The photos card's tap (WidgetTapHandler, the state copied with OPEN) opens the gallery sheet; the photo view's state stays as it was. */
    @Suppress("UNUSED_PARAMETER")
    fun setPhotoViewUIState(state: PhotoViewUIState?) = openPhotoSheet()

    /** The photo view shown full screen or as a thumbnail (WeightScreenCallbacks). */
    fun setPhotoViewState(state: PhotoViewUIState?) = updatePhotoViewUIState(state)

    fun updateStepsGoal(state: StepsGoalUIState?) {
        stepsGoalState.value = state
    }

    fun setStepsGoalUIState(state: StepsGoalUIState?) {
        stepsGoalState.value = state
    }

    fun updateWaterDialog(state: WeightUIState?) {
        waterDialogState.value = state ?: WeightUIState()
    }

    /** [updateWaterDialog] as the Health Connect permission answer calls it (app.calendar.ResponseHandler). */
    fun setWaterDialogState(state: WeightUIState?) = updateWaterDialog(state)

    fun updateZalreTecForm(state: ZalreTecUiState?) {
        zalreTecFormState.value = state
    }

    fun dismissChestOutOfRange() {
        checkInUIState.update { it?.copy(isChestOutOfRange = null) }
    }

    fun discardPendingMeasure() {
        zalreTecFormState.value = null
    }

    // ---- Weights ----------------------------------------------------------------------------

    /**
     * Saves [weight]; on success the weights are read again and the check-in sheet shows the
     * saved data.
     */
    fun saveWeight(weight: Weight) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = stepsUseCase.saveWeight(weight)) {
                is Response.Success -> {
                    loadWeightsInternal()
                    checkInUIState.update { it?.copy(showUpdatedData = true) }
                }
                is Response.Error -> waterDialogState.update { it.copy(errorSaveWeight = true, isLoading = false) }
            }
        }
    }

    /** The weight of the day a photo was just picked for (CaptureLambda kind 12): stored like [saveWeight]. */
    fun neededHandleUriRawImageResult(weight: Weight) = saveWeight(weight)

    /** Removes [weight] from the screen's map; the deletion itself is stored by [saveWeight]. */
    fun deleteWeight(weight: Weight) {
        weightsByDate.update { map -> map.filterValues { it.uid != weight.uid } }
        checkInUIState.update { it?.copy(showCheckInDeleteConfirmation = null) }
    }

    // ---- Check-in sheet ---------------------------------------------------------------------

    /** Opens the check-in of the day [dateKey] ("dd-MM-yyyy") with what is stored for it. */
    fun selectCheckInDate(dateKey: String) {
        val date = runCatching { SimpleDateFormat(DATE_KEY, Locale.US).parse(dateKey) }.getOrNull() ?: return
        val weight = weightsByDate.value[dateKey]
        val measures = bodyMeasuresByDate.value[dateKey]
        val current = checkInUIState.value
        checkInUIState.value = (current ?: CheckInUIState(currentDate = date)).copy(
            currentDate = date,
            isEditMode = weight != null,
            weightImmutable = weight,
            zalreTecImmutable = measures,
        )
    }

    fun resetCheckInState() {
        checkInUIState.value = null
    }

    /** The sheet was closed: its state goes and the data is read again. */
    fun onCheckInClosed(context: Context, state: CheckInUIState?) {
        resetCheckInState()
        refreshCheckIn()
    }

    /** Reads the check-ins again. */
    fun refreshCheckIn() {
        viewModelScope.launch(Dispatchers.IO) { loadWeightsInternal() }
    }

    /** Saves the weight of the open check-in. */
    fun saveCheckIn() {
        val weight = checkInUIState.value?.weightImmutable ?: return
        saveWeight(weight.toWeight())
    }

    /** Puts back what is stored for the open day, dropping the unsaved edits. */
    fun discardCheckIn() {
        val date = checkInUIState.value?.currentDate ?: return
        selectCheckInDate(SimpleDateFormat(DATE_KEY, Locale.US).format(date))
    }

    fun openBodyMeasures() {
        checkInUIState.update { it?.copy(forceZalreTecVisible = true) }
    }

    fun onCheckInDateChanged() {
        eventLogger.logProgressUpdateChangeDate("checkIn")
    }

    /** Adds the picked photo to the open check-in; it is stored with the check-in. */
    fun uploadCheckInPhoto(uri: Uri) {
        checkInUIState.update { state ->
            val weight = state?.weightImmutable ?: return@update state
            state.copy(weightImmutable = weight.copy(images = weight.images + uri.toString()))
        }
    }

    // Dialogs of the check-in sheet: each request shows one, confirm acts, cancel and dismiss hide it.

    fun showDeletePhotoDialog() = checkInUIState.update { it?.copy(showDeletePhotoDialog = true) }
    fun cancelDeletePhoto() = checkInUIState.update { it?.copy(showDeletePhotoDialog = false) }
    fun dismissDeletePhoto() = cancelDeletePhoto()

    /** Removes the shown photo of [weight] and saves the check-in. */
    fun deleteCheckInPhoto(weight: WeightImmutable?, state: CheckInUIState?) {
        cancelDeletePhoto()
        val target = weight ?: state?.weightImmutable ?: return
        val shown = photoViewUIState.value?.weightImmutableToShow?.images?.firstOrNull() ?: target.images.lastOrNull() ?: return
        val updated = target.copy(images = target.images - shown)
        checkInUIState.update { it?.copy(weightImmutable = updated, showUpdatedData = true) }
        saveWeight(updated.toWeight())
    }

    fun requestDeleteCheckIn() = checkInUIState.update { it?.copy(showCheckInDeleteConfirmation = it.weightImmutable) }
    fun cancelDeleteCheckIn() = checkInUIState.update { it?.copy(showCheckInDeleteConfirmation = null) }
    fun dismissDeleteCheckIn() = cancelDeleteCheckIn()

    /** The only check-in cannot be deleted: the notice just closes. */
    fun confirmLastCheckInNotDeletable() = cancelDeleteCheckIn()
    fun cancelLastCheckInNotDeletable() = cancelDeleteCheckIn()
    fun dismissLastCheckInNotDeletable() = cancelDeleteCheckIn()

    /** Deletes the check-in of the open day, then reads the check-ins again. */
    fun deleteCheckIn(state: CheckInUIState?) {
        val weight = state?.showCheckInDeleteConfirmation ?: state?.weightImmutable ?: return
        cancelDeleteCheckIn()
        viewModelScope.launch(Dispatchers.IO) {
            if (localDataSources.deleteWeight(weight.toWeight()) is Response.Success) {
                loadWeightsInternal()
                checkInUIState.update { it?.copy(weightImmutable = null, isEditMode = false) }
            }
        }
    }

    fun requestDeleteBodyFat() = checkInUIState.update { it?.copy(showBodyFatDeleteConfirmation = it.zalreTecImmutable) }
    fun cancelDeleteBodyFat() = checkInUIState.update { it?.copy(showBodyFatDeleteConfirmation = null) }
    fun dismissDeleteBodyFat() = cancelDeleteBodyFat()

    /** Drops the body measures of the open day from the check-in. */
    fun deleteBodyFat(state: CheckInUIState?) {
        val date = state?.currentDate ?: return
        val key = SimpleDateFormat(DATE_KEY, Locale.US).format(date)
        cancelDeleteBodyFat()
        bodyMeasuresByDate.update { it - key }
        checkInUIState.update { it?.copy(zalreTecImmutable = null) }
    }

    /** Editing a body-fat value synced from another app: confirm opens it for editing. */
    fun confirmEditBodyFatFromOtherSource() =
        checkInUIState.update { it?.copy(showBodyFatAnotherSource = null, forceFatPercentageVisible = true) }
    fun cancelEditBodyFatFromOtherSource() = checkInUIState.update { it?.copy(showBodyFatAnotherSource = null) }
    fun dismissBodyFatFromOtherSource() = cancelEditBodyFatFromOtherSource()

    /** Editing a weight synced from another app: confirm opens it for editing. */
    fun confirmEditCheckInFromOtherSource() =
        checkInUIState.update { it?.copy(showCheckInAnotherSource = null, isEditMode = true) }
    fun cancelEditCheckInFromOtherSource() = checkInUIState.update { it?.copy(showCheckInAnotherSource = null) }
    fun dismissCheckInFromOtherSource() = cancelEditCheckInFromOtherSource()

    // Congratulations popup after a check-in that moved the goal

    fun closeCongratulationsPopup() = selectedDateState.update { it?.copy(showCongratulationsPopup = false) }
    fun dismissCongratulationsPopup() = closeCongratulationsPopup()
    fun onCongratulationsHandled() {
        selectedDateState.value = null
    }

    /** Saves a new goal adjustment (kcal per day) for [user]. */
    fun saveUserGoalAdjustment(user: User, adjustment: Double) {
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.updateUserFields(hashMapOf("metabolicAdjustment" to adjustment), true)
            refreshData()
        }
    }

    // ---- Widget library sheet and steps goal (ProgressActions) --------------------------------

    /** Every widget of the tab (ProgressActions kind 0 combines it with [trackerCategory]). */
    val trackerWidgets: StateFlow<List<ProgressTrackerWidgetUi>> get() = widgetsState

    /** The widget library's selected category tag (null: all categories). */
    val trackerCategory = MutableStateFlow<String?>(null)

    /** The widget library's search text, debounced by ProgressActions kind 1. */
    val trackerQueryFlow: MutableStateFlow<String> get() = searchQuery

    /** The widgets the library lists (ProgressActions kind 1). */
    val trackerEntriesFlow: StateFlow<List<ProgressTrackerWidgetUi>> get() = widgetsState

    /** The widgets the user keeps active, by id (ProgressActions kind 1). */
    val trackerSettingsFlow: StateFlow<List<com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory>?> get() = selectedWidgetIdState

    /** The user's units and premium state the library lists the widgets with (ProgressActions kind 1). */
    val trackerExtrasFlow: StateFlow<ProgressTrackerExtraUiState> get() = progressExtraState

    /** Whether the tab asks the user to sync their health data (null: never asked). */
    val syncHealthDataState = MutableStateFlow<SyncHealthDataUIState?>(SyncHealthDataUIState())

    /** Shows ([fullScreen] true) or leaves the full-screen chart. */
    fun setFullScreenFlag(fullScreen: Boolean) = toggleFullScreen(fullScreen)

    /** The check-in the tab's update button asked for (null: none pending). */
    val checkInRequest = MutableStateFlow<app.checkin.CheckInRequest?>(null)

    /** Keeps [request] as the pending check-in, dated as the check-in state the caller opened. */
    fun handleCheckInRequest(request: app.checkin.CheckInRequest) {
        checkInRequest.value = request
    }

    /** Opens ([state] OPEN) or closes the check-in sheet of the tab's update button. */
    fun updateZalreTecDialog(state: CheckInUIState?) {
        checkInUIState.value = state
    }

    /**
     * Stores the steps goal typed or picked in the steps sheet ([text]; digits only are read): the target
     * in the user's steps preferences, then when it changed (StepsPreferenceSaver); the sheet closes.
     * A text without a positive number keeps the sheet open.
     */
    fun saveStepsGoal(text: String) {
        val target = text.filter { it.isDigit() }.toLongOrNull()?.takeIf { it > 0 } ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val user = database.fetchUserModel().toUser()
            val preferences = user.preferences ?: return@launch
            val steps = (preferences.stepsPreferences ?: com.dalrivo.technologies.Draleto.refactor.data.local.models.StepsPreferences()).copy(target = target)
            val updated = preferences.copy(stepsPreferences = steps)
            database.updatePreferences(updated, Date())
            StepsPreferenceSaver(this@ProgressTrackerViewModel, System.currentTimeMillis()).invoke()
            progressExtraState.update { it.copy(stepPreferences = steps, user = it.user?.copy(preferences = updated)) }
            stepsGoalState.update { (it ?: StepsGoalUIState()).copy(isVisible = false, goal = target) }
        }
    }

    // ---- Photo gallery sheet (PackagePhotos.kt) and its compare screen (ProgressComposables.kt) ----

    /** The gallery sheet: open or closed, the selection mode with its picked photos, the page to show. */
    val weightList = MutableStateFlow<app.progress.compose.WeightUiState?>(app.progress.compose.WeightUiState())

    /** The stored check-ins that hold photos, by day. */
    val photoRecords: StateFlow<Map<String, WeightImmutable>> = weightsByDate
        .map { map -> map.filterValues { it.images.isNotEmpty() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** The weight screen's stored weights by day (WeightScreen). */
    val weights: StateFlow<Map<String, WeightImmutable>> get() = weightRecords

    /** The weight screen's goal periods; none yet, so the screen shows its empty state. */
    val weightChart = MutableStateFlow<app.progress.goal.GoalSelectorState?>(app.progress.goal.GoalSelectorState())

    /** The compare screen's photos: one tapped photo, or the two picked ones. */
    val photoComparisonState = MutableStateFlow<app.progress.compose.PhotoComparisonState?>(null)

    /** Opens the gallery sheet on its photos, reading the stored weights again. */
    fun openPhotoSheet() {
        loadWeights()
        weightList.value = app.progress.compose.WeightUiState(sheetState = app.progress.compose.PhotoSheetStatus.OPEN)
    }

    /** Closes the gallery sheet; the selection is dropped. */
    fun closePhotoSheet(state: app.progress.compose.WeightUiState?) {
        weightList.value = (state ?: app.progress.compose.WeightUiState())
            .copy(sheetState = app.progress.compose.PhotoSheetStatus.CLOSED, isSelecting = false, selectedPhotos = emptyList(), navigationTarget = null)
    }

    /** Turns the selection mode on or off; either way no photo is picked. */
    fun toggleSelectionMode(state: app.progress.compose.WeightUiState?) {
        val current = state ?: return
        weightList.value = current.copy(isSelecting = !current.isSelecting, selectedPhotos = emptyList())
    }

    /** A tapped photo: picked or unpicked in selection mode, else shown alone on the compare screen. */
    fun onPhotoClick(weight: WeightImmutable, state: app.progress.compose.WeightUiState?) {
        val current = state ?: return
        if (current.isSelecting) {
            val picked = current.selectedPhotos.any { it.uid == weight.uid }
            weightList.value = current.copy(
                selectedPhotos = if (picked) current.selectedPhotos.filter { it.uid != weight.uid } else current.selectedPhotos + weight
            )
        } else {
            photoComparisonState.value = app.progress.compose.PhotoComparisonState(selectedWeight = weight)
        }
    }

    /** Compares the two picked photos (the older first) once two or more are picked; fewer do nothing. */
    fun comparePhotos(context: Context, state: app.progress.compose.WeightUiState?, records: Map<String, WeightImmutable>?) {
        val current = state ?: return
        if (current.selectedPhotos.size < 2) return
        val stored = records.orEmpty().values.associateBy { it.uid }
        val picked = current.selectedPhotos.map { stored[it.uid] ?: it }.sortedBy { it.fetchRealRegistrationDate() }
        photoComparisonState.value = app.progress.compose.PhotoComparisonState(weights = listOf(picked.first(), picked.last()))
        weightList.value = current.copy(navigationTarget = app.progress.compose.PhotoSheetRoutes.COMPARE)
    }

    /** Back from the compare screen: the selection ends and no page is pending. */
    fun onCompareClosed(state: app.progress.compose.WeightUiState?) {
        weightList.value = (state ?: app.progress.compose.WeightUiState()).copy(isSelecting = false, selectedPhotos = emptyList(), navigationTarget = null)
    }

    /** Reads the compared check-ins again from the stored weights (their photos may have changed). */
    fun loadPhotoComparison(state: app.progress.compose.PhotoComparisonState?) {
        val current = state ?: return
        val stored = weightsByDate.value.values.associateBy { it.uid }
        photoComparisonState.value = current.copy(
            selectedWeight = current.selectedWeight?.let { stored[it.uid] ?: it },
            weights = current.weights?.map { stored[it.uid] ?: it },
        )
    }

    /** A label of the compare screen's dropdown shown or hidden over the photos. */
    fun onDropdownItemClick(id: String) {
        photoComparisonState.update { state ->
            val current = state ?: app.progress.compose.PhotoComparisonState()
            current.copy(hiddenItems = if (id in current.hiddenItems) current.hiddenItems - id else current.hiddenItems + id)
        }
    }

    /**
     * The picked photo ([result] of the gallery's picker): added to today's check-in, or to a new
     * check-in of today with the last stored weight; stored like any check-in.
     */
    fun onPhotoResult(result: androidx.activity.result.ActivityResult, records: Map<String, WeightImmutable>?, user: User?) {
        if (result.resultCode != android.app.Activity.RESULT_OK) return
        val photo = result.data?.data?.toString() ?: return
        val today = Date()
        val stored = records ?: weightsByDate.value
        val todays = stored[SimpleDateFormat(DATE_KEY, Locale.US).format(today)]
        val weight = todays?.toWeight() ?: run {
            val last = stored.values.filter { it.value != null }.maxByOrNull { it.fetchRealRegistrationDate() } ?: return
            val id = com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel.generateWeightID(today, user?.userID ?: return)
            Weight(id, last.value, today, arrayListOf(), "draleto")
        }
        if (!weight.images.contains(photo)) weight.images.add(photo)
        saveWeight(weight)
    }

    companion object {
        private const val TAG = "ProgressTrackerVM"
        private const val DATE_KEY = "dd-MM-yyyy"
        const val KEY_SHOW_TRUE_WEIGHT = "SHOW_TRUE_WEIGHT"

        /** The widgets whose values are whole numbers (steps, kcal, mg of sodium). */
        private val WHOLE_NUMBER_WIDGETS = setOf("steps", "calories", "sodium")

        /** Whether the widget [widgetId] shows its values rounded to whole numbers. */
        fun canRoundToInt(widgetId: String): Boolean = widgetId in WHOLE_NUMBER_WIDGETS
    }
}

/** A meal item as the plan state lists it. */
fun com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem.toModel(): ProgressTrackerViewModel.PlanItemUi =
    ProgressTrackerViewModel.PlanItemUi(uniqueID, mealUID, name, order, isEaten)
