/*
 * Loads the planner food list from the session manager into the view model.
 */
package app.meal.suggestions

suspend fun loadDailyList(sourceViewModel: RechangeViewModel) {
        var list = sourceViewModel.sessionManager.load()
        sourceViewModel.plannerFoodList = list
}
