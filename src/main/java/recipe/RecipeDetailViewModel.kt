package recipe

/** The recipe sheet's view model (its uiState is the recipe shown), under the name app.actions2.ActionLambda gives it. */
typealias RecipeDetailViewModel = app.recipe.RecipeViewModel
