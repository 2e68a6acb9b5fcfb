/*
 * Holds a logged recipe in its stored form, with its ingredients as FoodModel rows, and rebuilds
 * either the domain Recipe or the plan-sync item from it. Both conversions walk the ingredient
 * rows with the matching FoodModel conversion. In the sync item every ingredient is given the
 * recipe's meal, so each ingredient's meal id is the recipe's, whatever the ingredient row's own
 * mealUID holds. The sync item also carries servingsPerRecipe, so the portion count travels with
 * the recipe's servings.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.ServingModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.toServingPlanItemSync
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.serializers.RecipePlanItemSync
import java.io.Serializable
import java.util.Date

/**
 * A row of the RecipeModel table: a recipe logged in a meal, with the same values as Recipe, its
 * ingredients as food rows and its servings in their stored form.
 */
@Keep
data class RecipeModel(
    val uid: Int,
    val uniqueID: String,
    val mealUID: String,
    val name: String,
    val registrationDate: Date,
    val isEaten: Boolean,
    val order: Int,
    val category: String,
    val country: String,
    val firestoreId: String?,
    val isCreatedByUser: Boolean,
    val isFavorite: Boolean,
    val objectId: String,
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
    val pictureUrl: String?,
    val macroType: String?,
    val source: String,
    val foods: List<FoodModel>,
    val servingsPerRecipe: Double,
    val isGeassRecipe: Boolean,
    val isPlanSyncShare: Boolean,
    val recipeTags: List<String>,
    val repetitiveRegularItemUID: String?
) : Serializable {

    /**
     * Passes the properties positionally in Recipe's constructor order. Ingredients go into a new
     * ArrayList because Recipe keeps them mutable and replaces entries by index in updateFoodData.
     * Some properties Recipe sets outside its constructor have no column in this row: author,
     * allowPublic, preparationTime, likes, subcollection and isModifiedByPlanner. The result
     * therefore keeps Recipe's defaults for them. The recipeTags strings become a RecipeTags
     * holding the same keys.
     */
    fun toRecipe(): Recipe = Recipe(
        uid, uniqueID, mealUID, name, registrationDate, isEaten, order, category, country, firestoreId, isCreatedByUser, isFavorite, objectId, selectedNumberOfServingsRaw, totalServingSize, servingsCustom.map { it.toServing() }, servings.map { it.toServing() }, nutritionLabel, selectedNumberOfServingType, brand, cookingState, selectedCokkingState, isVerified, isGeneratedByAI, pictureUrl, macroType, source, ArrayList(foods.map { it.toFood() }), servingsPerRecipe, isGeassRecipe, isPlanSyncShare, recipeTags, repetitiveRegularItemUID
    )

    /** The recipe as the plan-sync solver takes it, in the given meal, with its ingredients. */
    fun toRecipePlanItemSync(meal: MealModel): RecipePlanItemSync = RecipePlanItemSync(
        meal.mealID, uniqueID, objectId, name, category, macroType, nutritionLabel,
        (servingsCustom + servings).map { it.toServingPlanItemSync() }, selectedNumberOfServingsRaw, servingsPerRecipe,
        foods.map { it.toFoodPlanItemSync(meal) }
    )
}
