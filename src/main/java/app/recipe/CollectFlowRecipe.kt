package app.recipe

import app.meal.suggestions.RechangeViewModel

suspend fun collectFlowRecipe(fragment: RecipeDescriptionBottomSheet) {
    // Requires a RechangeViewModel; its selected recipe is collected (kind 5 shows each recipe).
    val rechangeviewModel = fragment.coachViewModel.value as RechangeViewModel
    rechangeviewModel.selectedRecipe.collect(
        RecipeEventCollector(fragment, 5)
    )
}
