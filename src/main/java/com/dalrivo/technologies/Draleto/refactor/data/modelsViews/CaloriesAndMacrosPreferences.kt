package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.CaloriesAndMacrosPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.io.Serializable
import java.util.Date

/**
 * The user's daily energy plan: baseCalories is the estimated expenditure (kcal), the goal is the
 * base moved by calorieDeficitPercentage (negative to lose weight, as the backend stores "Perder
 * Peso"), and the macro goals are in grams. macrosDistributionType is the stored Spanish name of
 * the split ("Recomendada", "Keto", "Balanceada", "Alta en Proteína", "Baja en Carbs", "Baja en
 * Grasas", "Personalizada").
 */
@Keep
data class CaloriesAndMacrosPreferences(
    var baseCalories: Double,
    var calorieDeficitPercentage: Double,
    var macrosDistributionType: String,
    var caloriesGoal: Double,
    var proteinsGoal: Double,
    var carbsGoal: Double,
    var fatsGoal: Double,
    var isAutomaticCaloriesAdjustmentEnabled: Boolean = false,
    var lastAutomaticCaloriesAdjustmentDate: Date? = null,
    var weightForCaloriesCalculation: Double = 0.0,
    var caloriesToAdjust: Double = 0.0,
    var isCopyFromYesterdayEnabled: Boolean = false,
    var isServingsAdjustmentEnabled: Boolean = false
) : Serializable {

    /** Share of the calorie goal that comes from protein (4 kcal/g), in percent. */
    val proteinPercentage: Double
        get() = if (caloriesGoal > 0) proteinsGoal * KCAL_PER_G_PROTEIN / caloriesGoal * 100 else 0.0

    /** Share of the calorie goal that comes from carbohydrates (4 kcal/g), in percent. */
    val carbsPercentage: Double
        get() = if (caloriesGoal > 0) carbsGoal * KCAL_PER_G_CARBS / caloriesGoal * 100 else 0.0

    /** Share of the calorie goal that comes from fat (9 kcal/g), in percent. */
    val fatsPercentage: Double
        get() = if (caloriesGoal > 0) fatsGoal * KCAL_PER_G_FAT / caloriesGoal * 100 else 0.0

    /**
     * Recomputes the calorie goal from the base calories and the deficit, plus the manual
     * adjustment, and scales the three macro goals so that they keep their current shares.
     */
    fun calculateGoalCalories(user: User, dailyRecord: DailyRecord?) {
        val newGoal = baseCalories * (1 + calorieDeficitPercentage) + caloriesToAdjust
        if (caloriesGoal > 0) {
            val factor = newGoal / caloriesGoal
            proteinsGoal *= factor
            carbsGoal *= factor
            fatsGoal *= factor
        }
        caloriesGoal = newGoal
    }

    fun toModel(): CaloriesAndMacrosPreferencesModel = CaloriesAndMacrosPreferencesModel(
        baseCalories, calorieDeficitPercentage, macrosDistributionType, caloriesGoal, proteinsGoal,
        carbsGoal, fatsGoal, isAutomaticCaloriesAdjustmentEnabled, lastAutomaticCaloriesAdjustmentDate,
        weightForCaloriesCalculation, caloriesToAdjust, isCopyFromYesterdayEnabled, isServingsAdjustmentEnabled
    )

    companion object {
        const val KCAL_PER_G_PROTEIN = 4.0
        const val KCAL_PER_G_CARBS = 4.0
        const val KCAL_PER_G_FAT = 9.0

        /** Body mass index: weight in kg over the square of the height in m (height given in cm). */
        fun fetchBMI(weight: Double, height: Int): Double {
            val heightM = height / 100.0
            return if (heightM > 0) weight / (heightM * heightM) else 0.0
        }

        /** 2000 kcal, recommended split, no deficit: the stand-in before the real values load. */
        val dummyCaloriesPreferences = CaloriesAndMacrosPreferences(
            baseCalories = 2000.0,
            calorieDeficitPercentage = 0.0,
            macrosDistributionType = "Recomendada",
            caloriesGoal = 2000.0,
            proteinsGoal = 100.0,
            carbsGoal = 250.0,
            fatsGoal = 66.7
        )
    }
}
