package app.recipes.coroutines

/** The recipes tab's view model under the name the favorites search steps use. */
typealias ProgressSync = recipestab.RecipesViewModel
