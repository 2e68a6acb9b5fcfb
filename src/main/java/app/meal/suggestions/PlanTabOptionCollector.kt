package app.meal.suggestions

import kotlinx.coroutines.CoroutineScope

class PlanTabOptionCollector(val owner: CoachBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until optionFlow completes or the calling coroutine is cancelled.
        owner.recipesViewModel().optionFlow.collect(CoachBottomSheetCollector(owner, 9))
    }
}
