package app.planner2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The plan's "clear the day" (OwnerFragmentState case 0, launched on IO in the view model's
 * scope): the day shown is emptied and stored on the main thread
 * ([PlannerViewModel.deleteAllExercisesAndMeals]).
 */
class ClearDayTask(
    private val viewModel: PlannerViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { viewModel.deleteAllExercisesAndMeals() }
    }
}
