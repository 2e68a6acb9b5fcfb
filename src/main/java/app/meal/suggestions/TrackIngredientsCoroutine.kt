/*
 * Sends one meal-suggestions analytics event for the ingredients-only screen. The event carries
 * the number of selected foods, the premium flag, the selection count, the first-load flag and the
 * meal type's name.
 */
package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure

suspend fun trackIngredients(viewModel: RechangeViewModel, selectedFoods: List<*>) {
        var mealSuggestionsCount = selectedFoods.size
        var screenLocation = "only ingredients"
        // Throws if no current user is set, so nothing is logged.
        var isPremium = viewModel.currentUser.value!!.isPremium
        var selectionCount = viewModel.selectionCount.value
        var listMode = viewModel.isFirstLoad
        var typeCode = viewModel.selectedMeal.value!!.mealTypeModel.id
        // Meal type ids 0 to 4 map in order to breakfast, midMorning, lunch, midAfternoon and
        // dinner; any other id throws InconsistentData before logging.
        var type = when(typeCode) {
            0 -> "breakfast"
            2 -> "lunch"
            4 -> "dinner"
            1 -> "midMorning"
            3 -> "midAfternoon"
            else -> throw Failure.InconsistentData()
        }
        viewModel.analyticsTracker.logMealSuggestions(mealSuggestionsCount, screenLocation, isPremium, selectionCount, listMode, type)
}
