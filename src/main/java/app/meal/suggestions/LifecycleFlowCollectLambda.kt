/*
 * Collects the view model's meal suggestions only while the fragment's view lifecycle is at least
 * STARTED, handing each to a RechangeUpdateCollector built with 3.
 */
package app.meal.suggestions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal suspend fun RechangeFragment.collectRecipesWithLifecycle() {
    recipesViewModel.mealSuggestion
        .flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
        .collect(RechangeUpdateCollector(this, 3))
}
