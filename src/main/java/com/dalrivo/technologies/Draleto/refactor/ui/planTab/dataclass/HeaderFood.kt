package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

/**
 * The first row of the food picker: which list it belongs to (recipe filter, favorites, my
 * recipes, a meal being built) and the counts of recipes available with the selection for the
 * favorites, the whole database and the user's own recipes.
 */
data class HeaderFood(
    val isFromFilterView: Boolean,
    val isFromFavorites: Boolean,
    val isFromMyRecipes: Boolean,
    val isFromBuildMeal: Boolean,
    val favoritesCount: Int,
    val foodsCount: Int,
    val myRecipesCount: Int,
)
