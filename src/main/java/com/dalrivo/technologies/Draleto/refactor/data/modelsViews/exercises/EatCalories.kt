package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import units.UnitConverter.KJ_PER_KCAL

/** Activity factors over the sedentary 1.2 of the base calories, by activity level 2 to 5. */
private val LEVEL_FACTORS = mapOf(2 to 1.375, 3 to 1.55, 4 to 1.725, 5 to 1.9)
private const val SEDENTARY_FACTOR = 1.2

/**
 * The calories the chosen activity level burns in a day beyond daily life (the EAT of
 * [preferences]' exercise level), in the user's energy unit: the resting energy behind
 * baseCalories (its sedentary 1.2 taken out) times the level's activity factor over 1.2;
 * 0 for level 1 (sedentary) and any level without a factor. A reading: no file gives the
 * factors, these are the usual ones.
 */
fun DefaultExercise.Companion.fetchEatCaloriesWithSelectedMetric(preferences: Preferences): Double {
    val factor = LEVEL_FACTORS[preferences.exercisePreferences.phyisicalActivityLevel] ?: return 0.0
    val resting = preferences.caloriesAndMacrosPreference.baseCalories / SEDENTARY_FACTOR
    val kcal = resting * (factor - SEDENTARY_FACTOR)
    return if (preferences.metricPreferences.isKj()) kcal * KJ_PER_KCAL else kcal
}
