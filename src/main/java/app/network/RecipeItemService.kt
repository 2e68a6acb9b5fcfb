package app.network

/** Where RecipeListViewModel sends a recipe's review ([api]: the recipe ratings). */
class RecipeItemService(val api: RecipeRatingApi)
