package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The body of a recipe-suggestion request (fetchRecipSuggestions and its model variants,
 * fetchYukiRecipeSuggestions): the meal to fill (its name) with the calories and macros left for
 * it, the user's country, languages and unit system, the longest cooking time, the recipe ids
 * already shown per group (A-E) and pending, the foods the recipes should use or avoid, and the
 * ids the model recommended before.
 */
@Keep
data class MealSuggestionRequest(
    val meal: String,
    val calories: Double,
    val proteins: Double,
    val carbs: Double,
    val fats: Double,
    val country: String,
    val language: String,
    val databaseLanguage: String,
    val massSystem: String,
    val cookingTime: Int,
    val recipesA: List<String> = emptyList(),
    val recipesB: List<String> = emptyList(),
    val recipesC: List<String> = emptyList(),
    val recipesD: List<String> = emptyList(),
    val recipesE: List<String> = emptyList(),
    val selectedFoodIds: List<String> = emptyList(),
    val excludeFoods: List<String> = emptyList(),
    val rechangeObjectIds: List<String> = emptyList(),
    val isDeletePending: Boolean = false,
    val shouldReplaceList: Boolean = false,
    val pendingRecipes: List<String> = emptyList(),
    val recommendedObjectIds: List<String> = emptyList()
) : Serializable {

    /** Holds the request builder (customBuilder, in MealSuggestionRequestBuilder.kt). */
    companion object
}
