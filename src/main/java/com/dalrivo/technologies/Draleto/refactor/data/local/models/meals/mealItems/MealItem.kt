package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import java.io.Serializable
import java.util.Date
import java.util.Locale

/**
 * Anything logged in a meal: a food, a planner food, a recipe or a quick item (calories typed in
 * by hand). uniqueID identifies the entry, mealUID the meal it belongs to, order its place in the
 * meal.
 */
abstract class MealItem(
    // Transient: every kind of entry (QuickItem, Food, Recipe) overrides these, so the fields here
    // are never read, and a JSON copy of an entry (the stored meals) has each name once.
    @Transient open var uid: Int,
    @Transient open var uniqueID: String,
    @Transient open var mealUID: String,
    @Transient open var name: String,
    @Transient open var registrationDate: Date,
    @Transient open var isEaten: Boolean,
    @Transient open var order: Int
) : Serializable {

    /** The nutrients of the entry as logged (for the selected serving and number of servings). */
    abstract fun fetchNutritionLabelCalculated(): NutritionLabel

    /**
     * The id of the meal the entry belongs to (its meal type id, 0 breakfast to 4 dinner): the
     * part of mealUID after its last "_" (meal uids are "<daily record id>_<meal type id>"); -1
     * when mealUID carries no number.
     */
    open val mealID: Int
        get() = mealUID.substringAfterLast('_').toIntOrNull() ?: -1

    /**
     * The number of servings as typed ("1.5"); items without servings keep "1". Kept under its own
     * field name, which Food and Recipe (they override the property) don't repeat.
     */
    open var selectedNumberOfServingsRaw: String
        get() = typedServings ?: "1"
        set(value) { typedServings = value }
    private var typedServings: String? = null

    /** The typed number of servings as a number; a comma counts as the decimal point. */
    open val selectedNumberOfServing: Double
        get() = selectedNumberOfServingsRaw.trim().replace(',', '.').toDoubleOrNull() ?: 0.0

    /**
     * The number of servings that turns the current value of one nutrient into the target value
     * (for example typed calories), as the text stored in selectedNumberOfServingsRaw. tag names
     * the nutrient ("TAG_CALORIES", "TAG_CARBS", ...); showSalt says whether the salt or the sodium
     * row was edited. A current value of zero leaves the number unchanged.
     */
    open fun setSelectedNumberOfServingRawByNutritionValue(
        currentValue: Double,
        targetValue: Double,
        tag: String,
        showSalt: Boolean
    ): String {
        if (currentValue == 0.0) return selectedNumberOfServingsRaw
        val servings = selectedNumberOfServing * targetValue / currentValue
        return formatServings(servings)
    }

    companion object {

        /**
         * A number of servings typed as a fraction ("1/2", "1 1/2") or a number ("1.5", "1,5"):
         * the value as the text selectedNumberOfServingsRaw stores (1 1/2 gives "1.5") and as a
         * number. Text that reads as neither gives ("0", 0.0).
         */
        fun fetchSelectedNumberOfServingAsStringAndDouble(text: String): Pair<String, Double> {
            val parts = text.trim().replace(',', '.').split(Regex("\\s+")).filter { it.isNotEmpty() }
            var value = 0.0
            for (part in parts) {
                value += if (part.contains('/')) {
                    val numerator = part.substringBefore('/').toDoubleOrNull()
                    val denominator = part.substringAfter('/').toDoubleOrNull()
                    if (numerator == null || denominator == null || denominator == 0.0) return Pair("0", 0.0)
                    numerator / denominator
                } else {
                    part.toDoubleOrNull() ?: return Pair("0", 0.0)
                }
            }
            return Pair(formatServings(value), value)
        }
        /** Up to two decimals, without trailing zeros: 2.0 gives "2", 1.25 gives "1.25". */
        fun formatServings(value: Double): String {
            val text = String.format(Locale.US, "%.2f", value).trimEnd('0').trimEnd('.')
            return if (text.isEmpty() || text == "-0") "0" else text
        }
    }
}
