/*
 * Collects the suggestion view model's updates flow into a ResponseObserver bound to the sheet,
 * suspending the calling coroutine.
 */
package app.meal.suggestions

import app.observers.DispatchCollector

class ObserveStateBlock(private val owner: MealSuggestionBottomSheet) {
    suspend operator fun invoke(){
        val viewModel = owner.suggestionViewModel.value
        // Collecting the state flow never completes
        viewModel.updates!!.collect(ResponseObserver(owner))
    }
}
