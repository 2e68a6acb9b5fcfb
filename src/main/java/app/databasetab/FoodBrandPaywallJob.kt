/*
 * Waits 300 ms, passes the brand to addFood, sets the brand-card paywall flag on a copy of the UI
 * state, then navigates to the paywall.
 */
package app.databasetab

import app.food.viewmodel.FoodViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState

private suspend fun foodBrandPaywallJob(
    viewModel: FoodViewModel,
    foodBrand: String,
    foodState: FoodUiState
) {
    kotlinx.coroutines.delay(300)
    viewModel.addFood(foodBrand)
    viewModel.updateUiState(foodState.copy(isFirstPaywallFromDatabaseOpenFoodDetailBrandCard = true))
    foodState.navigateToPaywall()
}
