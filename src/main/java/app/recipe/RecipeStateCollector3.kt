/*
 * Collects recipeSelectionViewModel's uiState only while the lifecycle is at least STARTED, and
 * hands each emission to a MappingCollector built with a CoachBottomSheet mapper; the call
 * suspends until the flow ends or the coroutine is cancelled.
 */
package app.recipe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.animation2.MappingCollector

// Collects the selection state while the sheet is at least started.
suspend fun RecipeBottomSheet.collectRecipeSelection() {
    recipeSelectionViewModel.value.uiState.flowWithLifecycle(
        lifecycle,
        Lifecycle.State.STARTED,
    ).collect(
        collector = MappingCollector(
            mapper = CoachBottomSheet(
                this@collectRecipeSelection,
                4,
            ),
            owner = this@collectRecipeSelection,
            index = 8,
        ),
    )
}
