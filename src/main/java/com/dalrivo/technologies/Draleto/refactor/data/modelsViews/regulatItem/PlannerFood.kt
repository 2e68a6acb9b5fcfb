package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem

import androidx.annotation.Keep
import app.locale.RoundingMode2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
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

    /** The planner's group of the food ("Proteins", "Carbs", ...), the category as stored. */
    var plannerCategoryRaw: String = category

    /** The food may be put in lunch even where the planner would leave it out. */
    var includeInLunch: Boolean = false

    /** The smallest and largest amount (grams or ml) the planner may give of this food. */
    var minSize: Double = 0.0
    var maxSize: Double = Double.MAX_VALUE

    /** The step (grams or ml) the planner moves the amount by. */
    var sizeIntervals: Double = 1.0

    /**
     * How many units (eggs, slices) are logged: the number of servings when a counted serving is
     * selected, else the logged amount over the size of the food's first counted serving.
     */
    val selectedUnits: Double
        get() {
            if (!selectedServing.validateIfItIsServingsDefault()) return selectedNumberOfServing
            val unit = (servingsCustom + servings).firstOrNull { !it.validateIfItIsServingsDefault() && it.size > 0.0 }
                ?: return selectedNumberOfServing
            return selectedServingSizePerSelectedNumberOfServings / unit.size
        }

    /**
     * Moves the logged amount to a multiple of sizeIntervals (the one below or above, as mode
     * says), kept within minSize and maxSize, and stores it as the number of selected servings.
     */
    fun fitSelectedSizeToNearestMultiple(mode: RoundingMode2) {
        val servingSize = selectedServing.size
        if (servingSize <= 0.0 || sizeIntervals <= 0.0) return
        val steps = selectedServingSizePerSelectedNumberOfServings / sizeIntervals
        val fitted = when (mode) {
            RoundingMode2.DOWN -> Math.floor(steps)
            RoundingMode2.UP -> Math.ceil(steps)
        } * sizeIntervals
        val size = fitted.coerceIn(minSize, maxSize)
        selectedNumberOfServingsRaw = MealItem.formatServings(size / servingSize)
    }


    /** A copy with its own serving lists and label. */
    fun copy(): PlannerFood = PlannerFood(
        uid, uniqueID, mealUID, name, registrationDate, isEaten, order, category, country, firestoreId,
        isCreatedByUser, isFavorite, objectId, selectedNumberOfServingsRaw, servingUnit, totalServingName,
        totalServingSize, servingsCustom.map { it.copy() }, servings.map { it.copy() }, nutritionLabel.copy(),
        selectedNumberOfServingType, language, brand, cookingState, selectedCokkingState,
        ArrayList(neverWith), ArrayList(onlyWith), imgURL
    ).also {
        it.plannerCategoryRaw = plannerCategoryRaw
        it.includeInLunch = includeInLunch
        it.minSize = minSize
        it.maxSize = maxSize
        it.sizeIntervals = sizeIntervals
    }

}
