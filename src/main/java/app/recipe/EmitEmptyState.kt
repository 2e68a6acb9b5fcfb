/*
 * Resets loadingState to null; emit on a MutableStateFlow never suspends.
 */
package app.recipe

suspend fun emitEmptyState(viewModel: RecipeListViewModel) {
    viewModel.loadingState.emit(null)
}
