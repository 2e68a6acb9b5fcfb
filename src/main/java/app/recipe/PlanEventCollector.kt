package app.recipe

import app.recipe.RecipeBottomSheet
import app.recipe.RecipeEventHandler
import kotlinx.coroutines.CoroutineScope

/** SharedFlow [onRefresh] — takes action based on the event received */
class PlanEventCollector(
    private val fragment: RecipeBottomSheet,
) {
    suspend fun collectPlanEvents(scope: CoroutineScope) {
        // Each onRefresh emission goes to the eventType 2 branch.
        fragment.mPlanViewmodel.onRefresh.collect(RecipeEventHandler(fragment, 2))
    }
}
