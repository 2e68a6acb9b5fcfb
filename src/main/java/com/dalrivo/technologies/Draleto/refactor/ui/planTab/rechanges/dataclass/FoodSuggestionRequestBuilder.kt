package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * The food-suggestion request for [meal] of [user]: the meal's service tag and its targets, the
 * user's country, languages and unit system, and the foods not to suggest. When [calorieFilter]
 * is a calorie range, the request asks for the middle of that range and scales the macro
 * targets by the same factor; any other filter keeps the meal's targets.
 */
fun FoodSuggestionRequest.Companion.customBuilder(
    user: User,
    meal: Meal,
    calorieFilter: Any?,
    excludeFoods: List<String>,
    isRecommendation: Boolean,
): FoodSuggestionRequest {
    val targetCalories = meal.targetCalories
    val calories = (calorieFilter as? ClosedFloatingPointRange<*>)?.let { range ->
        val start = (range.start as? Number)?.toDouble()
        val end = (range.endInclusive as? Number)?.toDouble()
        if (start != null && end != null) (start + end) / 2.0 else null
    } ?: targetCalories
    val factor = if (targetCalories > 0.0) calories / targetCalories else 1.0
    return FoodSuggestionRequest(
        meals = listOf(meal.fetchMealTagToRecipeService),
        calories = calories,
        proteins = meal.targetProteins * factor,
        carbs = meal.targetCarbs * factor,
        fats = meal.targetFats * factor,
        country = user.country,
        language = user.language,
        databaseLanguage = user.databaseLanguage,
        massSystem = if (user.isImperialMassVolume) "imperial" else "metric",
        excludeFoods = excludeFoods,
        isRecommendation = isRecommendation,
    )
}
