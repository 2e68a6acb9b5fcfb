package app.food.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Publica [foodName] en [FoodViewModel.servingsState] y lo refleja también en
 * el campo `selectedServingText` de `foodUiState` (la ración elegida).
 */
internal suspend fun FoodViewModel.setSelectedFood(foodName: String) {
    // The same string feeds the flow and selectedServingText, with no check for empty input.
    servingsState.emit(foodName)
    foodUiState.update { it.copy(selectedServingText = foodName) }
}
