package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import android.content.Context
import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MealProgressModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import java.io.Serializable

/**
 * The day's targets and what was eaten. The calorie and macro targets always exist; the other
 * nutrient targets are null on records written before they were introduced. The progress values
 * are the sums of the eaten items of every meal (Meal.mealProgressNutritionData).
 */
@Keep
data class MealProgress(
    var targetCalories: Double,
    var targetProteins: Double,
    var targetCarbs: Double,
    var targetFats: Double,
    var targetFiber: Double?,
    var targetSugars: Double?,
    var targetSodium: Double?,
    var targetSalt: Double?,
    var targetSaturatedFats: Double?,
    var targetTransFat: Double?,
    var consumedCalories: Double,
    var isCompletedDayEventLogged: Boolean,
    var meals: List<Meal>,
    var fixedStatus: Int? = null,
    var didShowLoggedDayStreakNotification: Boolean? = null,
    var didShowPerfectDayStreakNotification: Boolean? = null,
    var isLoggedDayEventLogged: Boolean? = null,
    var isLoggedDayOutOfRangeEventLogged: Boolean? = null
) : Serializable {

    /** The eaten nutrients of all meals together. */
    val nutritionLabel: NutritionLabel
        get() {
            val total = NutritionLabel()
            var satFats = 0.0
            var transFats = 0.0
            var sugars = 0.0
            var fiber = 0.0
            var sodium = 0.0
            var salt = 0.0
            meals.forEach { meal ->
                val label = meal.mealProgressNutritionData
                total.calories += label.calories
                total.proteins += label.proteins
                total.fats += label.fats
                total.carbs += label.carbs
                satFats += label.satFats ?: 0.0
                transFats += label.transFats ?: 0.0
                sugars += label.sugars ?: 0.0
                fiber += label.fiber ?: 0.0
                sodium += label.sodium ?: 0.0
                salt += label.salt ?: 0.0
            }
            total.satFats = satFats
            total.transFats = transFats
            total.sugars = sugars
            total.fiber = fiber
            total.sodium = sodium
            total.salt = salt
            return total
        }

    val progressCalories: Double get() = meals.sumOf { it.progressCalories }
    val progressProteins: Double get() = nutritionLabel.proteins
    val progressFats: Double get() = nutritionLabel.fats
    val progressSaturatedFat: Double get() = nutritionLabel.satFats ?: 0.0
    val progressTransFat: Double get() = nutritionLabel.transFats ?: 0.0
    val progressCarbs: Double get() = nutritionLabel.carbs
    val progressSugar: Double get() = nutritionLabel.sugars ?: 0.0
    val progressFibers: Double get() = nutritionLabel.fiber ?: 0.0
    val progressSodium: Double get() = nutritionLabel.sodium ?: 0.0
    val progressSalt: Double get() = nutritionLabel.salt ?: 0.0
    val progressNetCarbs: Double get() = nutritionLabel.netCarbs

    /**
     * The day's sodium/salt eaten, as shown on the plan's micronutrient row: salt in g for the
     * countries that label salt, sodium in mg for the others (NutritionLabel.fetchSodiumOrSaltLabel),
     * rounded, with its unit ("3 g", "1200 mg").
     */
    fun fetchProgressSalt(country: String): String {
        val (value, unit) = nutritionLabel.fetchSodiumOrSaltLabel(country)
        return "${Math.round(value.toDoubleOrNull() ?: 0.0)} $unit"
    }

    /**
     * Carbs eaten as a percentage of [targetCarbs]. Under the "Keto" macro distribution the carbs
     * counted are net carbs (carbs minus fiber), as the keto plan shows them; [context] is the
     * caller's, kept for the screens that pass it. A zero target gives 0.
     */
    fun fetchCarbsProgressPercentage(macrosDistributionType: String? = null, context: Context? = null): Double {
        if (targetCarbs == 0.0 || targetCarbs.isNaN()) return 0.0
        val carbs = if (macrosDistributionType == "Keto") progressNetCarbs else progressCarbs
        return carbs / targetCarbs * 100
    }

    /**
     * The band of the day's calories that counts as on target: [targetCalories] less or more
     * [CALORIES_RANGE_SHARE] of it (1,800 kcal gives 1,620 to 1,980).
     */
    val caloriesMinRange: Double get() = targetCalories * (1 - CALORIES_RANGE_SHARE)
    val caloriesMaxRange: Double get() = targetCalories * (1 + CALORIES_RANGE_SHARE)

    /** Protein eaten as a percentage of [targetProteins]; 0 for a zero target. */
    val proteinProgressPercentage: Double
        get() = if (targetProteins == 0.0 || targetProteins.isNaN()) 0.0 else progressProteins / targetProteins * 100

    /** Fat eaten as a percentage of [targetFats]; 0 for a zero target. */
    val fatsProgressPercentage: Double
        get() = if (targetFats == 0.0 || targetFats.isNaN()) 0.0 else progressFats / targetFats * 100

    /** Calories of every item of every meal, eaten or not. */
    val totalMealCalories: Double get() = meals.sumOf { it.totalCalories }
    val totalMealproteins: Double get() = meals.sumOf { it.totalProteins }
    val totalMealCarbs: Double get() = meals.sumOf { it.totalCarbs }
    val totalMealFats: Double get() = meals.sumOf { it.totalFats }
    val totalMealCaloriesWithSelectedMetric: Int get() = meals.sumOf { it.totalCaloriesWithSelectedMetric }
    val totalMealCarbsWithSelectedMetric: Int get() = meals.sumOf { it.totalCarbsWithSelectedMetric }

    /** The day's meal of the given meal type (mealTypeModel.id), or null when the day has none. */
    fun fetchMealByMealID(mealID: Int): Meal? = meals.firstOrNull { it.mealTypeModel.id == mealID }

    /** Stores the calories eaten so far in consumedCalories (the value synced to the backend). */
    fun updateConsumedCalories() {
        consumedCalories = progressCalories
    }

    /** The stored form; the meals are stored on their own. */
    fun toMealProgressModel(): MealProgressModel = MealProgressModel(
        targetCalories = targetCalories,
        targetProteins = targetProteins,
        targetCarbs = targetCarbs,
        targetFats = targetFats,
        targetFiber = targetFiber,
        targetSugars = targetSugars,
        targetSodium = targetSodium,
        targetSalt = targetSalt,
        targetSaturatedFats = targetSaturatedFats,
        targetTransFat = targetTransFat,
        consumedCalories = consumedCalories,
        isCompletedDayEventLogged = isCompletedDayEventLogged,
        fixedStatus = fixedStatus,
        didShowLoggedDayStreakNotification = didShowLoggedDayStreakNotification,
        didShowPerfectDayStreakNotification = didShowPerfectDayStreakNotification,
        isLoggedDayEventLogged = isLoggedDayEventLogged,
        isLoggedDayOutOfRangeEventLogged = isLoggedDayOutOfRangeEventLogged
    )
}

/** Share of the calorie target either side of it that still counts as on target (MealProgress.caloriesMinRange). */
const val CALORIES_RANGE_SHARE = 0.10
