package app.recipe

import app.recipe.RecipeBottomSheet
import app.recipe.RecipeEventHandler
import kotlinx.coroutines.CoroutineScope

/** Flow [eventFlow] — takes action based on the event received. */
class RecipeStateCollector(
    private val fragment: RecipeBottomSheet,
) {
    /** Recipe states */
    suspend fun collectState(scope: CoroutineScope) {
        fragment.apply {
            // Suspends while collecting; every badge state goes to the eventType 0 branch.
            viewModelBadge.eventFlow.collect(RecipeEventHandler(this, 0))
        }
    }
}
