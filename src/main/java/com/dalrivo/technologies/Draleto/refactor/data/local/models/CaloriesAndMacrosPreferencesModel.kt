package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/** The stored form of CaloriesAndMacrosPreferences (columns of the preferences table). */
@Keep
data class CaloriesAndMacrosPreferencesModel(
    val baseCalories: Double,
    val calorieDeficitPercentage: Double,
    val macrosDistributionType: String,
    val caloriesGoal: Double,
    val proteinsGoal: Double,
    val carbsGoal: Double,
    val fatsGoal: Double,
    val isAutomaticCaloriesAdjustmentEnabled: Boolean,
    val lastAutomaticCaloriesAdjustmentDate: Date?,
    val weightForCaloriesCalculation: Double,
    val caloriesToAdjust: Double = 0.0,
    val isCopyFromYesterdayEnabled: Boolean = false,
    val isServingsAdjustmentEnabled: Boolean = false
) : Serializable
