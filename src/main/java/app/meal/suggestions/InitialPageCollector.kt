/*
 * Submits each pages list from the recipes view model to the fragment's pager adapter, under the
 * shared update mutex.
 */
package app.meal.suggestions

import kotlinx.coroutines.flow.collect

class InitialPageCollector(private val owner: RechangeFragment) {
    suspend fun collect() {
        owner.recipesViewModel.pages.collect { pages ->
            if (owner.updateMutex.tryLock(this)) {
                try {
                    owner.pagerAdapter?.submitPages(pages)
                } finally {
                    owner.updateMutex.unlock(this)
                }
            }
        }
    }
}
