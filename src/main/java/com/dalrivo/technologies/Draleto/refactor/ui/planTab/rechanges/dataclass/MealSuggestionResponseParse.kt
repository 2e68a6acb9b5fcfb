package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import androidx.annotation.Keep

/**
 * The recipe-suggestion endpoints' answer as it arrives (Gson): the recipes as plain JSON objects,
 * read into recipes afterwards, and the flags of MealSuggestionResponse.
 */
@Keep
data class MealSuggestionResponseParse(
    val recipes: List<Map<String, Any?>> = emptyList(),
    val total: Int = 0,
    val canLoadMoreRecipes: Boolean = false,
    val nonOptimizableObjectIds: List<String> = emptyList(),
    val shouldResetRecommendedObjectIds: Boolean = false,
    val shouldForceExtendedRangeQuery: Boolean = false
)
