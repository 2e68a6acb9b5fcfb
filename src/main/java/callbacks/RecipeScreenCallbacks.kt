package callbacks

/**
 * The recipe detail's screen callbacks, handed to the title item of its list
 * (app.recipe.detail.RecipeLazyColumnContent -> HighlightedText). No caller reads a member of it,
 * so it declares none.
 */
class RecipeScreenCallbacks
