package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem

import androidx.annotation.Keep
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
     * The value and unit to show on the sodium/salt row, by the same rule as
     * NutritionLabelImmutable.fetchSodiumAndSalt: salt countries get salt in g
     * (from the sodium when the sodium is the larger value), the others sodium in mg (from the
     * salt when the salt is the larger value). 1 g of salt holds 0.4 g of sodium.
     */
    fun fetchSodiumOrSaltLabel(country: String): Pair<Double?, String> {
        val sodiumValue = if (sodium != NO_VALUE) sodium ?: 0.0 else 0.0
        val saltValue = if (salt != NO_VALUE) salt ?: 0.0 else 0.0
        return if (CountryCodes.saltCountries().any { it == country }) {
            val saltG = if (sodiumValue > saltValue) sodiumValue * 2.54 / 1000 else salt
            Pair(saltG, "g")
        } else {
            val sodiumMg = if (saltValue > sodiumValue) saltValue / 2.54 * 1000 else sodium
            Pair(sodiumMg, "mg")
        }
    }

    companion object {
        const val NO_VALUE = 99999.0

    }
}
