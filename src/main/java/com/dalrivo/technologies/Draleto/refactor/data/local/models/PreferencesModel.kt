package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable

/** The stored form of Preferences: one row of the PreferencesModel table, keyed by the user id (column uid). */
@Keep
data class PreferencesModel(
    val id: String,
    val waterPreferences: WaterPreferencesModel?,
    val caloriesAndMacrosPreference: CaloriesAndMacrosPreferencesModel,
    val exercisePreferences: ExercisePreferencesModel,
    val metricPreferences: MetricPreferencesModel,
    val fastPreferences: FastPreferencesModel?,
    val stepPreferences: StepsPreferencesModel?,
    val mealSuggestionFilterPreferences: List<MealSuggestionFilterPreferences>?
) : Serializable
