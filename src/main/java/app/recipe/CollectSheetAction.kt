/*
 * Forwards each sheet action of the recipe view model to a kind-6 RecipeEventCollector.
 */
package app.recipe

suspend fun collectSheetAction(fragment: RecipeDescriptionBottomSheet) {
    fragment.recipeViewModel.sheetActionFlow.collect(
        RecipeEventCollector(fragment, 6)
    )
}
