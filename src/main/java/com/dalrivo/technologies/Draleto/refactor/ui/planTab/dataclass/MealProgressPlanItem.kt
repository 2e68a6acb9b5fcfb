/*
 * Holds a day's stored meal progress and converts it between the map form of the day's document
 * and the local model. fetchMealProgressPlanItemHashMap reads the raw map, reading each meal entry
 * through MealPlanItem.fetchMealPlanItemHashMap and keeping it under its map key.
 * toMealProgressModel gives the progress row without its meals, and fromModel rebuilds the item
 * from such a row plus meals passed in separately. Required numbers and flags fall back to zero or
 * false when absent, while the optional targets and flags stay null, so an absent value can still
 * be told apart from a stored zero.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MealProgressModel
import java.util.Date

/**
 * The meal progress of a day as stored in the day's document ("mealProgress"): the day's targets,
 * the calories eaten, the event and streak flags, and the meals keyed by their meal type id.
 */
@Keep
data class MealProgressPlanItem(
    val targetCalories: Double,
    val targetProteins: Double,
    val targetCarbs: Double,
    val targetFats: Double,
    val targetFiber: Double?,
    val targetSugars: Double?,
    val targetSodium: Double?,
    val targetSalt: Double?,
    val targetSaturatedFats: Double?,
    val targetTransFat: Double?,
    val consumedCalories: Double,
    val isCompletedDayEventLogged: Boolean,
    val fixedStatus: Int?,
    val didShowLoggedDayStreakNotification: Boolean?,
    val didShowPerfectDayStreakNotification: Boolean?,
    val isLoggedDayEventLogged: Boolean?,
    val isLoggedDayOutOfRangeEventLogged: Boolean?,
    val meals: Map<String, MealPlanItem>
) {
    /**
     * The call passes no meals, so a round trip back through fromModel needs the meals supplied
     * again by the caller.
     */
    fun toMealProgressModel(): MealProgressModel = MealProgressModel(
        targetCalories, targetProteins, targetCarbs, targetFats, targetFiber, targetSugars, targetSodium,
        targetSalt, targetSaturatedFats, targetTransFat, consumedCalories, isCompletedDayEventLogged, fixedStatus,
        didShowLoggedDayStreakNotification, didShowPerfectDayStreakNotification, isLoggedDayEventLogged,
        isLoggedDayOutOfRangeEventLogged
    )

    companion object {
        /**
         * Reads the stored map of a day of [userID] on [date]. Without the calorie target the map
         * is not a meal progress and null is returned. A meal entry that does not read is left out.
         */
        fun fetchMealProgressPlanItemHashMap(hashMap: Map<String, Any?>?, userID: String, date: Date): MealProgressPlanItem? {
            // A day with no stored progress gives null here, the same result as a map without a
            // calorie target.
            if (hashMap == null) return null
            // targetCalories is the one field the map must have: a map holding only meals, or one
            // whose target PlanItemMaps.double gives null for, yields no item rather than an item
            // with a zero target.
            val targetCalories = PlanItemMaps.double(hashMap["targetCalories"]) ?: return null
            // LinkedHashMap keeps the meals in the order the stored map hands them out.
            val meals = LinkedHashMap<String, MealPlanItem>()
            (hashMap["meals"] as? Map<*, *>)?.forEach { (key, value) ->
                val meal = (value as? Map<*, *>)?.let { MealPlanItem.fetchMealPlanItemHashMap(it, userID, date) }
                // Entries that are not maps, or that lack uid or a mealType map, are dropped
                // without error. Keys are turned into strings, so a key 1 is kept as "1".
                if (meal != null) meals[key.toString()] = meal
            }
            // Example: a map holding only targetCalories 2000 gives proteins, carbs, fats and
            // consumedCalories of 0.0, isCompletedDayEventLogged false, every optional target and
            // flag null, and no meals.
            return MealProgressPlanItem(
                targetCalories = targetCalories,
                targetProteins = PlanItemMaps.double(hashMap["targetProteins"]) ?: 0.0,
                targetCarbs = PlanItemMaps.double(hashMap["targetCarbs"]) ?: 0.0,
                targetFats = PlanItemMaps.double(hashMap["targetFats"]) ?: 0.0,
                targetFiber = PlanItemMaps.double(hashMap["targetFiber"]),
                targetSugars = PlanItemMaps.double(hashMap["targetSugars"]),
                targetSodium = PlanItemMaps.double(hashMap["targetSodium"]),
                targetSalt = PlanItemMaps.double(hashMap["targetSalt"]),
                targetSaturatedFats = PlanItemMaps.double(hashMap["targetSaturatedFats"]),
                targetTransFat = PlanItemMaps.double(hashMap["targetTransFat"]),
                consumedCalories = PlanItemMaps.double(hashMap["consumedCalories"]) ?: 0.0,
                isCompletedDayEventLogged = PlanItemMaps.bool(hashMap["isCompletedDayEventLogged"]) ?: false,
                fixedStatus = PlanItemMaps.int(hashMap["fixedStatus"]),
                didShowLoggedDayStreakNotification = PlanItemMaps.bool(hashMap["didShowLoggedDayStreakNotification"]),
                didShowPerfectDayStreakNotification = PlanItemMaps.bool(hashMap["didShowPerfectDayStreakNotification"]),
                isLoggedDayEventLogged = PlanItemMaps.bool(hashMap["isLoggedDayEventLogged"]),
                isLoggedDayOutOfRangeEventLogged = PlanItemMaps.bool(hashMap["isLoggedDayOutOfRangeEventLogged"]),
                meals = meals
            )
        }

        /** The stored progress of a day with its meals, keyed by meal type id. */
        fun fromModel(model: MealProgressModel, meals: Map<String, MealPlanItem>): MealProgressPlanItem = MealProgressPlanItem(
            model.targetCalories, model.targetProteins, model.targetCarbs, model.targetFats, model.targetFiber,
            model.targetSugars, model.targetSodium, model.targetSalt, model.targetSaturatedFats, model.targetTransFat,
            model.consumedCalories, model.isCompletedDayEventLogged, model.fixedStatus,
            model.didShowLoggedDayStreakNotification, model.didShowPerfectDayStreakNotification,
            model.isLoggedDayEventLogged, model.isLoggedDayOutOfRangeEventLogged, meals
        )
    }
}
