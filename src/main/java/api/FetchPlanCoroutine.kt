package api

import app.planner2.PlannerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The plan fetch that the compose screens' count-down timer launches when it finishes: loads the
 * calendar window of daily records and posts the plan data ([PlannerViewModel.fetchPlanCoroutine]).
 * completion is the constructor argument of the compiled suspend lambda (always null here).
 */
class FetchPlanCoroutine(
    private val viewModel: PlannerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchPlanCoroutine()
    }
}
