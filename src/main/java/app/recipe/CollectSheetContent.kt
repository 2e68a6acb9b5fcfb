/*
 * Forwards each sheet content value to a kind-3 RecipeEventCollector.
 */
package app.recipe

suspend fun collectSheetContent(fragment: RecipeDescriptionBottomSheet) {
    fragment.recipeViewModel.sheetContentFlow.collect(
        RecipeEventCollector(fragment, 3)
    )
}
