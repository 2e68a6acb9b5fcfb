package com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses

/**
 * A text search over the user's saved recipes (favorites and/or own recipes) of the recipes tab.
 * The view model debounces these and answers with [FavoritesSearchResponseRecipeTab].
 */
data class FavoritesSearchRequestRecipeTab(
    val queryText: String,
    val recipes: List<Any?>,
    var haveToSearchFavorites: Boolean = false,
    var haveToSearchCreatedByUser: Boolean = false
)
