/*
 * Hands each swipe state from the recipes view model to the fragment's processSwipeState, in
 * emission order.
 */
package app.meal.suggestions

import kotlinx.coroutines.flow.collect

class SwipeStateCollector(private val owner: RechangeFragment) {
    suspend fun collect() {
        owner.recipesViewModel.swipeState.collect { state ->
            owner.processSwipeState(state)
        }
    }
}
