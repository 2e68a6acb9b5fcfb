package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import java.util.Date
import units.UnitConverter

/**
 * An item from the food database (a food, a planner food or a recipe): it has servings and a
 * nutrition label that refers to totalServingSize (the base serving, 100 g or 100 ml), and the
 * logged amount is the selected serving times the typed number of servings.
 */
abstract class RegularItem(
    uid: Int,
    uniqueID: String,
    mealUID: String,
    name: String,
    registrationDate: Date,
    isEaten: Boolean,
    order: Int
) : MealItem(uid, uniqueID, mealUID, name, registrationDate, isEaten, order) {

    abstract var objectId: String
    abstract var firestoreId: String?
    abstract val brand: String
    abstract var country: String
    abstract var category: String
    abstract val isCreatedByUser: Boolean
    abstract var isFavorite: Boolean
    abstract var servingsCustom: List<Serving>
    abstract var servings: List<Serving>
    abstract var nutritionLabel: NutritionLabel
    abstract var selectedNumberOfServingType: String
    abstract val totalServingSize: Double
    abstract var cookingState: String?
    abstract var selectedCokkingState: String
    abstract var isVerified: Boolean?
    abstract var isGeneratedByAI: Boolean
    abstract var pictureUrl: String?
    abstract var macroType: String?
    abstract var source: String

    /** Set when the user edited the item in the AI results before logging it. */
    var hasChanged: Boolean = false

    /** The AI match found the serving the user named. */
    var matchTypeServing: Boolean = true

    /** The AI match found the quantity the user named. */
    var matchTypeQuantity: Boolean = true

    /**
     * The nutritional score of the item as the coach rates it, sent with a coach request made while
     * the item is open (CreateChatAndReplyRequest.nutritionalScore); null while it has none.
     */
    var nutritionalScore: Double? = null

    /**
     * The serving the amount refers to: the selected custom serving, else the selected standard
     * serving, else the first one; an item without servings gets its base serving.
     */
    open val selectedServing: Serving
        get() = servingsCustom.firstOrNull { it.selected }
            ?: servings.firstOrNull { it.selected }
            ?: servingsCustom.firstOrNull()
            ?: servings.firstOrNull()
            ?: Serving("${totalServingSize.toInt()} g", totalServingSize, "g", Serving.DEFAULT_TYPE, true)

    /** The logged amount in grams (or ml). */
    val selectedServingSizePerSelectedNumberOfServings: Double
        get() = selectedServing.size * selectedNumberOfServing

    /** The label scaled from the base serving to the logged amount. */
    override fun fetchNutritionLabelCalculated(): NutritionLabel {
        val base = if (totalServingSize > 0.0) totalServingSize else 100.0
        return nutritionLabel.scaled(selectedServingSizePerSelectedNumberOfServings / base)
    }

    /** The brand, or "" for generic items. */
    val fetchBrandToShow: String
        get() = brand.trim()

    /** The id of the database item this entry was logged from. */
    open fun fetchRealObjectID(): String = objectId

    /** The selected serving is a counted one ("2 slices") rather than grams. */
    fun validateIfHasUnitServingSelected(): Boolean = !selectedServing.validateIfItIsServingsDefault()

    /**
     * The logged portion as the plan export shows it: "2 slices (60 g)" for a counted serving,
     * "150 g" (or "150 ml") otherwise; imperial users get ounces ("5.3 oz", "fl oz" for volumes).
     */
    /**
     * The same portion text, with the units setting of the screen: imperial units only when
     * [isImperialMassVolume] is set and the metric-units preference ([isMetricUnits]) is off.
     */
    fun generateNumberForMainPortion(isImperialMassVolume: Boolean, isMetricUnits: Boolean): String =
        generateNumberForMainPortion(isImperialMassVolume && !isMetricUnits)

    /**
     * The name of the drawable that pictures the item: its category in resource-name form
     * (lower case, accents dropped, anything else than letters and digits as "_"), for example
     * "Frutas secas" gives "frutas_secas". Looked up with getIdentifier, so a category without a
     * drawable gives no image.
     */
    fun generateIconFoodName(): String = iconResourceName(category)

    fun generateNumberForMainPortion(isImperialMassVolume: Boolean): String {
        val serving = selectedServing
        val amount = selectedServingSizePerSelectedNumberOfServings
        val isVolume = serving.unit.lowercase() == "ml"
        val measured = if (isImperialMassVolume) {
            val ounces = if (isVolume) units.mlToOunces(amount) else amount / UnitConverter.GRAMS_PER_OUNCE
            "${MealItem.formatServings(ounces)} ${if (isVolume) "fl oz" else "oz"}"
        } else {
            "${MealItem.formatServings(amount)} ${serving.unit}"
        }
        return if (serving.validateIfItIsServingsDefault()) measured
        else "${MealItem.formatServings(selectedNumberOfServing)} ${serving.servingNamesWithoutQuantity} ($measured)"
    }

    /**
     * Makes sure the item has its base serving (totalServingSize grams or ml, the one the label
     * refers to) among its servings, so that any amount can be typed in grams.
     */
    fun addBasicServings() {
        val all = servingsCustom + servings
        if (all.any { it.validateIfItIsServingsDefault() }) return
        val unit = all.firstOrNull()?.unit?.takeIf { it.isNotBlank() } ?: "g"
        val size = if (totalServingSize > 0.0) totalServingSize else 100.0
        servings = servings + Serving("${MealItem.formatServings(size)} $unit", size, unit, Serving.DEFAULT_TYPE, false)
    }

    /**
     * Selects another serving while keeping the logged amount: the number of servings is
     * recomputed for the new serving's size.
     */
    fun selectServingKeepingAmount(serving: Serving) {
        val amount = selectedServingSizePerSelectedNumberOfServings
        (servingsCustom + servings).forEach { it.selected = false }
        serving.selected = true
        if (serving.size > 0.0) selectedNumberOfServingsRaw = MealItem.formatServings(amount / serving.size)
    }

    /**
     * The number of the selected serving that is logged, as a number (fractions read as decimals):
     * 150 for 150 of the "g" serving, 2 for 2 slices.
     */
    fun fetchSelectedNumberOfServingsBySelectedServingsDouble(): Double = selectedNumberOfServing

    /**
     * The number of servings to show when [serving] is chosen: the number its name starts with
     * ("2" of "2 slices"), else 1; the base serving and no serving count as one.
     */
    fun fetchServingQuantityToChange(serving: Serving?): String {
        if (serving == null || serving.validateIfItIsServingsDefault()) return "1"
        return serving.quantityWithoutName.ifEmpty { "1" }
    }

    /**
     * The servings of [servings] that fit the user's units: imperial users get counted servings
     * and ounce servings (oz, fl_oz), metric users counted servings and gram or millilitre ones.
     * When none fits, all of [servings] are kept.
     */
    fun servingsInImperialMetric(isImperial: Boolean, servings: List<Serving>): List<Serving> {
        val imperialUnits = setOf("oz", "fl_oz", "fl oz")
        val fitting = servings.filter { serving ->
            val unit = serving.unit.lowercase()
            val isImperialUnit = unit in imperialUnits
            when {
                serving.validateIfItIsServingsDefault() -> !isImperial || isImperialUnit
                unit.isEmpty() -> true
                else -> isImperialUnit == isImperial || serving.type == "number"
            }
        }
        return fitting.ifEmpty { servings }
    }

    /** "2 slices" or "150 g" (with the grams when withGrams and the serving is counted), for events. */
    fun foodToLog(withGrams: Boolean): String {
        val serving = selectedServing
        val amount = MealItem.formatServings(selectedNumberOfServing)
        return if (serving.validateIfItIsServingsDefault()) {
            "${MealItem.formatServings(selectedServingSizePerSelectedNumberOfServings)} ${serving.unit}"
        } else if (withGrams) {
            "$amount ${serving.servingNamesWithoutQuantity} (${MealItem.formatServings(selectedServingSizePerSelectedNumberOfServings)} ${serving.unit})"
        } else {
            "$amount ${serving.servingNamesWithoutQuantity}"
        }
    }

    companion object {
        /** A serving as its lists show it by name (joined into texts): its quantity text. */
        fun mapServing(serving: Serving): String = serving.name
    }
}

/** Every value of the label multiplied by factor; missing optional values stay missing. */
fun NutritionLabel.scaled(factor: Double): NutritionLabel = NutritionLabel(
    calories = calories * factor,
    proteins = proteins * factor,
    fats = fats * factor,
    satFats = satFats?.times(factor),
    transFats = transFats?.times(factor),
    carbs = carbs * factor,
    sugars = sugars?.times(factor),
    fiber = fiber?.times(factor),
    sodium = sodium?.times(factor),
    salt = salt?.times(factor)
)

/** [text] as a resource name: lower case, accents dropped, other characters than a-z and 0-9 as "_". */
internal fun iconResourceName(text: String): String =
    java.text.Normalizer.normalize(text.trim().lowercase(java.util.Locale.ROOT), java.text.Normalizer.Form.NFD)
        .replace(Regex("\\p{M}+"), "")
        .replace(Regex("[^a-z0-9]+"), "_")
        .trim('_')
