package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * Recipe suggestions for one meal: the recipes in order, how many there are (total), whether more
 * can be loaded, the ids the model could not optimise, whether the app should forget the ids it
 * stored as recommended by the model, whether the next query should use the extended calorie
 * range, and the carousel page to open at (null for the first).
 */
@Keep
data class MealSuggestionResponse(
    val shouldResetRecommendedObjectIds: Boolean,
    val total: Int,
    val canLoadMoreRecipes: Boolean,
    val recipes: List<Recipe>,
    val nonOptimizableObjectIds: List<String>,
    val shouldForceExtendedRangeQuery: Boolean,
    var positionPage: Int? = null
)
