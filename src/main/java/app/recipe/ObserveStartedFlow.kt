/*
 * Collects list view model events only while the fragment is at least STARTED, routing each
 * through a MappingCollector into a kind-1 RecipeEventCollector.
 */
package app.recipe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.animation2.MappingCollector

suspend fun observeStartedFlow(fragment: RecipeDescriptionBottomSheet) {
    fragment.recipeListViewModel.events.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED).collect(
        MappingCollector(RecipeEventCollector(fragment, 1), fragment, 7)
    )
}
