package app.dispatch5

/**
 * Where a recipe was added from, as the database view model records it with the recipe
 * (DatabaseViewModel.registerRecipe): the multiple-days dialog of the database and meal screens.
 */
object ComposeHelper {
    const val ADD_RECIPE_MULTIPLE_DAYS = "addRecipeMultipleDays"
}
