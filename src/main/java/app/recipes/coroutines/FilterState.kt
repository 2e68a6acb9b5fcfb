package app.recipes.coroutines

import recipestab.RecipesViewModel

/** The recipes tab's view model under the name its list adapter gives it. */
typealias FilterState = RecipesViewModel
