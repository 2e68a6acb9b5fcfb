package app.recipe

import app.meal.suggestions.RechangeViewModel

suspend fun collectFlowRecipe(fragment: RecipeDescriptionBottomSheet) {
    // Requires a RechangeViewModel with a non-null selectionFlow; otherwise this throws.
    val rechangeviewModel = fragment.coachViewModel.value as RechangeViewModel
    rechangeviewModel.selectionFlow!!.collect(
        RecipeEventCollector(fragment, 5)
    )
}
