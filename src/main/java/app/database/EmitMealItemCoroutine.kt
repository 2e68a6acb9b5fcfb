/*
 * Emits the given meal item into the view model's mealItemFlow, suspending as the flow requires.
 */
package app.database

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

class EmitMealItemCoroutine(val viewModel: DatabaseViewModel, val item: MealItem) {
    suspend fun emit() = viewModel.mealItemFlow.emit(item)
}
