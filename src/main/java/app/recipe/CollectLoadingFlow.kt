/*
 * Forwards each value of the loading flow to a kind-2 RecipeEventCollector.
 */
package app.recipe

suspend fun collectLoadingFlow(fragment: RecipeDescriptionBottomSheet) {
    fragment.recipeUiStateViewModel.loadingFlow.collect(
        RecipeEventCollector(fragment, 2)
    )
}
