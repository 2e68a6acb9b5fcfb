package app.food.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Publica la categoría en [FoodViewModel.foodCategoryState] y la refleja en `foodUiState`;
 * si [showDialog] es true marca el modo edición.
 */
internal suspend fun FoodViewModel.setFoodCategory(
    foodName: String,
    showDialog: Boolean
) { // foodName es la categoría
    foodCategoryState.emit(foodName)
    foodUiState.update { it.copy(foodCategory = foodName) }
    // Edit mode is only ever turned on here. A false value leaves it unchanged.
    if (showDialog) isEditMode = true
}
