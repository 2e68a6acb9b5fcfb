package app.meal.suggestions

import kotlinx.coroutines.CoroutineScope

class PlanTabStateCollector(val owner: RechangeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until blurredBackground completes or the calling coroutine is cancelled.
        owner.recipesViewModel.blurredBackground.collect(RechangeUpdateCollector(owner, 6))
    }
}
