package app.progress

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.WeightUIState
import app.data.preferences.AppPreferences
import app.progress.compose.PhotoViewUIState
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zalretec.ZalreTecUiState
import java.util.Calendar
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
    val eventLogger: DraletoEventLogger,
    val sharedPreferences: AppPreferences,
) : ViewModel() {

    // Main screen
    val uiState = MutableStateFlow(ProgressTrackerUiState())
    val progressExtraState = MutableStateFlow(ProgressTrackerExtraUiState())
    val widgetsState = MutableStateFlow<List<ProgressTrackerWidgetUi>>(emptyList())
    val chartUiState = MutableStateFlow(FullScreenChartUiState())

    // Weights and check-ins, keyed by the day key of the weight's uid
    val weightsByDate = MutableStateFlow<Map<String, WeightImmutable>>(emptyMap())
    val weightRecords: StateFlow<Map<String, WeightImmutable>> = weightsByDate.asStateFlow()
    val dailyRecordList = MutableStateFlow<List<DailyRecord>>(emptyList())

    // Dialogs and sheets
    val checkInState = MutableStateFlow<CheckInUIState?>(null)
    val checkInUIState = MutableStateFlow<CheckInUIState?>(null)
    val zalreTecDialogState = MutableStateFlow<CheckInUIState?>(null)
    val photoViewUIState = MutableStateFlow<PhotoViewUIState?>(null)
    val stepsGoalState = MutableStateFlow<StepsGoalUIState?>(null)
    val stepsGoalUIState: MutableStateFlow<StepsGoalUIState?> = stepsGoalState
    val waterDialogState = MutableStateFlow<WeightUIState?>(null)
    val zalreTecFormState = MutableStateFlow<ZalreTecUiState?>(null)
    val measureUiState: StateFlow<ZalreTecUiState?> = zalreTecFormState.asStateFlow()
    val selectedDateState = MutableStateFlow<InsertWeightResponse?>(null)
    val insertWeightResponse: StateFlow<InsertWeightResponse?> = selectedDateState.asStateFlow()

    /** Ids of the widgets the user keeps active, in screen order; saved with [persistActiveWidgets]. */
    val selectedWidgetIdState = MutableStateFlow<List<String>?>(null)

    var isLoadingWidgets = false
    var hasLoaded = false

    init {
        refreshData()
    }

    /**
     * Loads the user's preferences, the progress cards and every weight. Safe to call again: each
     * call replaces the states with fresh values.
     */
    fun refreshData() {
        isLoadingWidgets = true
        uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(Dispatchers.IO) {
            val user = runCatching { userRepository.getCurrentUser() }.getOrNull()
            if (user != null) {
                progressExtraState.update {
                    it.copy(
                        isImperialMassVolume = user.isImperialMassVolume,
                        isUserPremium = user.isPremium,
                        user = user,
                    )
                }
            }
            val widgets = progressCardsLoader.getProgressCards()
            widgetsState.value = widgets
            selectedWidgetIdState.value = widgets.filter { it.isVisible }.map { it.id }
            loadWeightsInternal()
            uiState.update {
                it.copy(isLoading = false, widgets = widgets, extraUiState = progressExtraState.value)
            }
            isLoadingWidgets = false
            hasLoaded = true
        }
    }

    private suspend fun loadWeightsInternal() {
        historyRepository.getAllWeights().collect { weights ->
            weightsByDate.value = weights.associateBy { dayKeyOf(it) }
        }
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
        photoViewUIState.value = null
        stepsGoalState.value = null
        waterDialogState.value = null
        zalreTecFormState.value = null
        selectedDateState.value = null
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
        selectedWidgetIdState.value = widgets.filter { it.isVisible }.map { it.id }
    }

    /** Saves the current order of the visible cards in the user's profile. */
    fun saveWidgetsOrder() {
        val ids = widgetsState.value.filter { it.isVisible }.map { it.id }
        viewModelScope.launch(Dispatchers.IO) { userRepository.updateWidgetOrder(ids) }
    }

    /** Saves the active widget ids kept in [selectedWidgetIdState]. */
    fun persistActiveWidgets() {
        val ids = selectedWidgetIdState.value ?: return
        viewModelScope.launch(Dispatchers.IO) { userRepository.updateWidgetOrder(ids) }
    }

    /** Opens the full-screen chart of [widget]. */
    fun loadWidgetDetail(widget: ProgressTrackerWidgetUi) {
        chartUiState.update {
            it.copy(isLoading = true, selectedWidgetId = widget.id, title = widget.title, iconId = widget.icon)
        }
    }

    fun updateFullScreenChart(state: FullScreenChartUiState) {
        chartUiState.value = state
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
        checkInUIState.value = state
    }

    fun updateZalreTecDialog(state: CheckInUIState?) {
        zalreTecDialogState.value = state
    }

    fun setPhotoViewUIState(state: PhotoViewUIState?) {
        photoViewUIState.value = state
    }

    fun updateStepsGoal(state: StepsGoalUIState?) {
        stepsGoalState.value = state
    }

    fun setStepsGoalUIState(state: StepsGoalUIState?) {
        stepsGoalState.value = state
    }

    fun updateWaterDialog(state: WeightUIState?) {
        waterDialogState.value = state
    }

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
                is Response.Error -> waterDialogState.update { it?.copy(errorSaveWeight = true, isLoading = false) }
            }
        }
    }

    /** Removes [weight] from the screen's map; the deletion itself is stored by [saveWeight]. */
    fun deleteWeight(weight: Weight) {
        weightsByDate.update { map -> map.filterValues { it.uid != weight.uid } }
        checkInUIState.update { it?.copy(showCheckInDeleteConfirmation = null) }
    }

    /** Saves a new goal adjustment (kcal per day) for [user]. */
    fun saveUserGoalAdjustment(user: User, adjustment: Double) {
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.updateUserFields(hashMapOf("metabolicAdjustment" to adjustment), true)
            refreshData()
        }
    }

    private fun dayKeyOf(weight: WeightImmutable): String {
        val calendar = Calendar.getInstance().apply { time = weight.fetchRealRegistrationDate() }
        return "${calendar[Calendar.DAY_OF_MONTH]}_${calendar[Calendar.MONTH] + 1}_${calendar[Calendar.YEAR]}"
    }

    companion object {
        private const val TAG = "ProgressTrackerVM"
        const val KEY_SHOW_TRUE_WEIGHT = "SHOW_TRUE_WEIGHT"
    }
}
