package app.meal.suggestions

import kotlinx.coroutines.CoroutineScope

class PlanTabFlowCollector(val owner: RechangeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until searchResults completes or the calling coroutine is cancelled.
        owner.recipesViewModel.searchResults.collect(RechangeUpdateCollector(owner, 4))
    }
}
