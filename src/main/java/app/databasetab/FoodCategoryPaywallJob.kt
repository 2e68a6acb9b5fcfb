/*
 * Waits 300 ms, passes the category to searchFoods, sets the category-search paywall flag on a
 * copy of the UI state, then navigates to the paywall.
 */
package app.databasetab

import app.food.viewmodel.FoodViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState

private suspend fun foodCategoryPaywallJob(
    viewModel: FoodViewModel,
    foodCategory: String,
    foodState: FoodUiState
) {
    kotlinx.coroutines.delay(300)
    viewModel.searchFoods(foodCategory)
    viewModel.updateUiState(foodState.copy(isFirstPaywallFromDatabaseCategorySearch = true))
    foodState.navigateToPaywall()
}
