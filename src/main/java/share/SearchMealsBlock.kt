package share

import app.dialog.SharePlanViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The share sheet's search for the meals picked (ComposeCallback kind 15), run on the IO dispatcher.
 * The picked meals are already in [SharePlanViewModel.selectedMeals] and the view model has no
 * repository to search them in, so it holds the ids and changes nothing.
 */
class SearchMealsBlock(
    @Suppress("unused") private val viewModel: SharePlanViewModel,
    @Suppress("unused") private val mealIds: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
