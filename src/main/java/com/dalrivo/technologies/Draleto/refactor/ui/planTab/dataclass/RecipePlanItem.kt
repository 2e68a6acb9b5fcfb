package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.ServingModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RecipeModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import java.util.Date

/**
 * A recipe in the form a day's document (and the ShareGeass collection, where a recipe made from a
 * meal photo is shared) stores it: the values of RecipeModel under the document's field names
 * (objectID, pictureURL), its ingredients as food rows and its servings in their stored form.
 */
@Keep
data class RecipePlanItem(
    override var uniqueID: String,
    override val objectID: String?,
    override val firestoreId: String?,
    val name: String,
    val registrationDate: Date,
    val isEaten: Boolean,
    val order: Int,
    val category: String,
    val country: String,
    val isCreatedByUser: Boolean,
    val isFavorite: Boolean,
    val selectedNumberOfServingsRaw: String,
    val totalServingSize: Double,
    val servingsCustom: List<ServingModel>,
    val servings: List<ServingModel>,
    val nutritionLabel: NutritionLabel,
    val selectedNumberOfServingType: String,
    val brand: String,
    val cookingState: String?,
    val selectedCokkingState: String,
    val isVerified: Boolean?,
    val isGeneratedByAI: Boolean,
    val pictureURL: String?,
    val macroType: String?,
    val source: String,
    val foods: Map<String, FoodPlanItem>,
    val servingsPerRecipe: Double,
    val isGeassRecipe: Boolean,
    val isPlanSyncShare: Boolean,
    val recipeTags: List<String>,
    override var repetitiveRegularItemUID: String?
) : RegularItemPlanItem {

    /** The user the recipe was planned for (a repetitive item's). */
    var userUID: String? = null

    /** The recipe as a row of the meal mealUID. */
    fun toRecipeModel(mealUID: String): RecipeModel = RecipeModel(
        0, uniqueID, mealUID, name, registrationDate, isEaten, order, category, country, firestoreId,
        isCreatedByUser, isFavorite, objectID ?: "", selectedNumberOfServingsRaw, totalServingSize,
        servingsCustom, servings, nutritionLabel, selectedNumberOfServingType, brand, cookingState,
        selectedCokkingState, isVerified, isGeneratedByAI, pictureURL, macroType, source,
        foods.values.map { it.toFoodModel(mealUID) }, servingsPerRecipe, isGeassRecipe, isPlanSyncShare,
        recipeTags, repetitiveRegularItemUID
    )

    companion object {
        /**
         * The recipe a stored map holds (the fields of this class by name; a flag such as isEaten
         * also under its bean name "eaten", as Firestore writes this class, its foods' flags too).
         * Values the map lacks are left as Gson leaves them, so a map written from this class reads
         * back whole. Dates may be Firestore Timestamps, Dates or epoch milliseconds.
         */
        fun fetchRecipePlanItemHashMap(recipeHashMap: HashMap<String, Any?>): RecipePlanItem =
            PlanItemMaps.read(recipeHashMap, RecipePlanItem::class.java)
    }
}
