/*
 * Builds a suggestion query from the view model's current filters and returns whatever the food
 * repository fetches for the given daily record.
 */
package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.ifOnlyVegetablesThenEmpty

suspend fun loadSuggestions(viewModel: RechangeViewModel, record: DailyRecord): Any? {
        // Selected foods are sent only when useSelectedFoods is on, after passing through
        // ifOnlyVegetablesThenEmpty; otherwise an empty list is sent.
        var selectedFoodIds = if (viewModel.useSelectedFoods.value) viewModel.selectedFoodIds.value.ifOnlyVegetablesThenEmpty() else emptyList()
        // These three values must already be set, or the !! throws before any fetch.
        var meal = viewModel.selectedMeal.value!!
        var calories = viewModel.rangeFilter.value!!
        var isDeletePending = viewModel.isDeletePending.value!!
        return viewModel.foodRepository.fetchSuggestions(meal, record, selectedFoodIds, calories, isDeletePending)
}
