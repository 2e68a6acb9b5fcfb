/*
 * For each emitted drag state, mutes the fragment's horizontal pager while dragging is reported
 * and unmutes it otherwise.
 */
package app.meal.suggestions

import kotlinx.coroutines.flow.collect

class DragStateCollector(private val owner: RechangeFragment) {
    suspend fun collect() {
        owner.recipesViewModel.dragState.collect { isDragging ->
            if (isDragging) owner.muteHorizontalPagerIfAllowed()
            else owner.unmuteHorizontalPager()
        }
    }
}
