package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import java.util.Date

/**
 * A food from the database, logged in a meal or used as a recipe ingredient. The constructor
 * order is the one ShoppingListItem (a food on the shopping list) passes on.
 */
@Keep
open class Food(
    override var uid: Int,
    override var uniqueID: String,
    override var mealUID: String,
    override var name: String,
    override var registrationDate: Date,
    override var isEaten: Boolean,
    override var order: Int,
    override var category: String,
    override var country: String,
    override var firestoreId: String?,
    override val isCreatedByUser: Boolean,
    override var isFavorite: Boolean,
    override var objectId: String,
    override var selectedNumberOfServingsRaw: String,
    open var servingUnit: String,
    open val totalServingName: String,
    override val totalServingSize: Double,
    override var servingsCustom: List<Serving>,
    override var servings: List<Serving>,
    override var nutritionLabel: NutritionLabel,
    override var selectedNumberOfServingType: String,
    open var language: String,
    override var isGeneratedByAI: Boolean,
    override var pictureUrl: String?,
    override var macroType: String?,
    open val barCodes: List<String>,
    override val brand: String,
    override var cookingState: String?,
    open var isPurchased: Boolean,
    override var isVerified: Boolean?,
    override var selectedCokkingState: String,
    open val shoppingCategory: String,
    open var sizeConversionFactor: Double,
    open var recipeUID: Int?,
    open var tropicalizedName: String?,
    open var selectedSize: Double,
    open var energyUnit: String,
    open var isGeneric: Boolean,
    open var repetitiveRegularItemUID: String?,
    override var source: String,
    open var parentObjectID: String?
) : RegularItem(uid, uniqueID, mealUID, name, registrationDate, isEaten, order) {

    /** How complete the food's nutrition table is ("owned", "partial"); the database column of that name. */
    open var nutritionTableType: String? = null

    /** The database item this entry was copied from, else its own id. */
    override fun fetchRealObjectID(): String = parentObjectID ?: objectId

    /** A copy with its own serving lists and label, so that editing it leaves this food alone. */
    fun copyFood(): Food = Food(
        uid, uniqueID, mealUID, name, registrationDate, isEaten, order, category, country, firestoreId,
        isCreatedByUser, isFavorite, objectId, selectedNumberOfServingsRaw, servingUnit, totalServingName,
        totalServingSize, servingsCustom.map { it.copy() }, servings.map { it.copy() }, nutritionLabel.copy(),
        selectedNumberOfServingType, language, isGeneratedByAI, pictureUrl, macroType, barCodes, brand,
        cookingState, isPurchased, isVerified, selectedCokkingState, shoppingCategory, sizeConversionFactor,
        recipeUID, tropicalizedName, selectedSize, energyUnit, isGeneric, repetitiveRegularItemUID, source,
        parentObjectID
    ).also { it.nutritionTableType = nutritionTableType }

    /**
     * Before a counted serving is shown again: an amount typed in the base unit (grams or ml) is
     * brought back to one portion of the selected serving.
     */
    fun updatingSelectedNumberOfServingWithDefaultServing() {
        if (!selectedServing.validateIfItIsServingsDefault() && selectedNumberOfServing <= 0.0) {
            selectedNumberOfServingsRaw = "1"
        }
    }

    /** "created_by_user", "ai" or the database source, for analytics events. */
    fun fetchFoodSourceForEvent(): String = when {
        isCreatedByUser -> "created_by_user"
        isGeneratedByAI -> "ai"
        else -> source
    }

    /**
     * The food's class (its category) as the name of its icon in Storage
     * ("imagenes_iconos_clases_alimentos/<name>.png"): lower case, without accents, words joined
     * by "_", e.g. "Lácteos y huevos" as "lacteos_y_huevos".
     */
    val validateTypeString: String
        get() = java.text.Normalizer.normalize(category.trim().lowercase(), java.text.Normalizer.Form.NFD)
            .replace("\\p{M}+".toRegex(), "")
            .replace("[^a-z0-9]+".toRegex(), "_")
            .trim('_')


    /** Holds the bodies of the food's empty serving callbacks (app.models.RecipeCallbackMembers). */
    companion object

}
