package app.meal.suggestions

import kotlinx.coroutines.CoroutineScope

class PlanTabEventCollector(val owner: RechangeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until clearRecipesTrigger completes or the calling coroutine is cancelled.
        owner.recipesViewModel.clearRecipesTrigger.collect(RechangeUpdateCollector(owner, 5))
    }
}
