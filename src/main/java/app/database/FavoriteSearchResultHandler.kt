/*
 * Updates the database fragment's result, empty-state and no-results views from a favorite-search
 * response, and logs search analytics. It acts only while tab position 1 or 2 is selected. A
 * non-empty list shows that tab's results layout and the count view, then hands a copy of the list
 * to filterFavorites. An empty list shows either the no-results view, when a query was searched,
 * or that tab's empty layout, when none was. The view model's favorite-search flow drives these
 * calls one response at a time.
 */
package app.database

import app.ui.actions2.visibleIf
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.FavoriteSearchResponse

suspend fun handleFavoriteSearchResult(
    response: FavoriteSearchResponse,
    fragment: DatabaseFragment,
) = with(fragment) {
    val listOfFavorites = response.favoritesToShow
    println("fetch results favorites size -> ${listOfFavorites.size}")
    listOfFavorites.let { listOfFavorites ->
        val selectedTabPosition = binding.tabLayout.selectedTabPosition
        // Position 1 is the favorites tab and position 2 the created tab, as the layout visibility
        // below shows; any other tab leaves every view unchanged.
        if (selectedTabPosition == 1 || selectedTabPosition == 2) {
            // Typed search text switches the views to search mode before the result views are
            // chosen.
            binding.searchEditText.text?.let { text ->
                if (text.isNotEmpty()) updateViewsVisibility(goSearch = true)
            }
            if (listOfFavorites.isNotEmpty()) {
                binding.noResultsLayout.root.visibleIf(false)
                // Set visibility of the views based on the selected tab
                binding.favoritesResultsLayout.visibleIf(binding.tabLayout.selectedTabPosition == 1)
                binding.createdResultsLayout.visibleIf(binding.tabLayout.selectedTabPosition == 2)

                binding.searchCountView.visibleIf(true)
                // Both branches filter the same copied list, and a null haveToScrollToTopPosition
                // scrolls back to the top; the title only decides whether a search event is logged
                // first.
                if (!binding.searchTitle.text.isNullOrEmpty()) {

                    if (response.querySearched.isNotEmpty()) {
                        // Log search event based on selected tab
                        when (binding.tabLayout.selectedTabPosition) {
                            1 -> draletoAnalyticManager.setSearchInFavoriteFoods()
                            2 -> draletoAnalyticManager.setSearchInCreatedFoods()
                        }
                    }

                    // Filter favorites
                    filterFavorites(
                        type = null,
                        list = ArrayList(listOfFavorites),
                        resetPosition = response.haveToScrollToTopPosition ?: true, // Reset position if true
                        isKeyword = response.querySearched.isNotEmpty()
                    )
                } else {
                    // Filter favorites
                    filterFavorites(
                        type = null,
                        list = ArrayList(listOfFavorites),
                        resetPosition = response.haveToScrollToTopPosition ?: true, // Reset position if true
                        isKeyword = response.querySearched.isNotEmpty()
                    )
                }
            } else {
                // A query that matched nothing hides every list and empty layout, leaving only the
                // no-results view.
                if (response.querySearched.isNotEmpty()) {
                    binding.noResultsLayout.root.visibleIf(true)
                    binding.searchCountView.visibleIf(false)
                    binding.favoritesResultsLayout.visibleIf(false)
                    binding.createdResultsLayout.visibleIf(false)
                    binding.favoritesEmptyLayout.visibleIf(false)
                    binding.createdEmptyLayout.visibleIf(false)

                    // A search with no matches is still logged for the current tab.
                    when (binding.tabLayout.selectedTabPosition) {
                        1 -> draletoAnalyticManager.setSearchInFavoriteFoods()
                        2 -> draletoAnalyticManager.setSearchInCreatedFoods()
                    }
                } else {
                    // Handle empty results when no query was searched
                    binding.noResultsLayout.root.visibleIf(false)
                    // With no query, an empty list means the tab itself has no items, so the tab's
                    // own empty layout is shown instead of the no-results view.
                    binding.favoritesEmptyLayout.visibleIf(binding.tabLayout.selectedTabPosition == 1)
                    binding.createdEmptyLayout.visibleIf(binding.tabLayout.selectedTabPosition == 2)
                }
            }
        }
    }
}
