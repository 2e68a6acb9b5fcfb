package app.progress

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import androidx.lifecycle.LiveDataScope
import app.coroutines.GetCalendarRecordsUseCase
import app.diet.ZalreTecHistory
import app.diet.ZalreTecSource
import app.holder.UtilityProvider
import app.progress.di.UserSaver
import app.progress.di.WeightHistoryRepository
import app.sync.HealthRepository
import app.sync.MealRepository
import app.ui.callbacks3.DailyRecordByDateUseCase
import app.weight.WeightProgressManager
import app.zalretec.ZalreTecRepository
import formatting.Formatter
import formatting.Validator
import kotlinx.coroutines.CoroutineScope
import local.ProgressRepository
import ui.DailyRecordUseCase

/**
 * Only parameters marked private val are kept as properties. The others are reachable only during
 * construction.
 */
class CheckInViewModel(
    dailyRecordByDateUseCase: DailyRecordByDateUseCase,
    weightSyncUseCase: WeightSyncUseCase,
    analytics: UtilityProvider,
    pure: DataMapper,
    formatter: Formatter,
    constants: CheckInConstants,
    val weightRepository: WeightHistoryRepository,
    val saveCheckInUseCase: FetchDataUseCase,
    private val getWeightsUseCase: DatabaseFragmentFactory,
    emoji: EmojiConfig,
    validator: Validator,
    val zalreTecRepository: UserSyncRepository,
    val getBodyMeasuresUseCase: ProgressCache,
    progressQueryUseCase: ProgressQueryUseCase,
    progressSyncUseCase: ProgressSyncUseCase,
    val getCheckInUseCase: UserSyncManager,
    private val getProfileUseCase: WeightProgressManager,
    private val dataRepository: MealRepository,
    val nutritionPlanner: ZalreTecRepository,
    val dateUtils: HistoryRepository,
    private val calendarManager: ProgressUseCaseFactory,
    val analyticsTracker: ProgressRepository,
    progressReadUseCase: ProgressReadUseCase,
    progressHistoryUseCase: ProgressHistoryUseCase,
    private val sessionManager: DailyRecordByDateUseCase,
    val userPreferences: WeightSyncUseCase,
    appEventLogger: AppEventLogger,
    eventSender: AppEventSender,
    appEventBuilder: AppEventBuilder,
    appEventStore: AppEventStore,
    appEventConfig: AppEventConfig,
    appEventMapper: AppEventMapper,
    val foodRepository: ZalreTecSource,
    val localPreferences: UserSaver,
    private val mealPlanCache: GetCalendarRecordsUseCase,
    val resourceProvider: DailyRecordUseCase,
    val preferencesStore: ZalreTecHistory,
    val getPreferencesUseCase: UpdateWeightUseCase,
    private val getProfile: CheckInRemoteSource,
    progressStatsUseCase: ProgressStatsUseCase,
    remoteConfigProvider: RemoteConfigProvider,
    appEventSender: AppEventSender,
    private val rxJavaAdapter: HealthRepository,
    private val appContext: Context,
) : BaseViewModel() {

    // LiveData
    /** Whether energy is shown in kilojoules (the kJ setting); the recipe lists convert with it. */
    val useMetricUnits = kotlinx.coroutines.flow.MutableStateFlow(
        app.data.preferences.AppPreferences(appContext).isKjEnabled
    )

    /** The unit energy is shown in: "kJ" with the kJ setting, else "kcal". */
    val calorieUnit = kotlinx.coroutines.flow.MutableStateFlow(if (useMetricUnits.value) "kJ" else "kcal")

    val weightsLiveData = MutableLiveData<Any?>()
    // Every LiveData here is typed Any?, so observers must check the runtime type of each value
    // they receive.
    val bodyMeasuresLiveData = MutableLiveData<Any?>()
    val errorLiveData = MutableLiveData<Any?>()
    val loadingLiveData = MutableLiveData<Any?>()
    val successLiveData = MutableLiveData<Any?>()
    val preferencesLiveData = MutableLiveData<Any?>()
    val checkInLiveData = MutableLiveData<ArrayList<CheckInData>?>()
    val dialogLiveData = MutableLiveData<Any?>()

    // Estados
    var isRefreshing = false
    var isFirstLoad = true
    var isEnabled = true

    /**
     * Construye un LiveData que procesa el peso dado en el dispatcher de IO.
     *
     * @param mongoDocument Peso a procesar
     */
    fun extractWeightChartData(mongoDocument: Weight) = liveData(
        context = viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        // The block starts when the returned LiveData gets an active observer. It runs on
        // viewModelScope's context with Dispatchers.IO. If it is cancelled after staying inactive
        // past the builder's timeout, it restarts on the next activation. Each call builds a new
        // LiveData.
        saveWeightResultBlock(mongoDocument)
    }

    /** The check-ins shown full screen (those with photos), as the check-in list last set them. */
    val fullScreenCheckIns = MutableLiveData<List<CheckInData>>()

    /** A check-in was saved (true): the check-in list reads its check-ins again. */
    val checkIns = MutableLiveData<Boolean>()

    /** True when the check-in list may ask for a review (the NPS dialog); it puts it back to false. */
    val checkInUpdates: MutableLiveData<Any?> get() = dialogLiveData

    /** The weights and the body measures, kept observed by the check-in list while it shows. */
    val keepAliveData: MutableLiveData<Any?> get() = weightsLiveData
    val secondaryKeepAliveData: MutableLiveData<Any?> get() = bodyMeasuresLiveData

    /** Where the check-in's settings store the user's preferences (the app component's user data source). */
    val settingsRepository: SettingsSaver
        get() = SettingsSaver(
            ((appContext.applicationContext as app.di.BaseApplication).generatedComponent() as app.di.AppComponent)
                .createUserLocalDataSource()
        )

    /**
     * Puts the stored weights (a zero weight counts as none) and the stored user's body measures where
     * the check-in list's loader reads them (loadCheckIns: loadingLiveData, successLiveData).
     */
    suspend fun loadStoredCheckIns() {
        val weights = weightRepository.getWeightsByDate(0L).values.filter { it.value != null && it.value != 0.0 }
        val component = (appContext.applicationContext as app.di.BaseApplication).generatedComponent() as app.di.AppComponent
        val measures = runCatching { component.createRecipeRepository().getLocalUser()?.bodyMeasures }.getOrNull().orEmpty()
        loadingLiveData.value = ArrayList(weights)
        successLiveData.value = ArrayList(measures)
    }

    /** Asks the check-in list to read its check-ins again (after the preferences changed). */
    fun refreshData() {
        checkIns.postValue(true)
    }

    /** The units the check-in list shows the weights and the body measures in. */
    var weightMetricPreference: String = ""
    var zalreTecMetricPreference: String = ""

    /** Sets the units of the check-in list; emits true once they are set, then the list loads. */
    fun getProgressLiveData(weightMetricPreference: String, zalreTecMetricPreference: String) = liveData<Boolean> {
        this@CheckInViewModel.weightMetricPreference = weightMetricPreference
        this@CheckInViewModel.zalreTecMetricPreference = zalreTecMetricPreference
        emit(true)
    }

    /** The check-ins the user picked to compare (the compare picker and the random pair). */
    val selectedCheckIns = MutableLiveData<List<CheckInData>>()

    /** Whether the full-screen check-ins show their photos (the list's photo switch). */
    var swipeEnabled = true
    val checkInPhotoVisible = MutableLiveData(true)

    /** Whether the weight line shows over the check-ins (the list's weight-line switch). */
    var weightLineVisible = true
    val weightLineLiveData = MutableLiveData(true)

    fun toggleCheckInPhoto(visible: Boolean) {
        checkInPhotoVisible.value = visible
    }

    fun toggleWeightLine(visible: Boolean) {
        weightLineLiveData.value = visible
    }

    /** Logs a step of the check-in ([name]) at [time] (epoch milliseconds). */
    fun logCheckpoint(time: Long, name: String) {
        android.util.Log.d("CheckInViewModel", "$name $time")
    }

    /** Logs that the user shares the check-in photos. */
    fun sharedImages() {
        android.util.Log.d("CheckInViewModel", "checkInPhotosShared")
    }

    /**
     * Deletes the check-in [checkIn]: its weight is stored again as 0 with no photos (a zero weight
     * counts as none everywhere); the list then reads its check-ins again.
     */
    fun deleteCheckIn(checkIn: CheckInData) {
        val weight = checkIn.weightData
        val emptied = weight?.let { Weight(it.uid, 0.0, it.registrationDateUTC, arrayListOf(), it.source) }
        viewModelScope.launch {
            checkInSaveSuspendLambda(CheckInData(emptied, null, checkIn.date))
            checkIns.postValue(true)
        }
    }

    /** Asks the check-in screen to read its day again (after a save or a change in the history). */
    val refreshEvent = MutableLiveData<Boolean>()

    /** The check-in last handed to [submitCheckIn] (`repository.source.currentValue`). */
    val repository = CheckInStore()

    class CheckInStore {
        val source = CheckInSource()
    }

    class CheckInSource {
        @Volatile
        var currentValue: CheckInData? = null
    }

    /**
     * The plan tab opened the meal-plan chat for [user]: the scheduled meal plan of that user is
     * marked as taken up (kept per user in the preferences, so the plan tab stops offering it as new).
     */
    fun changeStatusScheduledMealPlan(user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User) {
        app.data.preferences.AppPreferences(appContext).saveBoolean("scheduled_meal_plan_opened_${user.userID}", true)
    }

    /** The app language [language] sent on (FetchResponseFlow): true once saved, false on an error. */
    fun fetchResponseFlow(language: String): androidx.lifecycle.LiveData<Any?> =
        liveData(viewModelScope.coroutineContext, block = FetchResponseFlow(this, language)::invoke)

    /** What stores a check-in (CheckInSaveSuspendLambda), under the name its steps use. */
    internal val updateWeightUseCase: UpdateWeightUseCase get() = getPreferencesUseCase

    /** Where the check-in stores the user (the session saver), under the name its steps use. */
    internal val userRepository: UserSaver get() = localPreferences
    internal val userUseCase: UserSaver get() = localPreferences

    /** Stores the user with the goals the check-in recalculated (the check-in sheet's confirm). */
    fun saveUserChanges(user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User) {
        viewModelScope.launch(Dispatchers.IO) {
            saveCheckInUseCase.saveUser(user)
        }
    }

    /** Saves the weight with its chart data; emits the server's InsertWeightResponse. */
    fun saveWeightChart(weight: Weight) = extractWeightChartData(weight)

    /** The weight's chart data after a body-measure save (the same save of [weight]). */
    fun buildWeightChart(weight: Weight) = extractWeightChartData(weight)

    /** Saves the body measures [body]; emits true when saved, false on error. */
    fun saveZalreTec(body: ZalreTec) = liveData<Boolean>(viewModelScope.coroutineContext + Dispatchers.IO) {
        SaveZalreTecBlock(this@CheckInViewModel, body)(this)
    }

    /**
     * Removes the photos of [weight]: the weight is stored again without images; emits whether
     * that worked.
     */
    fun deleteWeightImagesRoom(weight: Weight) = liveData<Boolean>(viewModelScope.coroutineContext + Dispatchers.IO) {
        val withoutImages = Weight(weight.uid, weight.value, weight.registrationDateUTC, arrayListOf(), weight.source)
        val saved = runCatching {
            CheckInSaveSuspendLambda(this@CheckInViewModel, CheckInData(withoutImages, null, weight.registrationDateUTC)).invoke(viewModelScope)
        }.isSuccess
        emit(saved)
    }

    /**
     * Lanza el guardado del check-in del usuario.
     *
     * @param checkInData Datos del check-in a guardar
     */
    fun submitCheckIn(checkInData: CheckInData) {
        // Runs on viewModelScope's dispatcher, which is Main in the standard setup. It is
        // cancelled when the ViewModel is cleared. The caller gets no result or completion signal.
        repository.source.currentValue = checkInData
        viewModelScope.launch {
            checkInSaveSuspendLambda(checkInData)
            checkIns.postValue(true)
        }
    }

    /**
     * Procesa en segundo plano las preferencias del usuario para la fecha dada.
     *
     * @param user Preferencias del usuario
     * @param lastCheckIn Fecha del check-in
     */
    fun refreshMealPlan(user: Preferences, lastCheckIn: Date) {
        // Runs on Dispatchers.IO. It is cancelled when the ViewModel is cleared. Nothing is
        // returned to the caller.
        viewModelScope.launch(Dispatchers.IO) {
            preferencesUpdater(user, lastCheckIn)
        }
    }


    // The work of the three calls above, written out in CheckInSaveSuspendLambda,
    // SaveWeightResultBlock and updatePreferences (PreferencesUpdater.kt).

    private suspend fun LiveDataScope<Any?>.saveWeightResultBlock(weight: Weight) =
        SaveWeightResultBlock(this@CheckInViewModel, weight)(this)

    private suspend fun CoroutineScope.checkInSaveSuspendLambda(checkInData: CheckInData) =
        CheckInSaveSuspendLambda(this@CheckInViewModel, checkInData).invoke(this)

    private fun CoroutineScope.preferencesUpdater(preferences: Preferences, date: Date) =
        updatePreferences(this, preferences, date)

    /**
     * The daily records from [startDate] to [endDate] (days without a record are not filled in),
     * loaded on IO when the returned LiveData gets an observer; a failure comes as Response.Error.
     */
    fun fetchDailyRecords(startDate: Date, endDate: Date) = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(mealPlanCache.getCalendarRecords(startDate, endDate, false, false))
    }
}
