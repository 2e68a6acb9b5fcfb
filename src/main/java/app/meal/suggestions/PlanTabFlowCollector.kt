package app.meal.suggestions

import kotlinx.coroutines.CoroutineScope

class PlanTabFlowCollector(val owner: CoachBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until planFlow completes or the calling coroutine is cancelled.
        owner.recipesViewModel().planFlow.collect(CoachBottomSheetCollector(owner, 4))
    }
}
