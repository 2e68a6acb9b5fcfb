package app.network

/** Where RecipeListViewModel reads a recipe's rating ([api]: the recipe ratings). */
class RecipeRatingService(val api: RecipeRatingApi)
