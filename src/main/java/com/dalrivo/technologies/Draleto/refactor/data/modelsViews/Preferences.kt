/*
 * Holds a user's preference sections as a serializable view object and converts it to and from the
 * local PreferencesModel, including parsing a remote document's field map.
 * fetchPreferencesDocumentSnapshot parses a RemoteDocument into a PreferencesModel, while toModel
 * maps an existing Preferences instance by calling each section's own converter. The computed
 * label properties read the calories and macros section, the metric section, the app context and a
 * stored language setting on every access, so they reflect current values rather than cached ones.
 * fetchMealSuggestionById falls back to a generated default when no stored filter matches a meal.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.core.content.ContextCompat
import Vb.RemoteDocument
import appcontext.AppContextProvider
import Yd.FastPreferences
import y7.StringResources

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.CaloriesAndMacrosPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.ExercisePreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.FastPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MealSuggestionFilterPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MetricPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.PreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.StepsPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.StepsPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WaterPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.NotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

import java.io.Serializable

data class Preferences(
    val uid: String,
    val waterPreferences: WaterPreferences?,
    val caloriesAndMacrosPreference: CaloriesAndMacrosPreferences,
    var exercisePreferences: ExercisePreferences,
    val notificationPreferences: NotificationPreferences?,
    val metricPreferences: MetricPreferences,
    var fastPreferences: FastPreferences?,
    val stepsPreferences: StepsPreferences?,
    var mealSuggestionFilterPreferences: ArrayList<MealSuggestionFilterPreferences>?
) : Serializable {

    /**
     * Matches on mealType equal to the meal's id and returns the first hit. When nothing matches,
     * it builds a default from the meal but does not add it to mealSuggestionFilterPreferences, so
     * later calls build a fresh default again. A null list behaves like an empty one.
     */
    fun fetchMealSuggestionById(meal:Meal): MealSuggestionFilterPreferences {
        var mealSuggestion = this.mealSuggestionFilterPreferences?.find { it.mealType == meal.id }
        if (mealSuggestion == null) {
            mealSuggestion = MealSuggestionFilterPreferences.fetchMealSuggestionFilterPreferencesDefault(meal.id, true, meal)
        }
        return mealSuggestion
    }


    /**
     * Runs on each read. When macrosDistributionType equals "Keto", the label comes from a string
     * resource via the app context; otherwise it is the literal "C".
     */
    val carbOneLetterLabel: String get() {
        return if (caloriesAndMacrosPreference.macrosDistributionType == "Keto") ContextCompat.getString(AppContextProvider.getAppContext(), 2132019785) else "C"
    }

    /**
     * Both branches come from string resources, and the same "Keto" comparison picks which
     * resource is used.
     */
    val carbsLabel: String get() {
        return  if (caloriesAndMacrosPreference.macrosDistributionType == "Keto") ContextCompat.getString(AppContextProvider.getAppContext(), 2132019784) else ContextCompat.getString(AppContextProvider.getAppContext(), 2132017578)
    }

    /**
     * Reads the "APP_LANGUAGE" setting on every access. A missing or null value becomes an empty
     * string and yields "F"; only the exact value "ES" yields "G".
     */
    val fatOneLetterLabel: String get() {
        val preferences = StringResources.getSharedPreferences(AppContextProvider.getAppContext())
        val lang = preferences.getString("APP_LANGUAGE", "") ?: ""
        return if (lang == "ES") "G" else "F"
    }

    /**
     * Delegates the unit choice to metricPreferences.isKj(), so the label follows whatever energy
     * unit that section reports.
     */
    val kcalLabel: String get() {
        return if (metricPreferences.isKj()) "kJ" else "kcal"
    }



    companion object {
        /**
         * A single shared instance. Because exercisePreferences, fastPreferences and
         * mealSuggestionFilterPreferences are var, reassigning them on this object changes it for
         * every caller that reads it. waterPreferences is null here.
         */
        val preferencesDummy = Preferences(
            uid = "preferences",
            waterPreferences = null,
            caloriesAndMacrosPreference = CaloriesAndMacrosPreferences.dummyCaloriesPreferences,
            exercisePreferences = ExercisePreferences.dummyExercisePreferences,
            notificationPreferences = NotificationPreferences.dummyNotificationPreferences,
            metricPreferences = MetricPreferences.dummyMetricPreferences,
            fastPreferences = FastPreferences.dummyFastPreferences,
            stepsPreferences = StepsPreferences.dummyStepsPreferences,
            mealSuggestionFilterPreferences = arrayListOf(MealSuggestionFilterPreferences.dummyMealSuggestions)
        )

        /**
         * Throws InconsistentData when "objetivo" is missing or is not one of the three recognised
         * values. A null field map from getFieldMap fails on the !! with a NullPointerException
         * instead.
         */
        @Throws(Failure.InconsistentData::class)
        fun fetchPreferencesDocumentSnapshot(document: RemoteDocument, userID: String): PreferencesModel {
            // Datos de calorias y macros
            val data = document.getFieldMap()!!
            val calBase = (data["calBase"] ?: 0.0).toString().toDouble()
            // With "Perder Peso" and deficitPorcentaje 20, the stored value becomes -20.0; the
            // other two goals keep the sign as stored.
            val objetivo = (data["objetivo"] ?: "").toString()
            // Perder peso se guarda como porcentaje negativo
            val deficitPorcentajeDouble = when (objetivo) {
                "Ganar Peso" -> (data["deficitPorcentaje"] ?: 0.0).toString().toDouble()
                "Perder Peso" -> (data["deficitPorcentaje"] ?: 0.0).toString().toDouble() * -1
                "Mantener Peso" -> (data["deficitPorcentaje"] ?: 0.0).toString().toDouble()
                else -> throw Failure.InconsistentData()
            }
            val calorias = (data["calTarget"] ?: 0.0).toString().toDouble()
            // A missing tipoDieta defaults to the Int 0 and so becomes the string "0".
            val dietType = (data["tipoDieta"] ?: 0).toString()
            val proteinas = (data["grProt"] ?: 0.0).toString().toDouble()
            val carbohidratos = (data["grCarb"] ?: 0.0).toString().toDouble()
            val grasas = (data["grFat"] ?: 0.0).toString().toDouble()
            val lastWeight = (data["pesoCalculo"] ?: 0.0).toString().toDouble()
            val ejercicioConfig =
                (data["ejercicioConfig"] ?: "F\u00e1cil").toString()
            // pesas must be integer text: 1 gives true, 0 or a missing key gives false, and a
            // value such as 1.0 throws NumberFormatException in toInt.
            val pesas = (data["pesas"] ?: 0).toString().toInt() != 0
            val nivelActividadFisica = (data["nivelActividadFisica"] ?: 0).toString().toInt()
            // toBoolean returns true only for "true" ignoring case, so any other stored value
            // reads as false.
            val isCopyFromYesterdayEnabled =
                (data["isCopyFromYesterdayEnabled"] ?: false).toString().toBoolean()
            val isServingsAdjustmentEnabled =
                (data["isServingsAdjustmentEnabled"] ?: false).toString().toBoolean()
            // Unlike the other fields, a missing healthSyncType stays null rather than taking a
            // default.
            val healthSyncType = data["healthSyncType"]?.toString()
            // The two positional arguments false and null are fixed here regardless of the
            // document's contents.
            val caloriesAndMacrosPreferencesModel = CaloriesAndMacrosPreferencesModel(
                calBase,
                deficitPorcentajeDouble,
                dietType,
                calorias,
                proteinas,
                carbohidratos,
                grasas,
                false,
                null,
                lastWeight,
                isCopyFromYesterdayEnabled = isCopyFromYesterdayEnabled,
                isServingsAdjustmentEnabled = isServingsAdjustmentEnabled
            )
            // Datos de agua
            val waterPreferencesModel = WaterPreferencesModel()
            // Datos de ejecicio
            val exercisePreferencesModel = ExercisePreferencesModel(
                ejercicioConfig,
                level = nivelActividadFisica,
                isTraining = pesas,
                healthSyncType = healthSyncType,
            )
            // Datos de metricas
            val metricPreferencesModel = MetricPreferencesModel("metric", "metric", "kcal")
            // Datos de ayuno.
            val fastPreferencesModel =  FastPreferencesModel.fetchFastFromDocument(data as? HashMap)
            // If the field map is not a HashMap, the safe cast yields null and both the fast and
            // steps parsers receive null.
            val stepPreferencesModel = StepsPreferencesModel.fetchStepsPreferences(data as? HashMap)

            val preferences = PreferencesModel(
                id = userID,
                waterPreferences = waterPreferencesModel,
                caloriesAndMacrosPreference = caloriesAndMacrosPreferencesModel,
                exercisePreferences = exercisePreferencesModel,
                metricPreferences = metricPreferencesModel,
                fastPreferences = fastPreferencesModel,
                stepPreferences = stepPreferencesModel,
                mealSuggestionFilterPreferences = null
            )
            // Water uses a default model, metrics are fixed to "metric", "metric", "kcal", and
            // meal suggestion filters are left null, so those sections are never read from the
            // document.
            return preferences
        }



    }

    /**
     * Optional sections map to null when absent, while the calories, exercise and metric sections
     * are always converted. The meal suggestion list is passed by reference, so changes to it
     * through either object are visible in both.
     */
    fun toModel(): PreferencesModel {
        val waterPreferencesModel = this.waterPreferences?.toWaterPreferencesModel()
        val caloriesAndMacrosPreferenceModel = this.caloriesAndMacrosPreference.toModel()
        val exercisePreferencesModel = this.exercisePreferences.toModel()
        val metricPreferencesModel = this.metricPreferences.toMetricPreferencesModel()
        // The four fast fields are copied into a new FastPreferencesModel here instead of going
        // through a section converter.
        val fastPreferencesModel = this.fastPreferences?.let {
            FastPreferencesModel(it.fastType, it.startDate, it.endDate, it.isActive)
        }
        val stepPreferencesModel = this.stepsPreferences?.toStepPreferencesModel()
        return PreferencesModel(
            id = this.uid,
            waterPreferences = waterPreferencesModel,
            caloriesAndMacrosPreference = caloriesAndMacrosPreferenceModel,
            exercisePreferences = exercisePreferencesModel,
            metricPreferences = metricPreferencesModel,
            fastPreferences = fastPreferencesModel,
            stepPreferences = stepPreferencesModel,
            mealSuggestionFilterPreferences = this.mealSuggestionFilterPreferences
        )
    }

}
