package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The body of a food-suggestion request (postFoodsSuggestions, postFoodSuggestionsModel): the
 * meals to fill (their names), the calories and macros left for the meal, the user's country,
 * languages and unit system, and the foods not to suggest (their object ids).
 */
@Keep
data class FoodSuggestionRequest(
    val meals: List<String>,
    val calories: Double,
    val proteins: Double,
    val carbs: Double,
    val fats: Double,
    val country: String,
    val language: String,
    val databaseLanguage: String,
    val massSystem: String,
    val excludeFoods: List<String> = emptyList(),
    val isRecommendation: Boolean = false
) : Serializable {

    /** Holds the request builder (customBuilder, in FoodSuggestionRequestBuilder.kt). */
    companion object
}
