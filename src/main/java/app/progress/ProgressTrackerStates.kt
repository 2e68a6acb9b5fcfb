@file:JvmName("ProgressTrackerStates")

package app.progress

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import kotlinx.coroutines.flow.MutableStateFlow
import talrotra.weightRepository
import talrotra.zalreTecRepository

// Names the progress tab's jobs give ProgressTrackerViewModel's state (a compiled class: extensions
// here), each pointing at the state that holds it.

/** The weights by day ("dd-MM-yyyy"), which the week chart and the calendar read: weightsByDate. */
val ProgressTrackerViewModel.weekChartDataState: MutableStateFlow<Map<String, WeightImmutable>>
    get() = weightsByDate

/** See weekChartDataState. */
val ProgressTrackerViewModel.weekChartData: MutableStateFlow<Map<String, WeightImmutable>>
    get() = weightsByDate

/** The body measures by day ("dd-MM-yyyy"): bodyMeasuresByDate. */
val ProgressTrackerViewModel.monthChartDataState: MutableStateFlow<Map<String, ZalreTecImmutable>>
    get() = bodyMeasuresByDate

/** See monthChartDataState. */
val ProgressTrackerViewModel.monthChartData: MutableStateFlow<Map<String, ZalreTecImmutable>>
    get() = bodyMeasuresByDate

/** The decimals a widget's values are shown with: none for whole-number widgets, else one. */
fun ProgressTrackerViewModel.unitFor(widgetId: String): Int =
    if (ProgressTrackerViewModel.canRoundToInt(widgetId)) 0 else 1

/** [unitFor] for callers that have no view model at hand. */
fun ProgressTrackerViewModel.Companion.unitFor(widgetId: String): Int =
    if (ProgressTrackerViewModel.canRoundToInt(widgetId)) 0 else 1

/** The mean value of [entries]; 0 when there are none. */
fun ProgressTrackerViewModel.averageValue(entries: List<app.chart.ChartEntry>): Double =
    if (entries.isEmpty()) 0.0 else entries.sumOf { it.value } / entries.size

/**
 * The stored target of a metric when the period has no entries: the latest daily record's
 * target (null for metrics without one).
 */
fun ProgressTrackerViewModel.getTargetForMetric(widgetId: String): Double? {
    val progress = dailyRecordList.value.maxByOrNull { it.realRegistrationDate }?.mealProgress ?: return null
    return when (widgetId) {
        "calories" -> progress.targetCalories
        "protein" -> progress.targetProteins
        "carbohydrates", "netCarbs" -> progress.targetCarbs
        "totalFats" -> progress.targetFats
        else -> null
    }
}

/**
 * ProgressTrackerExtraUiState.copy under the names UserPreferencesUpdater writes: the energy, mass
 * and length units (isKJ, isImperialMassVolume, isImperialLenghtMeasure), the language
 * (userLanguage), the unit labels (lenghtUnit, massUnit), the steps preferences and the premium flag.
 */
fun com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState.copy(
    energyIsKJ: Boolean = isKJ,
    massIsImperial: Boolean = isImperialMassVolume,
    currentLocalDate: java.time.LocalDate = this.currentLocalDate,
    lengthIsImperial: Boolean = isImperialLenghtMeasure,
    lang: String = userLanguage,
    lengthToShow: String = lenghtUnit,
    massVolToShow: String = massUnit,
    stepsPreferences: com.dalrivo.technologies.Draleto.refactor.data.local.models.StepsPreferences? = stepPreferences,
    isPremium: Boolean = isUserPremium,
    user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User? = this.user,
) = copy(
    isKJ = energyIsKJ,
    isImperialMassVolume = massIsImperial,
    currentLocalDate = currentLocalDate,
    isImperialLenghtMeasure = lengthIsImperial,
    userLanguage = lang,
    lenghtUnit = lengthToShow,
    massUnit = massVolToShow,
    stepPreferences = stepsPreferences,
    isUserPremium = isPremium,
    user = user,
)

/**
 * The day of this date (in the device's zone) formatted with [formatter], as the jobs format the
 * result of AppUtils.toLocalDate, a Date, into their "dd-MM-yyyy" day keys.
 */
fun java.util.Date.format(formatter: java.time.format.DateTimeFormatter): String =
    app.util.dates.AppUtils.toLocalDateSystem(this).format(formatter)

/** The store of the user's body measures (UserSyncRepository, which holds nothing of its own). */
val ProgressTrackerViewModel.zalreTecRepository: UserSyncRepository
    get() = UserSyncRepository()

/**
 * Saves the body measure [measure] (saveZalreTec); whether it falls in the current month changes
 * nothing in the store.
 */
suspend fun UserSyncRepository.saveZalreTec(
    measure: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec,
    isCurrentMonth: Boolean,
) = saveZalreTec(measure)

/**
 * CheckInUIState.copy under the name the save jobs write: a save that asks the meal plan to reload
 * is the check-in's showUpdatedData (the flag the sheet reads to post "meal plan updated", as the
 * view model's own saveWeight sets it). SaveMeasureContinuation writes the same two as `success`
 * and `updateData`.
 */
fun com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInUIState.copy(
    isReloadMealPlan: Boolean = showUpdatedData,
    lastUpdate: Long = this.lastUpdate,
    success: Boolean = isReloadMealPlan,
    updateData: Long = lastUpdate,
) = copy(showUpdatedData = success, lastUpdate = updateData)

/** The store of the tab's widget order: the user repository. */
val ProgressTrackerViewModel.exportUseCase: app.sync.UserRepository
    get() = userRepository

/** Saves the widgets' order (updateWidgetOrder). */
suspend fun app.sync.UserRepository.updateOrder(widgetIds: ArrayList<String>) = updateWidgetOrder(widgetIds)

/** The loader of the tab's widgets (progressCardsLoader). */
val ProgressTrackerViewModel.extraUseCase: app.progress.di.ProgressCardsLoader
    get() = progressCardsLoader

/** Sets the flow's value (MutableStateFlow.value), in the JVM-setter form the loaders call. */
fun <T> MutableStateFlow<T>.setValue(value: T) {
    this.value = value
}

/** The store of the tab's weigh-ins (historyRepository). */
val ProgressTrackerViewModel.weightRepository: app.progress.di.WeightHistoryRepository
    get() = historyRepository

/**
 * Saves a weigh-in of the check-in ([WeightHistoryRepository.saveWeight]); its data is the progress
 * the weigh-in makes (null when the store answers without it).
 */
suspend fun app.progress.di.WeightHistoryRepository.saveWeightByCheckIn(
    weight: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight,
    remotely: Boolean,
): com.dalrivo.technologies.Draleto.refactor.core.bases.Response<com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.InsertWeightResponse?> =
    when (val response = saveWeight(weight, remotely)) {
        is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success ->
            com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success(
                response.data as? com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.InsertWeightResponse
            )
        is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Error -> response
    }

/** Saves the body measure [measure] (saveZalreTec), under the name SaveMeasureContinuation calls. */
suspend fun UserSyncRepository.save(measure: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec) =
    saveZalreTec(measure)


/** ZalreTecImmutable.copy with the body fat under the name the chart's day entries give it (fatPercentage). */
fun ZalreTecImmutable.copy(bodyFat: Double?) = copy(fatPercentage = bodyFat)

/** The signed-in user's session on the app's database (its user id keys the day's weight ids). */
private val ProgressTrackerViewModel.userSession: app.feature.common.UserSession
    get() = ((((context.applicationContext as app.di.BaseApplication).generatedComponent() as app.di.AppComponent)
        .database.get()) as com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase).userSession()

/** The stored weights WeightDataLoader reads a day's weigh-in from, with the session their ids are keyed by. */
class DayWeightSource(val session: app.feature.common.UserSession, private val weights: app.zalretec.WeightDaoImpl) {
    fun fetchWeightsByIds(ids: List<String>) = weights.getByIds(ArrayList(ids))
}

class DayWeightStore(val userSource: DayWeightSource)

/** The stored body measures WeightDataLoader reads a day's measures from, with the session their ids are keyed by. */
class DayMeasureSource(val session: app.feature.common.UserSession, val zalreTecSource: talrotra.PhaseMeasures)

class DayMeasureUpdater(val repository: DayMeasureSource)

/** The weights WeightDataLoader reads (the user's weight store). */
val ProgressTrackerViewModel.settingsStore: DayWeightStore
    get() = DayWeightStore(DayWeightSource(userSession, userRepository.weightRepository.weightDao))

/** The body measures WeightDataLoader reads (the user's measure store). */
val ProgressTrackerViewModel.dailyRecordUpdater: DayMeasureUpdater
    get() = DayMeasureUpdater(DayMeasureSource(userSession, userRepository.zalreTecRepository))

/** The stored day records the year chart shows (dailyRecordList), under the name DailyRecordLoader writes. */
val ProgressTrackerViewModel._yearChartState: MutableStateFlow<List<com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord>>
    get() = dailyRecordList

/** Which series the full-screen bar chart draws (fullScreenBarSeries), under the name DailyRecordLoader writes. */
val ProgressTrackerViewModel._fullScreenBarState: MutableStateFlow<FullScreenBarSeries>
    get() = fullScreenBarSeries

/** Whether the full-screen bar chart draws the proteins beside the calories (DailyRecordLoader hides them). */
data class FullScreenBarSeries(val proteinsVisible: Boolean = true)

/** Every stored day record of the user (fetchDailyRecords); none when the read fails. */
suspend fun app.sync.DailyRecordRepository2.fetch(): List<com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord> =
    when (val response = fetchDailyRecords()) {
        is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success -> response.data
        is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Error -> emptyList()
    }

/**
 * The day record as the progress charts read it: what was eaten, the targets, steps, sleep and water. Unlike
 * DailyRecordProgressTrackerData's (a Room relation, not a DailyRecord), it keeps every meal of the record (no
 * meal-id filter) and its stored targets (none recomputed).
 */
fun com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord.toProgressTrackerImmutable() = with(mealProgress) {
    com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.DailyRecordImmutableProgressTracker(
        dailyRecordID, registrationDate,
        com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.NutritionLabelImmutable(progressCalories, progressProteins, progressFats,
            progressSaturatedFat, progressTransFat, progressCarbs, progressSugar, progressFibers, progressSodium, progressSalt, progressNetCarbs),
        com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.MealProgressImmutable(targetCalories, targetProteins, targetCarbs, targetFats,
            targetFiber, targetSugars, targetSodium, targetSalt, targetSaturatedFats, targetTransFat, consumedCalories, fixedStatus),
        stepsData, sleepData,
        with(waterProgress) {
            com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WaterProgressImmutable(containerType, containerVolumeInMl,
                totalNumberOfContainers, consumedNumberOfContainers, importedMl, offsetMl)
        },
    )
}

/** The phase summary's state (phaseUiState), under the name UserCheckInUpdater writes. */
val ProgressTrackerViewModel._uiState: MutableStateFlow<state.UserUiState?>
    get() = phaseUiState

/** The signed-in user (getCurrentUser). */
suspend fun app.sync.UserRepository.current() = getCurrentUser()

/**
 * UserUiState.copy under the names UserCheckInUpdater writes: whether the summary is loading
 * (loading) and the phase's summary (talroTra).
 */
fun state.UserUiState.copy(
    isLoading: Boolean,
    data: talrotra.TalroTraData? = talroTra,
    user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User? = this.user,
) = copy(loading = isLoading, talroTra = data, user = user)

/** The phase summaries of a period, read from the stored day records, weights and measures. */
class PhaseSummaryRepository(private val settings: talrotra.AppSettings) {
    /** The summary of [period] (FetchTalroTraDataUseCase). */
    @Suppress("UNCHECKED_CAST")
    suspend fun submit(period: checkin.CheckInRequest) =
        talrotra.FetchTalroTraDataUseCase(settings, period).invoke() as com.dalrivo.technologies.Draleto.refactor.core.bases.Response<talrotra.TalroTraData>
}

/** The phase summaries (UserCheckInUpdater). */
val ProgressTrackerViewModel.checkInRepository: PhaseSummaryRepository
    get() = PhaseSummaryRepository(talrotra.AppSettings(context, userRepository, dailyRecordRepository))

/** Whether the progress tab asks the user to sync their health data (a sleep or steps widget tapped without access). */
data class SyncHealthDataUIState(val isVisible: Boolean = false)
