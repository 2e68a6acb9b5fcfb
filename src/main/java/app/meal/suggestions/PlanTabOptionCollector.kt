package app.meal.suggestions

import kotlinx.coroutines.CoroutineScope

class PlanTabOptionCollector(val owner: RechangeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until firstRecipeLoaded completes or the calling coroutine is cancelled.
        owner.recipesViewModel.firstRecipeLoaded.collect(RechangeUpdateCollector(owner, 9))
    }
}
