package app.recipe

import app.recipe.RecipeBottomSheet
import app.recipe.RecipeEventHandler
import kotlinx.coroutines.CoroutineScope

/** Flow [loading] — takes action based on the event received. */
class RecipeImageCollector(
    private val fragment: RecipeBottomSheet,
) {
    /** Bitmap image */
    suspend fun collectImage(scope: CoroutineScope) {
        // Each bitmap emission goes to the eventType 1 branch.
        fragment.viewModelBadge.loading.collect(RecipeEventHandler(fragment, 1))
    }
}
