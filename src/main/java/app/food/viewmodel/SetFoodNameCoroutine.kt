package app.food.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Publica [foodName] en [FoodViewModel.errorState] y lo refleja en el campo
 * `foodName` de `foodUiState`.
 */
internal suspend fun FoodViewModel.setFoodName(foodName: String) {
    // The UI state changes only after this emit returns.
    errorState.emit(foodName)
    foodUiState.update { it.copy(foodName = foodName) }
}
