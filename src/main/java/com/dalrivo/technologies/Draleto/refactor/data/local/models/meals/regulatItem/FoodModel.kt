/*
 * Holds a logged food in its stored form and turns it into the two shapes other code uses: the
 * domain Food through toFood, and the plan-sync item through toFoodPlanItemSync. Every property is
 * a val, so a change means building a new row with copy. Both conversions read only this row's
 * values, plus the meal passed in for the sync item, and neither changes the row.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.ServingModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.toServingPlanItemSync
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.serializers.FoodPlanItemSync
import java.io.Serializable
import java.util.Date

/**
 * A row of the FoodModel table: a food logged in a meal (mealUID is the meal row's mealID), with
 * the same values as Food and its servings in their stored form.
 */
@Keep
data class FoodModel(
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
    val servingUnit: String,
    val totalServingName: String,
    val totalServingSize: Double,
    val servingsCustom: List<ServingModel>,
    val servings: List<ServingModel>,
    val nutritionLabel: NutritionLabel,
    val selectedNumberOfServingType: String,
    val language: String,
    val isGeneratedByAI: Boolean,
    val pictureUrl: String?,
    val macroType: String?,
    val barCodes: List<String>,
    val brand: String,
    val cookingState: String?,
    val isPurchased: Boolean,
    val isVerified: Boolean?,
    val selectedCokkingState: String,
    val shoppingCategory: String,
    val sizeConversionFactor: Double,
    val recipeUID: Int?,
    val tropicalizedName: String?,
    val selectedSize: Double,
    val energyUnit: String,
    val isGeneric: Boolean,
    val repetitiveRegularItemUID: String?,
    val source: String,
    val parentObjectID: String?
) : Serializable {

    /**
     * Passes every property in declaration order as positional arguments. A property added here
     * has to go into Food's constructor at the same position, or the values after it shift onto
     * the wrong parameters. The custom and standard servings are converted one by one with
     * toServing and stay as two lists in their stored order. The sync form below joins them with
     * the custom ones first, so a food with 2 custom and 3 standard servings gives 5 sync
     * servings.
     */
    fun toFood(): Food = Food(
        uid, uniqueID, mealUID, name, registrationDate, isEaten, order, category, country, firestoreId, isCreatedByUser, isFavorite, objectId, selectedNumberOfServingsRaw, servingUnit, totalServingName, totalServingSize, servingsCustom.map { it.toServing() }, servings.map { it.toServing() }, nutritionLabel, selectedNumberOfServingType, language, isGeneratedByAI, pictureUrl, macroType, barCodes, brand, cookingState, isPurchased, isVerified, selectedCokkingState, shoppingCategory, sizeConversionFactor, recipeUID, tropicalizedName, selectedSize, energyUnit, isGeneric, repetitiveRegularItemUID, source, parentObjectID
    )

    /** The food as the plan-sync solver takes it, in the given meal. */
    fun toFoodPlanItemSync(meal: MealModel): FoodPlanItemSync = FoodPlanItemSync(
        meal.mealID, uniqueID, objectId, name, category, macroType, nutritionLabel,
        (servingsCustom + servings).map { it.toServingPlanItemSync() }, selectedNumberOfServingsRaw, totalServingSize
    )
}
