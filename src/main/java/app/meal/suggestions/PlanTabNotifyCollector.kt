package app.meal.suggestions

import kotlinx.coroutines.CoroutineScope

class PlanTabNotifyCollector(val owner: CoachBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until notifyFlow completes or the calling coroutine is cancelled.
        owner.recipesViewModel().notifyFlow.collect(CoachBottomSheetCollector(owner, 7))
    }
}
