package app.exercises

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dailyrecords.ValueHolder
import app.data.preferences.AppPreferences
import app.dispatch2.DailyRecordList
import app.onboarding.PlanRepository
import app.repository.ExerciseDataSource
import app.repository.ExerciseRepository
import app.sync.UserRepository
import app.state.ComposeUtils
import app.ui.callbacks3.DailyRecordByDateUseCase
import app.usecases.DailyRecordAccessor
import app.usecases.DurationUseCase
import app.usecases.ExerciseUseCase
import app.usecases.SaveExerciseUseCase
import app.usecases.SyncExerciseUseCase
import app.usecases.SyncSedentaryUseCase
import app.usecases.ValidateDumbUseCase
import app.usecases.ValidateExerciseUseCase
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Date

class PlanExerciseViewModel(
    private val exerciseRepository: ExerciseRepository,
    private val exerciseDataSource: ExerciseDataSource,
    val sedentaryUseCase: DailyRecordAccessor,
    private val userRepository: UserRepository,
    private val validateUseCase: ValidateExerciseUseCase,
    private val planRepository: PlanRepository,
    private val sharedPreferencesManager: ValueHolder,
    val saveExerciseUseCase: SaveExerciseUseCase,
    private val syncSedentaryUseCase: SyncSedentaryUseCase,
    private val exerciseUseCase: ExerciseUseCase,
    val durationUseCase: DurationUseCase,
    private val localeProvider: DailyRecordByDateUseCase,
    val validateDumbUseCase: ValidateDumbUseCase,
    private val syncExerciseUseCase: SyncExerciseUseCase
) : BaseViewModel() {
    private val _loadingState = MutableStateFlow<Boolean?>(null)
    val loadingState: MutableStateFlow<Boolean?> = _loadingState
    private val _errorState = MutableStateFlow<String?>(null)
    val errorState: MutableStateFlow<String?> = _errorState
    var isUpdating = false
    private val _loadingFlow = MutableStateFlow<Boolean?>(null)
    val loadingFlow: StateFlow<Boolean?> = _loadingFlow
    private val _flagOne = MutableStateFlow(false)
    val flagOneLiveData: StateFlow<Boolean?> = _flagOne.asStateFlow()
    private val _flagTwo = MutableStateFlow(false)
    val flagTwoLiveData: StateFlow<Boolean?> = _flagTwo.asStateFlow()
    /** Whether the recent-exercises list came back empty (SingleExerciseLoader sets it). */
    val flagTwo: MutableStateFlow<Boolean> get() = _flagTwo
    private val _flagThree = MutableStateFlow(false)
    val flagThreeLiveData: StateFlow<Boolean?> = _flagThree.asStateFlow()
    private val _recurrentFlow = MutableStateFlow<Boolean?>(null)
    val recurrentFlow: StateFlow<Boolean?> = _recurrentFlow
    /**
     * One sink shared by several calls with different payload shapes: a Pair from addExercise, the
     * whole response data from searchExercises, and the second component from the sync and load
     * calls. Collectors must check the type. As a StateFlow it drops a value equal to the current
     * one, so the same string published twice is delivered once.
     */
    private val _resultFlow = MutableStateFlow<Any?>(null)
    val resultLiveData: StateFlow<Any?> = _resultFlow.asStateFlow()
    /** The same sink, writable, for the default-exercise save (DefaultExerciseSaver posts into it). */
    internal val resultFlow: MutableStateFlow<Any?> get() = _resultFlow
    private val _exerciseLiveData = MutableLiveData(DailyRecordList())
    private val _sedentaryState = MutableStateFlow<List<Sedentary>>(emptyList())

    /** The recurrent exercises a screen lists (RecurrentExerciseDeleter takes one out). */
    val exerciseLiveData = MutableLiveData<SnapshotStateList<Exercise>>(SnapshotStateList())

    fun addExercise(exercise: DefaultExercise, date: Date, user: User) {
        // StateFlow values may be set from any thread, so the writes below can happen on the IO
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // Computed before the duplicate check because the save step needs it.
            val recentDate = localeProvider(date)
            // Null when the exercise has no name, so unnamed exercises skip the duplicate check
            // and go straight to validation.
            val hasId =
                exercise.name?.let { exerciseDataSource.hasExistingExercise(it, date) }
            if (hasId == true) {
                _errorState.value = "Exercise already exists"
            } else {
                val validateResult = validateUseCase.execute(exercise, date)
                when (validateResult) {
                    is Response.Success -> {
                        val validatedInfo = validateResult.data
                        // Only a true flag leads to a save, and in that case first is required to
                        // be non-null.
                        if (validatedInfo.second == true) {
                            // The save runs only if updateExerciseData returns true. A false
                            // return leaves result null, which falls to the empty else branch, so
                            // neither a result nor an error is published.
                            val result = if (exerciseRepository.updateExerciseData(
                                    validatedInfo.first!!
                                )
                            ) {
                                saveExerciseUseCase.execute(
                                    exercise,
                                    date,
                                    user,
                                    recentDate,
                                    validatedInfo.first!!
                                )
                            } else {
                                null
                            }
                            when (result) {
                                is Response.Success -> {
                                    // Success case: send results with add event
                                    val validateResultPair: Pair<ValidatedInfo, String?> =
                                        Pair(validateResult.data, "add")
                                    // The "add" tag lets collectors tell this payload apart from
                                    // the others published on the same flow.
                                    _resultFlow.value = validateResultPair
                                }

                                is Response.Error -> {
                                    // Error case
                                    _errorState.value = "Failed to save exercise"
                                }

                                else -> {}
                            }
                        } else {
                            _errorState.value = "Exercise is invalid"
                        }
                    }

                    is Response.Error -> {
                        // Error case
                        _errorState.value = validateResult.failure.message
                    }
                }
            }
        }
    }

    /**
     * The user's single exercises logged before, one per name (the latest of each), for the recent
     * section of the exercise search; loaded when first observed.
     */
    fun getRecentExercises(): LiveData<List<SingleExercise>> =
        liveData(Dispatchers.IO) { SingleExerciseLoader(this@PlanExerciseViewModel)(this) }

    fun setExerciseList(value: ArrayList<String>) {
        // postValue allows calls from background threads. The LiveData updates later on the main
        // thread.
        _exerciseLiveData.postValue(ComposeUtils.toDailyRecordList(value))
    }

    fun saveSearchHistory(contentList: ArrayList<String>) {
        val prefs = sharedPreferencesManager.value
        // The caller's list is changed in place, and callers such as searchExercises rely on
        // seeing the cleaned list.
        contentList.removeAll { it.isBlank() }
        // Move the newest entry to the front and drop its older duplicates
        contentList.firstOrNull()?.let { firstElement ->
            if (contentList.isNotEmpty()) {
                contentList.removeAt(0)
                contentList.removeAll { it == firstElement }
                contentList.add(0, firstElement)
            }
        }
        // The history is stored as one comma-joined string, for example "run,swim".
        // getSearchHistory splits it on commas again.
        val commaSeparatedString = if (contentList.isNotEmpty())
            contentList.joinToString(",", "", "", -1, "") { element ->
                element
            }
        else
            ""
        com.google.android.gms.internal.mlkit_common.a_2.s(
            (prefs.preferences as AppPreferences).sharedPreferences,
            "HISTORY_EXERCISE_SECTION_SEARCH",
            commaSeparatedString
        )

    }

    fun getSearchHistory(): ArrayList<String> {
        val prefs = (planRepository.preferencesRepository.preferences as AppPreferences).sharedPreferences
        val retrievedListAsString = prefs.getString("HISTORY_EXERCISE_SECTION_SEARCH", "")
        // Splitting "" gives [""], and the next line removes that blank entry, so empty or missing
        // storage gives an empty list.
        val retrievedList = ArrayList((retrievedListAsString ?: "").split(","))
        retrievedList.removeAll { it.isBlank() }
        return retrievedList
    }

    fun saveSedentaryExercise(date: Date, isSedentary: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = syncSedentaryUseCase.execute(date, isSedentary)
            when (response) {
                is Response.Success -> {
                    println("sucess set sedentary exercise Configura")
                    // Only the second component is published. The action is ignored.
                    val (action, string) = response.data
                    _resultFlow.value = string
                }

                is Response.Error -> {
                    setLoading(false)
                    val error = response.failure
                    println(error)
                }
            }
        }
    }

    fun loadExercises(dailyRecordList: DailyRecordList, date: Date) {
        viewModelScope.launch(Dispatchers.IO) {

            when (val response = exerciseUseCase.execute(dailyRecordList, date)) {
                is Response.Success -> {

                    // Emitted directly, unlike the error path, which goes through setLoading and
                    // so updates later in a new coroutine.
                    _loadingFlow.emit(false)
                    val (action, string) = response.data
                    _resultFlow.value = string
                }

                is Response.Error -> {
                    setLoading(false)
                    val error = response.failure
                    println(error)
                }
            }
        }
    }

    fun searchExercises(
        user: User,
        nameLanguage: String,
        query: String,
        muscularGroups: ExerciseSearchMenu,
        modality: ExerciseSearchMenu,
        equipement: ExerciseSearchMenu
    ) {
        // Runs on the main dispatcher, unlike the other calls here, so saveSearchHistory also runs
        // on it.
        viewModelScope.launch {
            when (val response = durationUseCase.execute(
                user,
                nameLanguage,
                query,
                muscularGroups,
                modality,
                equipement
            )) {
                is Response.Success -> {
                    // This trims and reorders response.data.second in place before it is
                    // published, so collectors receive the cleaned list.
                    saveSearchHistory(response.data.second)
                    _resultFlow.value = response.data

                }

                is Response.Error -> {
                    setLoading(false)
                    _errorState.value = response.failure.message
                }
            }
        }
    }

    fun syncExercise(exerciseId: String, date: Date) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = syncExerciseUseCase.execute(exerciseId, date)
            when (response) {
                is Response.Success -> {
                    val (action, string) = response.data
                    _resultFlow.value = string

                }

                is Response.Error -> {
                    setLoading(false)
                    Log.e("SYNC_EXERCISE", "fail", response.failure)
                }
            }
        }
    }

    /**
     * The value is set in a separate coroutine, so it is not yet updated when this function
     * returns.
     */
    fun setLoading(isLoading: Boolean?) {
        viewModelScope.launch(Dispatchers.IO){
            _loadingFlow.emit(isLoading)
        }

    }

    /** Clears [loadingState] at once (the health sync screen does before it saves). */
    fun resetLoadingState() {
        _loadingState.value = null
    }

    /**
     * Stores which Health Connect data the plan syncs, as the activity screen sets it: exercises
     * and NEAT ("exercisesAndNeat"), exercises only ("exercises") or NEAT only ("neat") with the
     * setting "Sync" and no activity level; with neither, the user goes back to the sedentary level
     * ("Fácil", level 1) and no sync type. The saved user is published in [resultLiveData], which
     * the health sync screen waits for before it closes.
     */
    fun updateHealthSync(exercises: Boolean, neat: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val user = userRepository.getUser()
            val preferences = user?.preferences?.exercisePreferences
            if (user == null || preferences == null) {
                setLoading(false)
                return@launch
            }
            val syncType = when {
                exercises && neat -> "exercisesAndNeat"
                exercises -> "exercises"
                neat -> "neat"
                else -> null
            }
            if (syncType != null) {
                preferences.setting = "Sync"
                preferences.phyisicalActivityLevel = -1
            } else {
                preferences.setting = "F\u00e1cil"
                preferences.phyisicalActivityLevel = 1
            }
            preferences.healthSyncType = syncType
            userRepository.updateUser(user)
            _resultFlow.value = user
        }
    }

    /** Whether the exercise setting was changed and saved (the settings screen reports it on leaving). */
    val exercisesUpdated = MutableStateFlow(false)

    fun setExercisesUpdated(updated: Boolean) {
        exercisesUpdated.value = updated
    }

    /** The plan is to reload its exercises (set by a settings screen before it closes). */
    val refreshRequested = MutableStateFlow(false)

    fun setRefreshRequested(requested: Boolean) {
        refreshRequested.value = requested
    }

    /**
     * Stores the activity-level [exercise] in the day of [date] (saveExerciseUseCase.saveExercise);
     * publishes "add" on success, as [addExercise] does, and stops the loading on failure.
     */
    fun saveDefaultExercise(exercise: DefaultExercise, date: Date, user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = saveExerciseUseCase.saveExercise(exercise, date, user)) {
                is Response.Success -> {
                    val (_, action) = response.data
                    _resultFlow.value = action
                }

                is Response.Error -> {
                    setLoading(false)
                    Log.e("SAVE_EXERCISE", "fail", response.failure)
                }
            }
        }
    }

    /** Set once the day's recurrent exercises were handed over, so later emissions don't overwrite them. */
    var recurrentExercisesLoaded = false

    /**
     * The recurrent exercises of today's record that the exercise settings list (swiping one away
     * removes it): the ones whose catalogue ids ([DailyRecord.fetchRecurrentExercises]) the plan
     * hands over through [setRecurrentExercises].
     */
    val recurrentExercises = MutableLiveData<List<RecurrentExercise>>(emptyList())

    fun setRecurrentExercises(exerciseIds: ArrayList<String>) {
        val ids = ArrayList(exerciseIds)
        viewModelScope.launch {
            val record = localeProvider(Date())
            recurrentExercises.value = record?.exercises.orEmpty().filterIsInstance<RecurrentExercise>().filter { it.objectID in ids || it.uniqueID in ids }
        }
    }

    /** The day's record once a recurrent exercise was taken off it (the exercise settings close on it, then clear it). */
    val mutableDailyRecord = MutableStateFlow<DailyRecord?>(null)
    val dailyRecord: StateFlow<DailyRecord?> = mutableDailyRecord

    /**
     * Takes [recurrentExercise] off its day (its row and the day's record, through the duration use case) and
     * out of [recurrentExercises], then publishes the day's record in [dailyRecord]; a failure sets its errorState.
     */
    suspend fun removeRecurrentExercise(recurrentExercise: RecurrentExercise) {
        when (val removed = durationUseCase.deleteRecurrentExercise(recurrentExercise, recurrentExercise.creationDateUTC)) {
            is Response.Success -> {
                recurrentExercises.value = recurrentExercises.value.orEmpty().filter { it.uniqueID != recurrentExercise.uniqueID }
                mutableDailyRecord.value = removed.data
            }
            is Response.Error -> _errorState.value = removed.errorMessage
        }
    }

    private val _savedDailyRecord = MutableStateFlow<Any?>(null)

    /** The saved user once the activity level screen's choice is stored (CoachSettingsSection closes on it). */
    val savedDailyRecord: StateFlow<Any?> = _savedDailyRecord

    /**
     * The activity level screen's choice: [user] (a copy holding the chosen exercise setting and
     * level) is stored, then published in [savedDailyRecord]; a failure sets [errorState].
     */
    fun updateExercisePreferences(user: User, result: Any?, isCustom: Boolean, isHealthConnect: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                userRepository.updateUser(user)
                _savedDailyRecord.value = user
            } catch (e: Exception) {
                _errorState.value = e.message ?: "Failed to save exercise preferences"
            }
        }
    }

    /** Clears [errorState] (the screen does before it retries). */
    fun clearErrorState() {
        _errorState.value = null
    }

    fun setRecurrent(isRecurrent: Boolean?) {
        viewModelScope.launch(Dispatchers.IO) {
            _recurrentFlow.emit(isRecurrent)
        }

    }
}
