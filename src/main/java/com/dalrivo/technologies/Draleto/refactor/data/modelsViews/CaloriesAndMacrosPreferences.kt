package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import android.content.Context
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

    /**
     * Estimates the daily expenditure into [baseCalories]: the Mifflin-St Jeor resting energy of
     * [user] (last weight, height, age, gender) times 1.2 for daily life, plus the energy the
     * exercise of [record] burned.
     */
    fun calculateBaseCalories(user: User, record: DailyRecord?, context: Context) {
        val weight = user.lastWeight.value ?: user.diet.initialWeight
        val resting = user.defaultBmr(context)
        val exercise = record?.let { user.fetchEat(it) } ?: 0.0
        baseCalories = maxOf(resting * SEDENTARY_FACTOR + exercise, MIN_CALORIES)
        weightForCaloriesCalculation = weight
    }

    /**
     * Resets the plan to the defaults of the user's goal and speed: the base calories estimated
     * again, a deficit of 10, 20 or 25 % to lose weight (slow, normal, fast), a surplus of 5, 10 or
     * 15 % to gain it, none to keep it; no manual adjustment; the goal calories and the macros of
     * the current split follow.
     */
    fun setDefaultCaloriesPreferencesValues(user: User, record: DailyRecord?, context: Context) {
        calculateBaseCalories(user, record, context)
        val velocity = user.diet.weightChangeVelocity
        calorieDeficitPercentage = when (user.diet.goal) {
            "Perder Peso" -> when (velocity) { "Lento" -> -0.10; "Acelerado" -> -0.25; else -> -0.20 }
            "Ganar Peso" -> when (velocity) { "Lento" -> 0.05; "Acelerado" -> 0.15; else -> 0.10 }
            else -> 0.0
        }
        caloriesToAdjust = 0.0
        caloriesGoal = baseCalories * (1 + calorieDeficitPercentage)
        recalculateMacros(user, macrosDistributionType, newGoalCalories = caloriesGoal, context = context)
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

        private const val SEDENTARY_FACTOR = 1.2
        private const val MIN_CALORIES = 1200.0

        /**
         * Sets the macro goals (grams) of [user]'s plan for the split [keySharedPreference] (the
         * stored one when empty) and the calorie goal [newGoalCalories] or [targetCalories] (the
         * stored goal when neither is given), and returns them as (protein, carbs, fat). Protein is
         * grams per kg of the last weight (1.6; 1.8 low carb; 2.2 high protein), fat a share of the
         * energy (30 %; 45 % low carb; 70 % keto; 20 % low fat), carbohydrates the rest;
         * "Personalizada" keeps the current shares. (0, 0, 0) when the user has no preferences.
         */
        @JvmStatic
        fun recalculateMacros(
            user: User?,
            keySharedPreference: String? = null,
            newGoalCalories: Double? = null,
            targetCalories: Double? = null,
            context: Context? = null,
        ): Triple<Double, Double, Double> {
            val prefs = user?.preferences?.caloriesAndMacrosPreference ?: return Triple(0.0, 0.0, 0.0)
            val type = keySharedPreference?.takeIf { it.isNotEmpty() } ?: prefs.macrosDistributionType
            val calories = newGoalCalories ?: targetCalories ?: prefs.caloriesGoal
            val weight = user.lastWeight.value ?: user.diet.initialWeight
            val (protein, carbs, fat) = if (type == "Personalizada" && prefs.caloriesGoal > 0) {
                Triple(
                    calories * prefs.proteinPercentage / 100 / KCAL_PER_G_PROTEIN,
                    calories * prefs.carbsPercentage / 100 / KCAL_PER_G_CARBS,
                    calories * prefs.fatsPercentage / 100 / KCAL_PER_G_FAT,
                )
            } else {
                val (proteinPerKg, fatShare) = when (type) {
                    "Alta en Proteína" -> 2.2 to 0.30
                    "Baja en Carbs" -> 1.8 to 0.45
                    "Keto" -> 1.6 to 0.70
                    "Baja en Grasas" -> 1.6 to 0.20
                    else -> 1.6 to 0.30
                }
                val proteinGrams = proteinPerKg * weight
                val fatGrams = calories * fatShare / KCAL_PER_G_FAT
                val carbGrams = maxOf(calories - proteinGrams * KCAL_PER_G_PROTEIN - fatGrams * KCAL_PER_G_FAT, 0.0) / KCAL_PER_G_CARBS
                Triple(proteinGrams, carbGrams, fatGrams)
            }
            prefs.caloriesGoal = calories
            prefs.proteinsGoal = protein
            prefs.carbsGoal = carbs
            prefs.fatsGoal = fat
            return Triple(protein, carbs, fat)
        }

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
