/*
 * Collects the view model's UI state, suspending indefinitely, and dismisses the sheet whenever a
 * state reports addedSuccessfully.
 */
package app.recipe

class RecipeStateCollector2(private val recipeBottomSheet: RecipeBottomSheet) {
    suspend operator fun invoke() {
        recipeBottomSheet.recipeViewModel.uiState.collect { state ->
            when {
                state.addedSuccessfully -> {
                    recipeBottomSheet.dismiss()
                }
            }
        }
    }
}
