package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem

import androidx.annotation.Keep
import app.progressdata.RangeStatus
import countries.CountryCodes
import java.io.Serializable

/**
 * Nutrition facts of an item or a meal: calories in kcal, macros in grams, sodium in mg and salt
 * in g. The optional values are null when the source does not give them; 99999.0 marks "no value"
 * in stored labels.
 */
@Keep
data class NutritionLabel(
    var calories: Double = 0.0,
    var proteins: Double = 0.0,
    var fats: Double = 0.0,
    var satFats: Double? = null,
    var transFats: Double? = null,
    var carbs: Double = 0.0,
    var sugars: Double? = null,
    var fiber: Double? = null,
    var sodium: Double? = null,
    var salt: Double? = null
) : Serializable {

    /** Carbohydrates without the fiber. */
    val netCarbs: Double
        get() = carbs - (fiber ?: 0.0)

    /**
     * The value (as text, "n.d" when there is none) and unit to show on the sodium/salt row, by the same rule as
     * NutritionLabelImmutable.fetchSodiumAndSalt: salt countries get salt in g
     * (from the sodium when the sodium is the larger value), the others sodium in mg (from the
     * salt when the salt is the larger value). 1 g of salt holds 0.4 g of sodium.
     */
    fun fetchSodiumOrSaltLabel(country: String): Pair<String, String> {
        val sodiumValue = if (sodium != NO_VALUE) sodium ?: 0.0 else 0.0
        val saltValue = if (salt != NO_VALUE) salt ?: 0.0 else 0.0
        return if (CountryCodes.saltCountries().any { it == country }) {
            val saltG = if (sodiumValue > saltValue) sodiumValue * 2.54 / 1000 else salt
            Pair(labelText(saltG), "g")
        } else {
            val sodiumMg = if (saltValue > sodiumValue) saltValue / 2.54 * 1000 else sodium
            Pair(labelText(sodiumMg), "mg")
        }
    }

    /** The row's value as text; "n.d" (no data) when the label has none. */
    private fun labelText(value: Double?): String =
        if (value == null || value == NO_VALUE) "n.d" else value.toString()

    companion object {
        const val NO_VALUE = 99999.0

        /** Lowest intake still on target for a calorie goal: 90 % of it. */
        fun calculateCaloriesLowerBound(target: Double?): Double = (target ?: 0.0) * 0.9

        /** Highest intake still on target for a calorie goal: 110 % of it. */
        fun calculateCaloriesUpperBound(target: Double?): Double = (target ?: 0.0) * 1.1

        /** Lowest intake still on target for a macro goal: 90 % of it. */
        fun calculateMacroLowerBound(target: Double?): Double = (target ?: 0.0) * 0.9

        /** Highest intake still on target for a macro goal: 110 % of it. */
        fun calculateMacroUpperBound(target: Double?): Double = (target ?: 0.0) * 1.1

        /** Calories eaten against the goal, on target within 90-110 % of it. */
        fun isCaloriesInRange(consumed: Double?, target: Double?): RangeStatus {
            val value = consumed ?: 0.0
            return when {
                value < calculateCaloriesLowerBound(target) -> RangeStatus.TOO_LOW
                value > calculateCaloriesUpperBound(target) -> RangeStatus.TOO_HIGH
                else -> RangeStatus.IN_RANGE
            }
        }

        /** Grams of a macro eaten against the goal, on target within 90-110 % of it. */
        fun isMacroInRange(consumed: Double?, target: Double?): RangeStatus {
            val value = consumed ?: 0.0
            return when {
                value < calculateMacroLowerBound(target) -> RangeStatus.TOO_LOW
                value > calculateMacroUpperBound(target) -> RangeStatus.TOO_HIGH
                else -> RangeStatus.IN_RANGE
            }
        }

        /** For goals that are a minimum (fiber, water): on target once the goal is reached. */
        fun isAboveMinimum(consumed: Double?, target: Double?): RangeStatus =
            if ((consumed ?: 0.0) >= (target ?: 0.0)) RangeStatus.IN_RANGE else RangeStatus.TOO_LOW

        /** For goals that are a maximum (sugars, salt, saturated fats): on target up to the goal. */
        fun isBelowMaximum(consumed: Double?, target: Double?): RangeStatus =
            if ((consumed ?: 0.0) <= (target ?: 0.0)) RangeStatus.IN_RANGE else RangeStatus.TOO_HIGH

    }
}
