/*
 * Forwards each sheet options value to a kind-4 RecipeEventCollector.
 */
package app.recipe

suspend fun collectSheetOptions(fragment: RecipeDescriptionBottomSheet) {
    fragment.recipeViewModel.sheetOptionsFlow.collect(
        RecipeEventCollector(fragment, 4)
    )
}
