package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.PlannerFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RecipeModel

/**
 * A food as a plan item (a repetitive item's planned food, a recipe's ingredient): the food's stored
 * values, its own id in the plan, the user it was planned for and the repetitive item that places it.
 */
@Keep
data class FoodPlanItem(
    override var uniqueID: String,
    override val objectID: String?,
    override val firestoreId: String?,
    var userUID: String?,
    override var repetitiveRegularItemUID: String?,
    val food: FoodModel,
) : RegularItemPlanItem {
    /** The food as a row of the meal [mealUID]. */
    fun toFoodModel(mealUID: String): FoodModel =
        food.copy(uniqueID = uniqueID, mealUID = mealUID, repetitiveRegularItemUID = repetitiveRegularItemUID)
}

/** A planner food as a plan item (see [FoodPlanItem]). */
@Keep
data class FoodPlannerPlanItem(
    override var uniqueID: String,
    override val objectID: String?,
    override val firestoreId: String?,
    override var repetitiveRegularItemUID: String?,
    val plannerFood: PlannerFoodModel,
) : RegularItemPlanItem

/** This food as a plan item of [meal] (of no meal yet when null). */
fun FoodModel.toFoodPlanItem(meal: MealModel?): FoodPlanItem =
    FoodPlanItem(uniqueID, objectId, firestoreId, null, repetitiveRegularItemUID, copy(mealUID = meal?.mealID ?: mealUID))

/** This planner food as a plan item of [meal] (of no meal yet when null). */
fun PlannerFoodModel.toPlannerFoodPlanItem(meal: MealModel?): FoodPlannerPlanItem =
    FoodPlannerPlanItem(uniqueID, objectId, firestoreId, null, copy(mealUID = meal?.mealID ?: mealUID))

/** This recipe as a plan item of [meal] (of no meal yet when null); its foods keyed by their ids. */
fun RecipeModel.toRecipePlanItem(meal: MealModel?): RecipePlanItem = RecipePlanItem(
    uniqueID, objectId, firestoreId, name, registrationDate, isEaten, order, category, country, isCreatedByUser,
    isFavorite, selectedNumberOfServingsRaw, totalServingSize, servingsCustom, servings, nutritionLabel,
    selectedNumberOfServingType, brand, cookingState, selectedCokkingState, isVerified, isGeneratedByAI, pictureUrl,
    macroType, source, foods.associate { it.uniqueID to it.toFoodPlanItem(meal) }, servingsPerRecipe, isGeassRecipe,
    isPlanSyncShare, recipeTags, repetitiveRegularItemUID
)
