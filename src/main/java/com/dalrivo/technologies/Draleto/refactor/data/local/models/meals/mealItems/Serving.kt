package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One serving of an item: its label with the quantity in front ("2 slices"), its size in grams or
 * ml (quantityGrams), the unit of that size (measure, "g" or "ml") and the kind of serving
 * (app_measure: "number" for counted servings, "default" for the base 100 g / 100 ml serving).
 * The same values are also read under the names of the stored form (ServingModel): name, size,
 * unit, type, isSelected.
 */
@Keep
data class Serving(
    var quantity: String,
    var quantityGrams: Double,
    var measure: String,
    var app_measure: String,
    var selected: Boolean
) : Serializable {

    val name: String get() = quantity
    val size: Double get() = quantityGrams
    val unit: String get() = measure
    /** The size in grams or ml (quantityGrams), the metric form the recipe sums use. */
    val sizeInMetricSystem: Double get() = quantityGrams
    val type: String get() = app_measure
    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected")
        set(value) {
            selected = value
        }


    /**
     * The label without its leading number, its unit word put in [language] ("2 cups" gives
     * "tazas" in Spanish): the name the serving lists show for it.
     */
    fun servingFullNameWithoutQuantity(language: String): String =
        app.locale.NutritionNames.translateName(servingNamesWithoutQuantity, language)

    /** The short form of the serving's unit ("fluid ounces" gives "fl oz"), else its name as it is. */
    fun fetchServingShortName(): String =
        app.locale.NutritionNames.fromName(servingNamesWithoutQuantity)?.label() ?: name

    /** The number at the start of the label ("2" of "2 slices"), or "" when the label has none. */
    val quantityWithoutName: String
        get() = fetchLeadingNumber()?.let { number ->
            if (number == Math.floor(number)) number.toLong().toString() else number.toString()
        } ?: ""

    /** The label without its leading number ("slices" of "2 slices"). */
    val servingNamesWithoutQuantity: String
        get() = LEADING_NUMBER.find(quantity.trim())?.let { quantity.trim().substring(it.range.last + 1).trim() }
            ?: quantity.trim()

    /** The number the label starts with ("1/2" reads as 0.5), null when there is none. */
    fun fetchLeadingNumber(): Double? {
        val match = LEADING_NUMBER.find(quantity.trim()) ?: return null
        val text = match.value.trim().replace(',', '.')
        return if (text.contains('/')) {
            val parts = text.split('/')
            val denominator = parts[1].toDoubleOrNull()
            if (denominator == null || denominator == 0.0) null else parts[0].toDoubleOrNull()?.div(denominator)
        } else text.toDoubleOrNull()
    }

    /** The base serving of the item (100 g or 100 ml), the one every nutrition label refers to. */
    fun validateIfItIsServingsDefault(): Boolean = app_measure == DEFAULT_TYPE

    companion object {
        /** The servings without repeats: of servings with the same name, the first is kept. */
        @JvmStatic
        fun fetchServingNoRepetitives(servings: List<Serving>): List<Serving> = servings.distinctBy { it.name }

        /** Whether [name] is one of the base servings "100 g" and "100 ml". */
        @JvmStatic
        fun is100UnitsServings(name: String): Boolean = name == "100 g" || name == "100 ml"

        /**
         * While "100 g" (or "100 ml") is the selected serving, selects the unit serving "g" (or
         * "ml") instead, so the amount is shown in grams (or ml). Nothing changes when that
         * serving is missing.
         */
        @JvmStatic
        fun updateServingSelected100mlOr100g(servings: List<Serving>) {
            val selected = servings.firstOrNull { it.selected } ?: return
            val unitName = when (selected.name) {
                "100 g" -> "g"
                "100 ml" -> "ml"
                else -> return
            }
            val unitServing = servings.firstOrNull { it.name == unitName } ?: return
            servings.forEach { it.selected = false }
            unitServing.selected = true
        }

        const val DEFAULT_TYPE = "default"
        const val OUNCE = "oz"
        private val LEADING_NUMBER = Regex("^\\d+(?:[.,]\\d+)?(?:/\\d+)?")
    }
}
