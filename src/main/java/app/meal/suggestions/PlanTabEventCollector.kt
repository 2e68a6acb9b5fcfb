package app.meal.suggestions

import kotlinx.coroutines.CoroutineScope

class PlanTabEventCollector(val owner: CoachBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until eventFlow completes or the calling coroutine is cancelled.
        owner.recipesViewModel().eventFlow.collect(CoachBottomSheetCollector(owner, 5))
    }
}
