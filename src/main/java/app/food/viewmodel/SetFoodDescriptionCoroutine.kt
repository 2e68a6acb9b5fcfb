package app.food.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Publica la descripción en [FoodViewModel.loadingState] y la refleja en el campo
 * `foodName` de `foodUiState`.
 */
internal suspend fun FoodViewModel.setFoodDescription(foodName: String) { // foodName aquí es la descripción
    // The description is published unchanged, then copied into foodName.
    loadingState.emit(foodName)
    foodUiState.update { it.copy(foodName = foodName) }
}
