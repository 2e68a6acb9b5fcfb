package com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses

/** Answer to a [FavoritesSearchRequestRecipeTab]: the recipes matching [querySearched]. */
data class FavoritesSearchResponseRecipeTab(
    val querySearched: String = "",
    val favoritesToShow: List<Any?> = emptyList()
)
