/*
 * Forwards each sheet state value to a kind-7 RecipeEventCollector.
 */
package app.recipe

suspend fun collectSheetState(fragment: RecipeDescriptionBottomSheet) {
    fragment.recipeViewModel.sheetStateFlow.collect(
        RecipeEventCollector(fragment, 7)
    )
}
