package app.meal.suggestions

import kotlinx.coroutines.CoroutineScope

class PlanTabDayCollector(val owner: CoachBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until dayFlow completes or the calling coroutine is cancelled.
        owner.recipesViewModel().dayFlow.collect(CoachBottomSheetCollector(owner, 8))
    }
}
