package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import android.content.Context
import androidx.annotation.Keep
import java.io.Serializable

/**
 * The share of the day's calories that one meal type gets (proportion, 0..1) and whether the meal
 * is part of the plan. Meal types: 0 breakfast, 1 mid-morning, 2 lunch, 3 mid-afternoon, 4 dinner.
 */
@Keep
data class MealProportions(
    var mealType: Int,
    var proportion: Float,
    var isEnabled: Boolean,
    /** Minutes the user wants to spend preparing this meal (onboarding's time per meal); null when not asked. */
    var preparationTime: Double? = null
) : Serializable {

    fun toHashMap(): HashMap<String, Any> {
        val map: HashMap<String, Any> = hashMapOf("mealType" to mealType, "proportion" to proportion, "isEnabled" to isEnabled)
        preparationTime?.let { map["preparationTime"] = it }
        return map
    }

    companion object {
        private val ALL_MEAL_TYPES = listOf(0, 1, 2, 3, 4)

        /**
         * The place of a meal type in the user's day: its index among the meal types the diet's
         * proportions enable (or, with no proportions stored, among the selected meal types in
         * type order); null when the user does not have that meal.
         */
        /**
         * The place of a meal type in a day that has all five meals: breakfast 0 to dinner 4; the
         * ingredients holder (998) sorts with breakfast.
         */
        fun orderByDefault(mealType: Int, context: Context): Int =
            if (mealType in ALL_MEAL_TYPES) ALL_MEAL_TYPES.indexOf(mealType) else 0

        fun fetchOrder(mealType: Int, user: User, context: Context): Int? {
            val enabled = user.diet.mealProportions.mealProportionsEnabled()
            val types = if (enabled.isNotEmpty()) enabled else ArrayList(user.diet.selectedMealTypes.sorted())
            val index = types.indexOf(mealType)
            return if (index >= 0) index else null
        }

        /**
         * One entry per meal type; the selected types share the day evenly and the others are
         * disabled with a zero share.
         */
        fun fetchArrayMealProportionsByDefaultValues(selectedMealTypes: List<Int>, user: User?, context: Context): List<MealProportions> {
            val share = if (selectedMealTypes.isEmpty()) 0f else 1f / selectedMealTypes.size
            return ALL_MEAL_TYPES.map { type ->
                val enabled = selectedMealTypes.contains(type)
                MealProportions(type, if (enabled) share else 0f, enabled)
            }
        }

        /** The meal types a plan has when nothing else was chosen: all five, breakfast to dinner. */
        fun getMealProportionsIdsDefaults(): ArrayList<Int> = ArrayList(ALL_MEAL_TYPES)

        /**
         * As the three-argument form; with [rounded] each share is rounded to two places (five
         * meals get 0.2 each, three get 0.33).
         */
        fun fetchArrayMealProportionsByDefaultValues(selectedMealTypes: List<Int>, user: User?, context: Context, rounded: Boolean): List<MealProportions> {
            val proportions = fetchArrayMealProportionsByDefaultValues(selectedMealTypes, user, context)
            if (rounded) proportions.forEach { it.proportion = Math.round(it.proportion * 100f) / 100f }
            return proportions
        }

        /**
         * The user's meal proportions in the order of the day (breakfast first); with none stored,
         * the default shares of the selected meal types.
         */
        fun fetchMealProportionsOrdered(user: User, context: Context): List<MealProportions> {
            val stored = user.diet.mealProportions.ifEmpty {
                fetchArrayMealProportionsByDefaultValues(user.diet.selectedMealTypes, user, context)
            }
            return stored.sortedBy { orderByDefault(it.mealType, context) }
        }

        /** Reads the "mealProportions" list of the user document; malformed entries are skipped. */
        fun fetchMealProportionsFromHashMap(data: List<*>, context: Context): List<MealProportions> {
            return data.mapNotNull { entry ->
                val map = entry as? Map<*, *> ?: return@mapNotNull null
                val type = (map["mealType"] as? Number)?.toInt() ?: return@mapNotNull null
                val proportion = (map["proportion"] as? Number)?.toFloat() ?: 0f
                val enabled = map["isEnabled"] as? Boolean ?: (proportion > 0f)
                MealProportions(type, proportion, enabled, (map["preparationTime"] as? Number)?.toDouble())
            }
        }
    }
}

/** The meal types whose proportion is enabled, in list order. */
fun List<MealProportions>.mealProportionsEnabled(): ArrayList<Int> =
    ArrayList(filter { it.isEnabled }.map { it.mealType })

@JvmName("mealProportionsEnabledOf")
fun mealProportionsEnabled(mealProportions: List<MealProportions>): ArrayList<Int> =
    mealProportions.mealProportionsEnabled()

/** The meal types the diet's proportions enable. */
val Diet.mealProportionsEnabled: ArrayList<Int>
    get() = mealProportions.mealProportionsEnabled()

/**
 * The preparation time the user chose for a meal type, in whole minutes; 0 (no limit) when that
 * meal has no stored time.
 */
fun List<MealProportions>.fetchPreparationTime(mealType: Int): Int =
    firstOrNull { it.mealType == mealType }?.preparationTime?.toInt() ?: 0

/**
 * The proportions made consistent with [selectedMealTypes]: one entry per meal type (a missing
 * one is added), a meal enabled exactly when it is selected, unselected meals at a zero share, and
 * the enabled shares scaled to add up to the whole day (spread evenly when they add up to zero).
 */
fun List<MealProportions>.validateWrongData(selectedMealTypes: List<Int>): List<MealProportions> {
    val types = (map { it.mealType } + selectedMealTypes).distinct().sorted()
    val fixed = types.map { type ->
        val entry = firstOrNull { it.mealType == type }?.copy() ?: MealProportions(type, 0f, false)
        entry.isEnabled = type in selectedMealTypes
        if (!entry.isEnabled) entry.proportion = 0f
        entry
    }
    val enabled = fixed.filter { it.isEnabled }
    val total = enabled.sumOf { it.proportion.toDouble() }
    if (enabled.isNotEmpty() && Math.abs(total - 1.0) > 0.001) {
        enabled.forEach { it.proportion = if (total > 0.0) (it.proportion / total).toFloat() else 1f / enabled.size }
    }
    return fixed
}
