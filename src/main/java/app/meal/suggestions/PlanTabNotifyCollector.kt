package app.meal.suggestions

import kotlinx.coroutines.CoroutineScope

class PlanTabNotifyCollector(val owner: RechangeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until dialogCloseEvent completes or the calling coroutine is cancelled.
        owner.recipesViewModel.dialogCloseEvent.collect(RechangeUpdateCollector(owner, 7))
    }
}
