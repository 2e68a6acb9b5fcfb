package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * The request for [meal] of [dailyRecord] (the day's own copy of that meal type when the
 * day holds one) for [user]: the meal's service tag and its targets, the user's country,
 * languages and unit system, and the given lists and flags. When [calorieFilter] is the
 * screen's calorie range, the request asks for the middle of that range and scales the
 * macro targets by the same factor; any other filter keeps the meal's targets.
 * [recommendedSource] is where the recipes the model recommended before are kept (the
 * app's preferences); without one none are sent.
 */
fun MealSuggestionRequest.Companion.customBuilder(
    dailyRecord: DailyRecord?,
    user: User,
    meal: Meal,
    calorieFilter: Any?,
    cookingTime: Int,
    recipesA: List<String>,
    recipesB: List<String>,
    recipesC: List<String>,
    recipesD: List<String>,
    recipesE: List<String>,
    selectedFoodIds: List<String>,
    rechangeObjectIds: List<String>,
    isDeletePending: Boolean,
    shouldReplaceList: Boolean,
    pendingRecipes: List<String>,
    recommendedSource: Any?,
): MealSuggestionRequest {
    val dayMeal = dailyRecord?.mealProgress?.meals
        ?.firstOrNull { it.mealTypeModel.id == meal.mealTypeModel.id } ?: meal
    val targetCalories = dayMeal.targetCalories
    val calories = (calorieFilter as? ClosedFloatingPointRange<*>)?.let { range ->
        val start = (range.start as? Number)?.toDouble()
        val end = (range.endInclusive as? Number)?.toDouble()
        if (start != null && end != null) (start + end) / 2.0 else null
    } ?: targetCalories
    val factor = if (targetCalories > 0.0) calories / targetCalories else 1.0
    val recommended = (recommendedSource as? AppPreferences)?.getRecipesRecommendedByModel()
        ?.recipesObjectIdsRecommendedByModel ?: emptyList()
    return MealSuggestionRequest(
        meal = dayMeal.fetchMealTagToRecipeService,
        calories = calories,
        proteins = dayMeal.targetProteins * factor,
        carbs = dayMeal.targetCarbs * factor,
        fats = dayMeal.targetFats * factor,
        country = user.country,
        language = user.language,
        databaseLanguage = user.databaseLanguage,
        massSystem = if (user.isImperialMassVolume) "imperial" else "metric",
        cookingTime = cookingTime,
        recipesA = recipesA,
        recipesB = recipesB,
        recipesC = recipesC,
        recipesD = recipesD,
        recipesE = recipesE,
        selectedFoodIds = selectedFoodIds,
        rechangeObjectIds = rechangeObjectIds,
        isDeletePending = isDeletePending,
        shouldReplaceList = shouldReplaceList,
        pendingRecipes = pendingRecipes,
        recommendedObjectIds = recommended,
    )
}
