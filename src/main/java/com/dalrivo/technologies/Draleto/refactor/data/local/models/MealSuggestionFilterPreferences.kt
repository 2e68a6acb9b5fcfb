package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.io.Serializable
import kotlin.math.roundToInt

/**
 * The suggestion filters saved for one meal type (stored as Gson JSON in the
 * mealSuggestionFilterPreferences column, one entry per meal type).
 */
@Keep
data class MealSuggestionFilterPreferences(
    val mealType: Int,
    // 0 = recipes, 1 = only ingredients
    val suggestionType: Int,
    val selectedFoods: List<String>?,
    val isSelectedFoodFilterSelected: Boolean?,
    val cookingTime: Int?,
    val rangeCaloriesStart: Int?,
    val rangeCaloriesEnd: Int?,
    val recipeFilters: List<String>?
) : Serializable {

    /** The selected food ids without blanks or repeats; empty when the food filter is off. */
    val selectedFoodsValidated: List<String>
        get() = if (isSelectedFoodFilterSelected == false) emptyList()
        else selectedFoods.orEmpty().filter { it.isNotBlank() }.distinct()

    /** The labels of the active recipe filters. */
    fun fetchRecipeFilters(): List<String> = recipeFilters.orEmpty()

    companion object {
        const val DEFAULT_COOKING_TIME = 45

        /**
         * Recipes, no food or recipe filters, 45 minutes of cooking. With withCaloriesRange and a
         * meal, the calorie range is the meal's suggestion range; otherwise it stays unset and
         * readers fall back to the meal's range.
         */
        fun fetchMealSuggestionFilterPreferencesDefault(
            mealType: Int,
            withCaloriesRange: Boolean = false,
            meal: Meal? = null
        ): MealSuggestionFilterPreferences {
            val range = if (withCaloriesRange) meal?.targetRangeCaloriesMealSuggestions else null
            return MealSuggestionFilterPreferences(
                mealType,
                0,
                emptyList(),
                false,
                DEFAULT_COOKING_TIME,
                range?.first?.roundToInt(),
                range?.second?.roundToInt(),
                emptyList()
            )
        }

        val dummyMealSuggestions: MealSuggestionFilterPreferences
            get() = fetchMealSuggestionFilterPreferencesDefault(0)
    }
}
