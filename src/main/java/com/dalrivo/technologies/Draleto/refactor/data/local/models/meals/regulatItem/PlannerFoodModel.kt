/*
 * Holds a logged planner food in its stored form and turns it into either the domain PlannerFood
 * or the plan-sync item. The sync item takes its meal id from the meal passed in, not from
 * mealUID. It carries firestoreId but no macroType, and it leaves out neverWith, onlyWith and
 * imgURL, which only PlannerFood receives. All properties are vals, so changes are made with copy.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.ServingModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.toServingPlanItemSync
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.serializers.PlannerFoodPlanItemSync
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import java.io.Serializable
import java.util.Date

/**
 * A row of the PlannerFoodModel table: a planner food logged in a meal, with the same values as
 * PlannerFood and its servings in their stored form.
 */
@Keep
data class PlannerFoodModel(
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
    val brand: String,
    val cookingState: String?,
    val selectedCokkingState: String,
    val neverWith: List<String>,
    val onlyWith: List<String>,
    val imgURL: String?
) : Serializable {

    /**
     * Passes the properties positionally in their declared order, so PlannerFood's constructor
     * must take them in the same order. Each ServingModel list is converted separately with
     * toServing, so custom and standard servings stay apart here. The sync form instead joins them
     * into one list with the custom ones first.
     */
    fun toPlannerFood(): PlannerFood = PlannerFood(
        uid, uniqueID, mealUID, name, registrationDate, isEaten, order, category, country, firestoreId, isCreatedByUser, isFavorite, objectId, selectedNumberOfServingsRaw, servingUnit, totalServingName, totalServingSize, servingsCustom.map { it.toServing() }, servings.map { it.toServing() }, nutritionLabel, selectedNumberOfServingType, language, brand, cookingState, selectedCokkingState, neverWith, onlyWith, imgURL
    )

    /** The planner food as the plan-sync solver takes it, in the given meal. */
    fun toPlannerFoodPlanItemSync(meal: MealModel): PlannerFoodPlanItemSync = PlannerFoodPlanItemSync(
        meal.mealID, uniqueID, objectId, firestoreId, name, category, nutritionLabel,
        (servingsCustom + servings).map { it.toServingPlanItemSync() }, selectedNumberOfServingsRaw, totalServingSize
    )
}
