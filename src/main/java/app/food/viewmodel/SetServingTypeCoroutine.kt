package app.food.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Fija el tipo de ración del ítem seleccionado (number/fraction) y refleja si NO
 * es fracción en `foodUiState`.
 */
internal suspend fun FoodViewModel.setServingType(servingType: String) {
    // With no selected item, only the UI flag changes.
    (selectedItem.value as com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem?)?.selectedNumberOfServingType = servingType
    foodUiState.update { it.copy(isNumberSelected = servingType != "fraction") }
}
