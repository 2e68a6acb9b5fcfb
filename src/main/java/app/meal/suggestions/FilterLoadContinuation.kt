/*
 * Forwards a filter load for the given items and source to the repository's service.
 */
package app.meal.suggestions

import model.FilterSource

private suspend fun RechangeViewModel.loadFilters(items: ArrayList<Item>, mealPlanRepositorySource: FilterSource) {
    mealPlanRepository.service.loadFilters(items, mealPlanRepositorySource)
}
