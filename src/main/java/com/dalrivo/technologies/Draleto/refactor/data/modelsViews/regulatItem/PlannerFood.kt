package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import java.util.Date

/**
 * A food the meal planner may pick. neverWith and onlyWith hold firestore ids of other planner
 * foods: the planner never puts this food in a meal with one of the first, and only with at least
 * one of the second when that list is not empty (see Meal.filteredFoods).
 */
@Keep
open class PlannerFood(
    uid: Int,
    uniqueID: String,
    mealUID: String,
    name: String,
    registrationDate: Date,
    isEaten: Boolean,
    order: Int,
    category: String,
    country: String,
    firestoreId: String?,
    isCreatedByUser: Boolean,
    isFavorite: Boolean,
    objectId: String,
    selectedNumberOfServingsRaw: String,
    servingUnit: String,
    totalServingName: String,
    totalServingSize: Double,
    servingsCustom: List<Serving>,
    servings: List<Serving>,
    nutritionLabel: NutritionLabel,
    selectedNumberOfServingType: String,
    language: String,
    brand: String,
    cookingState: String?,
    selectedCokkingState: String,
    var neverWith: List<String>,
    var onlyWith: List<String>,
    var imgURL: String?
) : Food(
    uid, uniqueID, mealUID, name, registrationDate, isEaten, order, category, country, firestoreId,
    isCreatedByUser, isFavorite, objectId, selectedNumberOfServingsRaw, servingUnit, totalServingName,
    totalServingSize, servingsCustom, servings, nutritionLabel, selectedNumberOfServingType, language,
    false, imgURL, null, emptyList(), brand, cookingState, false, true, selectedCokkingState, "", 1.0,
    null, null, 0.0, "kcal", false, null, "planner", null
) {

    /** A copy with its own serving lists and label. */
    fun copy(): PlannerFood = PlannerFood(
        uid, uniqueID, mealUID, name, registrationDate, isEaten, order, category, country, firestoreId,
        isCreatedByUser, isFavorite, objectId, selectedNumberOfServingsRaw, servingUnit, totalServingName,
        totalServingSize, servingsCustom.map { it.copy() }, servings.map { it.copy() }, nutritionLabel.copy(),
        selectedNumberOfServingType, language, brand, cookingState, selectedCokkingState,
        ArrayList(neverWith), ArrayList(onlyWith), imgURL
    )
}
