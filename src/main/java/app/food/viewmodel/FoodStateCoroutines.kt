package app.food.viewmodel

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.flow.update
import units.UnitConverter
import java.util.ArrayList

// The IO-side steps of FoodViewModel's actions that the files beside this one don't hold, in their
// style: each publishes its value on one of the view model's flows and mirrors it in foodUiState.

/**
 * Publishes the food name the paywall jobs hand on (FoodNamePaywallJob) in
 * [FoodViewModel.mealFoods] and mirrors it in `foodName` of `foodUiState`.
 */
internal suspend fun FoodViewModel.removeFood(foodName: String) {
    mealFoods.emit(foodName)
    foodUiState.update { it.copy(foodName = foodName) }
}

/**
 * Publishes the food brand the paywall jobs hand on (FoodBrandPaywallJob) in
 * [FoodViewModel.dailyFoods] and mirrors it in `foodBrand` of `foodUiState`.
 */
internal suspend fun FoodViewModel.addFoodToDiary(foodBrand: String) {
    dailyFoods.emit(foodBrand)
    foodUiState.update { it.copy(foodBrand = foodBrand) }
}

/** Emits a copy of the food list again, so its collectors and `foodUiState` see it anew. */
internal suspend fun FoodViewModel.loadSavedFoods() {
    FoodListUpdateCoroutine(ArrayList(foodListState.value))
}

/**
 * Publishes [tag] in [FoodViewModel.foodsState] and the recalculated calories and carbohydrates as
 * the macro texts of `foodUiState` (kilojoules when the user counts energy in kJ).
 */
internal suspend fun FoodViewModel.recalculateServingsTask(
    user: User,
    carbs: Double,
    calories: Double,
    tag: String
) {
    foodsState.emit(tag)
    val isKJ = user.isMetricValue()
    val energy = if (isKJ) UnitConverter.kcalToKj(calories) else calories
    foodUiState.update {
        it.copy(
            isKJ = isKJ,
            kcalMacroText = UnitConverter.formatDecimals(energy, 0),
            carbsMacroText = UnitConverter.formatDecimals(carbs, 1),
        )
    }
}
