package app.sync

import android.content.Context
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.data.local.models.CaloriesAndMacrosPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.ExercisePreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.FastPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MetricPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.PreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WaterPreferencesModel
import com.google.firebase.firestore.DocumentReference
import utils.FitiaUtils
import java.util.Date

// The stored user's and preferences' forms under the names RealtimeUserSyncer (the user document's
// real-time sync) reads and builds them by.

/** The stored user of this device. */
internal fun TypedWrapper.getCurrentUser(): UserModel? = getUser()

/** The stored preferences row of this device's user. */
internal fun TypedWrapper.fetchPreferences(): PreferencesModel? = loadPreferences()

/** Stores [preferences] in place of the stored row (the caller is on a background thread). */
internal fun TypedWrapper.updatePreferencesBlockingIO(preferences: PreferencesModel) = updatePreferences(preferences)

internal val PreferencesModel.caloriesAndMacrosPreferencesModel: CaloriesAndMacrosPreferencesModel
    get() = caloriesAndMacrosPreference

/** PreferencesModel.copy with the syncer's names for the calories, exercise and metric parts. */
internal fun PreferencesModel.copy(
    id: String,
    waterPreferences: WaterPreferencesModel?,
    caloriesAndMacrosPreferencesModel: CaloriesAndMacrosPreferencesModel,
    exercisePreferencesModel: ExercisePreferencesModel,
    metricPreferencesModel: MetricPreferencesModel,
    fastPreferences: FastPreferencesModel?,
): PreferencesModel = copy(
    id = id,
    waterPreferences = waterPreferences,
    caloriesAndMacrosPreference = caloriesAndMacrosPreferencesModel,
    exercisePreferences = exercisePreferencesModel,
    metricPreferences = metricPreferencesModel,
    fastPreferences = fastPreferences,
)

/** The calories and macros preferences from the document's fields (calBase, deficitPorcentaje, tipoDieta, calTarget, grams, pesoCalculo). */
internal fun CaloriesAndMacrosPreferencesModel(
    caloriesBase: Double,
    deficitPercentage: Double,
    dietType: String,
    calTarget: Double,
    proteinsGram: Double,
    carbsGram: Double,
    fatGram: Double,
    isAutomaticCaloriesAdjustmentEnabled: Boolean,
    lastAutomaticCaloriesAdjustmentDate: Date?,
    calculatedWeight: Double,
    isCopyFromYesterdayEnabled: Boolean,
    isServingsAdjustmentEnabled: Boolean,
): CaloriesAndMacrosPreferencesModel = CaloriesAndMacrosPreferencesModel(
    baseCalories = caloriesBase,
    calorieDeficitPercentage = deficitPercentage,
    macrosDistributionType = dietType,
    caloriesGoal = calTarget,
    proteinsGoal = proteinsGram,
    carbsGoal = carbsGram,
    fatsGoal = fatGram,
    isAutomaticCaloriesAdjustmentEnabled = isAutomaticCaloriesAdjustmentEnabled,
    lastAutomaticCaloriesAdjustmentDate = lastAutomaticCaloriesAdjustmentDate,
    weightForCaloriesCalculation = calculatedWeight,
    isCopyFromYesterdayEnabled = isCopyFromYesterdayEnabled,
    isServingsAdjustmentEnabled = isServingsAdjustmentEnabled,
)

/** The exercise preferences from the document's ejercicioConfig, nivelActividadFisica and pesas. */
internal fun ExercisePreferencesModel(
    exerciseConfiguration: String,
    activityLevel: Int,
    automaticExerciseCaloriesAdjustment: Boolean,
    healthSyncType: String?,
): ExercisePreferencesModel = ExercisePreferencesModel(
    setting = exerciseConfiguration,
    level = activityLevel,
    isTraining = automaticExerciseCaloriesAdjustment,
    healthSyncType = healthSyncType,
)

/** The water preferences with the syncer's names for the default container's volume and count. */
internal fun WaterPreferencesModel(
    defaultContainerType: Int,
    defaultContainerVolumeMl: Double,
    defaultNumberContainers: Int,
    selectedContainerType: Int,
    selectedContainerVolumeMl: Double,
    selectedNumberOfContainers: Int,
): WaterPreferencesModel = WaterPreferencesModel(
    defaultContainerType = defaultContainerType,
    defaultContainerVolumeInMl = defaultContainerVolumeMl,
    defaultNumberOfContainers = defaultNumberContainers,
    selectedContainerType = selectedContainerType,
    selectedContainerVolumeMl = selectedContainerVolumeMl,
    selectedNumberOfContainers = selectedNumberOfContainers,
)

/** The app's language for a document's [language] code: "ES" or "EN" as the app offers them, else "EN". */
@Suppress("UNUSED_PARAMETER")
internal fun FitiaUtils.resolveLanguage(language: String, context: Context): String =
    if (language == "ES" || language == "EN") language else "EN"

/** The referenced document's id (the minifier's f on a document reference). */
internal fun DocumentReference.f(): String = id
