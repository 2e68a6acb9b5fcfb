package app.meal.suggestions

import kotlinx.coroutines.CoroutineScope

class PlanTabDayCollector(val owner: RechangeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until bottomSheetShown completes or the calling coroutine is cancelled.
        owner.recipesViewModel.bottomSheetShown.collect(RechangeUpdateCollector(owner, 8))
    }
}
