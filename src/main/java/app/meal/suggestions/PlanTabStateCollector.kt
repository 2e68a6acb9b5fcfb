package app.meal.suggestions

import kotlinx.coroutines.CoroutineScope

class PlanTabStateCollector(val owner: CoachBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until stateFlow completes or the calling coroutine is cancelled.
        owner.recipesViewModel().stateFlow.collect(CoachBottomSheetCollector(owner, 6))
    }
}
