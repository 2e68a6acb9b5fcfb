// The key index of a pager's items near the current page (package app.store), ViewAction kind 17.
package app.store

import app.helpers2.RecipeViewModelState

class ProductStore(val range: IntRange, val content: RecipeViewModelState)
