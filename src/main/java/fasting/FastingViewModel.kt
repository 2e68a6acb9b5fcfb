package fasting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import Yd.FastPreferences
import app.sync.FastingRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FastingHistoryState
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FastingUiState
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import app.util.dates.startOfDay

/**
 * View model of intermittent fasting ("Fastic"): the fast types to choose from, the running fast
 * and its progress, the history of fasts with its chart, and the meals configured for the fasting
 * window. Fasts are read and written through [fastingRepository].
 */
class FastingViewModel(
    private val fastingRepository: FastingRepository,
) : ViewModel() {

    /** The notification preferences of the signed-in user (the fasting reminders are stored through it). */
    @JvmField
    val notificationPreferencesUseCase = usecases.NotificationPreferencesUseCase(
        ((com.dalrivo.technologies.Draleto.refactor.DraletoApplication.appContext as app.di.BaseApplication).generatedComponent() as app.di.AppComponent).createGoalRepository()
    )

    /** Stores the fasting reminders' switches (SaveFastNotificationPreferencesContinuation); emits its answer. */
    fun saveFastNotificationPreferences(preferences: com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.FastNotificationPreferences): LiveData<Any?> =
        liveData(Dispatchers.IO) {
            emit(app.fasting.SaveFastNotificationPreferencesContinuation(this@FastingViewModel, preferences, null).invoke(this, null))
        }

    /** Fast type picked on the choose-fast screen: ARGS_16_8, ARGS_14_10, ARGS_12_12 or ARGS_CUSTOM. */
    @JvmField
    var fastingArgs: String = "ARGS_16_8"

    val allFast = MutableLiveData<List<Fast>>(emptyList())

    /**
     * The start and end the fast set-up screen opens with (SetUpFastFragment): null until a fast's
     * dates are chosen, and then the screen shows them instead of [fastingArgs]' preset. Nothing
     * writes them yet (reading).
     */
    val startFastingDate = MutableLiveData<Date?>(null)
    val endFastingDate = MutableLiveData<Date?>(null)

    /** The fast type the set-up screen presets its dates by ([fastingArgs]). */
    val modeFasting: String
        get() = fastingArgs
    val fastingState = MutableLiveData<Fast?>()

    /** The running fast as the home screen's readiness check reads it (app.calendar.CaptureLambda kind 3). */
    val fastingLiveData: LiveData<Fast?>
        get() = fastingState

    /** The running fast the live fasting notification shows (app.ui.actions2.liveActivityCheckCoroutine). */
    val notificationItems: LiveData<Fast?>
        get() = fastingState

    /**
     * What the plan's fasting card counts right now: [STATE_WINDOW] the user's daily fasting
     * window, [STATE_FORCED] a fast started by hand, [STATE_NONE] nothing. The card sets it when it
     * starts its timer; a timer only moves the progress while the state is still its own.
     */
    @Volatile
    var cardState: Int = STATE_NONE

    /** Set when the user tapped the plan's fasting card (the card logs it and the plan reacts). */
    val planViewTapped = MutableLiveData(false)

    fun setPlanViewTapped(tapped: Boolean) {
        planViewTapped.value = tapped
    }

    /** Moves the share of the fast done ([fastingProgress]); callable from a timer's thread. */
    fun updateProgress(progress: Double) {
        fastingProgress.postValue(progress)
    }

    /** The context of the view model's scope, for the live data the screens build on it. */
    val coroutineContext: kotlin.coroutines.CoroutineContext
        get() = viewModelScope.coroutineContext

    /** The user's fasts as the plan loaded them ([allFast]); the plan screen hands them over. */
    val fastingsFlow: MutableLiveData<List<Fast>>
        get() = allFast

    /** Share of the running fast done, 0..1. */
    val fastingProgress = MutableLiveData(0.0)

    /** True while the fasting settings are to be shown (the plan opens them from its menu). */
    val showFastingSettings = MutableLiveData(false)

    /** Asks for the fasting settings (true) or marks the request handled (false or null). */
    fun setShowFastingSettings(show: Boolean?) {
        showFastingSettings.value = show ?: false
    }

    /**
     * The fasting-settings requests as the plan page observes them: true while one is pending,
     * null once it was handled ([setShowFastingSettings] with null or false), so the page's observer
     * (which takes any non-null value as a request) opens the settings once a request.
     */
    val fastingEvents: LiveData<Boolean?> = MediatorLiveData<Boolean?>().apply {
        addSource(showFastingSettings) { value = if (it == true) true else null }
    }

    /**
     * Whether the profile screen's user data is ready (ProfileFragment observes it; true opens the
     * view its activity was asked for). No file writes it yet: nothing is sent until one does (reading).
     */
    val user = MutableLiveData<Boolean>()

    /** Set once the user's fasts were loaded ([loadData]) or the plan found them already loaded. */
    val fastingLoaded = MutableLiveData(false)

    /**
     * The profile's fasting entry (premium users): true asks the profile screen to open the fasting screen
     * (ProfileCallback kind 0, which acts on any non-null value); null once it was opened ([reset]).
     */
    val showFastic = MutableLiveData<Boolean?>()

    fun setShowFastic(show: Boolean) = reset(show)

    /** Marks the profile's request for the fasting screen handled (ProfileCallback kind 0 passes null). */
    fun reset(show: Boolean?) {
        showFastic.value = show
    }
    val syncStatus = MutableLiveData(false)
    val mealsConfigured = MutableLiveData(false)
    val uiState = MutableStateFlow<FastingUiState>(FastingUiState.Idle)
    val fastingHistoryState = MutableStateFlow<FastingHistoryState>(FastingHistoryState.Loading)

    /** Hours of the chosen fast type: 16, 14 or 12; a custom fast keeps its own hours. */
    val objectiveHours: Int
        get() = when (fastingArgs) {
            "ARGS_14_10" -> 14
            "ARGS_12_12" -> 12
            else -> 16
        }

    /** Loads every fast of the user; the one without a finish date is the running fast. */
    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = fastingRepository.getFasts()) {
                is Response.Success -> publish(response.data)
                is Response.Error -> uiState.value = FastingUiState.Error(response.failure)
            }
        }
    }

    /** Loads the finished fasts into [fastingHistoryState], newest first. */
    fun loadHistory() {
        fastingHistoryState.value = FastingHistoryState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = fastingRepository.getFasts()) {
                is Response.Success -> {
                    publish(response.data)
                    val since = periodStart(historyPeriod)
                    val finished = response.data
                        .filter { it.finishDateUTC != null && (since == null || !it.startDateUTC.before(since)) }
                        .sortedByDescending { it.startDateUTC }
                    fastingHistoryState.value =
                        if (finished.isEmpty()) FastingHistoryState.Empty else FastingHistoryState.Success(finished)
                }
                is Response.Error -> fastingHistoryState.value = FastingHistoryState.Empty
            }
        }
    }

    /**
     * The period the history list shows (the history's filter sheet sets it):
     * FASTING_HISTORY_CURRENT_WEEK, _7D, _ONE_MONTH, _SIX_MONTH or _MAX (every fast).
     */
    var historyPeriod: String = "FASTING_HISTORY_MAX"

    /** The first day of [period] (as the chart counts it), or null for every fast. */
    private fun periodStart(period: String): Date? {
        val calendar = Calendar.getInstance().apply { time = startOfDay(Date()) }
        when (period) {
            "FASTING_HISTORY_CURRENT_WEEK" -> calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
            "FASTING_HISTORY_7D" -> calendar.add(Calendar.DAY_OF_MONTH, -6)
            "FASTING_HISTORY_ONE_MONTH" -> calendar.add(Calendar.MONTH, -1)
            "FASTING_HISTORY_SIX_MONTH" -> calendar.add(Calendar.MONTH, -6)
            else -> return null
        }
        return calendar.time
    }

    /**
     * Adds a fast the user entered by hand, from [start] to [end] (finished at [end]); it counts as
     * completed when it lasted at least the hours of the chosen fast type.
     */
    fun addFast(start: Date, end: Date) {
        val seconds = (end.time - start.time) / 1000.0
        val fast = Fast(
            uid = "fast_${start.time}",
            startDateUTC = start,
            endDateUTC = Date(start.time + objectiveHours * HOUR),
            finishDateUTC = end,
            duration = seconds,
            status = if (seconds >= objectiveHours * 3600.0) "completed" else "incomplete",
            entryType = "manual",
        )
        save(fast)
    }

    /** Asks for the fasts to be synced again; [force] syncs even when nothing changed here. */
    fun requestSync(force: Boolean) {
        syncStatus.value = true
        viewModelScope.launch(Dispatchers.IO) {
            fastingRepository.syncFasts(force)
            syncStatus.postValue(false)
            loadData()
        }
    }

    /**
     * The plan's fasting menu (open view "fastingMenu"): [enable] asks for the fasting screen, as the
     * plan's "fasting" navigation does ([setShowFastingSettings]); false marks the request handled.
     */
    fun toggleFasting(enable: Boolean) {
        setShowFastingSettings(enable)
    }

    /**
     * Saves a changed fast (a finished fast whose start the user corrected), then reloads the fasts; the
     * answer is true once the save has run (a fast screen observes it: app.actions2.ActionLambda kind 27).
     */
    fun updateFast(fast: Fast): LiveData<Boolean> {
        val saving = save(fast)
        return liveData { saving.join(); emit(true) }
    }

    /**
     * Ends [fast] now: its finish, the seconds it lasted and whether it reached its planned end
     * (completed) are saved; answers with the user's fasts, or the repository's error.
     */
    fun finishFast(fast: Fast): LiveData<Response<List<Fast>>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            val end = Date()
            val finished = fast.copy(
                finishDateUTC = end,
                duration = (end.time - fast.startDateUTC.time) / 1000.0,
                status = if (end.before(fast.endDateUTC)) "incomplete" else "completed",
            )
            when (val response = fastingRepository.saveFast(finished)) {
                is Response.Success -> {
                    emit(fastingRepository.getFasts())
                    loadData()
                }
                is Response.Error -> emit(Response.Error(response.failure))
            }
        }

    /** Deletes [fasts] from the history. */
    fun deleteFasts(fasts: List<Fast>) {
        uiState.value = FastingUiState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val failures = fasts.mapNotNull { fast ->
                when (val response = fastingRepository.removeFast(fast)) {
                    is Response.Error -> response.failure
                    else -> null
                }
            }
            uiState.value = if (failures.isEmpty()) FastingUiState.SuccessDeletedExecutedFastings
                else FastingUiState.Error(failures.first())
            loadHistory()
        }
    }

    private fun save(fast: Fast): Job {
        uiState.value = FastingUiState.Loading
        return viewModelScope.launch(Dispatchers.IO) {
            when (val response = fastingRepository.saveFast(fast)) {
                is Response.Success -> {
                    uiState.value = FastingUiState.SuccessSavedFast
                    loadData()
                }
                is Response.Error -> uiState.value = FastingUiState.Error(response.failure)
            }
        }
    }

    private fun publish(fasts: List<Fast>) {
        allFast.postValue(fasts)
        val running = fasts.firstOrNull { it.finishDateUTC == null }
        fastingState.postValue(running)
        fastingProgress.postValue(running?.let { progressOf(it) } ?: 0.0)
        fastingLoaded.postValue(true)
    }

    private fun progressOf(fast: Fast): Double {
        val planned = (fast.endDateUTC.time - fast.startDateUTC.time).toDouble()
        if (planned <= 0) return 1.0
        return ((System.currentTimeMillis() - fast.startDateUTC.time) / planned).coerceIn(0.0, 1.0)
    }

    /**
     * Hours fasted per day over [range] (FASTING_HISTORY_CURRENT_WEEK, _7D, _ONE_MONTH,
     * _SIX_MONTH, _MAX), one entry per day from the range's first day to today, for the chart.
     */
    fun buildFastingHistoryData(range: String, items: List<Fast>): LiveData<List<Pair<Date, Double>>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Default) {
            val today = startOfDay(Date())
            val first = Calendar.getInstance().apply {
                time = today
                when (range) {
                    "FASTING_HISTORY_CURRENT_WEEK" -> set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                    "FASTING_HISTORY_ONE_MONTH" -> add(Calendar.MONTH, -1)
                    "FASTING_HISTORY_SIX_MONTH" -> add(Calendar.MONTH, -6)
                    "FASTING_HISTORY_MAX" -> time = items.minOfOrNull { startOfDay(it.startDateUTC) } ?: today
                    else -> add(Calendar.DAY_OF_MONTH, -6)
                }
            }
            val hoursByDay = items.groupBy { startOfDay(it.startDateUTC).time }
                .mapValues { (_, fasts) -> fasts.sumOf { it.fetchTotalHours() } }
            val days = ArrayList<Pair<Date, Double>>()
            while (!first.time.after(today)) {
                val day = first.time
                days.add(day to (hoursByDay[day.time] ?: 0.0))
                first.add(Calendar.DAY_OF_MONTH, 1)
            }
            emit(days)
        }


    /**
     * Starts a fast of the chosen type now ([fastingArgs]) and answers once it is saved: Success
     * with the new fast, or the repository's error. The fasts are then reloaded ([loadData]).
     */
    fun getResultFor(): LiveData<Response<Fast>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            val start = Date()
            val fast = Fast(
                uid = "fast_${start.time}",
                startDateUTC = start,
                endDateUTC = Date(start.time + objectiveHours * HOUR),
                finishDateUTC = null,
                duration = null,
                status = "running",
                entryType = fastingArgs,
            )
            when (val response = fastingRepository.saveFast(fast)) {
                is Response.Success -> {
                    emit(Response.Success(fast))
                    loadData()
                }
                is Response.Error -> emit(Response.Error(response.failure))
            }
        }

    /**
     * Discards [fast] (the finished-fast sheet's discard button): it is removed from the history
     * instead of being kept, then the fasts are reloaded. Answers with the repository's result.
     */
    fun discardFast(fast: Fast): LiveData<Response<Boolean>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            val response = fastingRepository.removeFast(fast)
            emit(response)
            if (response is Response.Success<*>) loadData()
        }

    /** Saves the user's fasting window ([fastPreferences]) and answers with the repository's result. */
    fun updateFastPreferences(fastPreferences: FastPreferences): LiveData<Response<Boolean>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(fastingRepository.updateFastPreferences(fastPreferences))
        }

    companion object {
        private const val HOUR = 3_600_000L
        const val STATE_WINDOW = 0
        const val STATE_FORCED = 1
        const val STATE_NONE = 2
    }
}
