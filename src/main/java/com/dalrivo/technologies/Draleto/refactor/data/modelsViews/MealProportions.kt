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
    var proportion: Double,
    var isEnabled: Boolean
) : Serializable {

    fun toHashMap(): HashMap<String, Any> =
        hashMapOf("mealType" to mealType, "proportion" to proportion, "isEnabled" to isEnabled)

    companion object {
        private val ALL_MEAL_TYPES = listOf(0, 1, 2, 3, 4)

        /**
         * One entry per meal type; the selected types share the day evenly and the others are
         * disabled with a zero share.
         */
        fun fetchArrayMealPropotionsByDefaultValues(selectedMealTypes: List<Int>, user: User?, context: Context): List<MealProportions> {
            val share = if (selectedMealTypes.isEmpty()) 0.0 else 1.0 / selectedMealTypes.size
            return ALL_MEAL_TYPES.map { type ->
                val enabled = selectedMealTypes.contains(type)
                MealProportions(type, if (enabled) share else 0.0, enabled)
            }
        }

        /** Reads the "mealProportions" list of the user document; malformed entries are skipped. */
        fun fetchMealProportionsFromHashMap(data: List<*>, context: Context): List<MealProportions> {
            return data.mapNotNull { entry ->
                val map = entry as? Map<*, *> ?: return@mapNotNull null
                val type = (map["mealType"] as? Number)?.toInt() ?: return@mapNotNull null
                val proportion = (map["proportion"] as? Number)?.toDouble() ?: 0.0
                val enabled = map["isEnabled"] as? Boolean ?: (proportion > 0.0)
                MealProportions(type, proportion, enabled)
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
