package app.food.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Publica [foodName] en [FoodViewModel.searchQuery] y lo refleja en el campo
 * `searchQuery` de `foodUiState`.
 */
internal suspend fun FoodViewModel.clearFoodName(foodName: String) {
    // Any string, including an empty one, becomes the search query.
    searchQuery.emit(foodName)
    foodUiState.update { it.copy(searchQuery = foodName) }
}
