/*
 * Refreshes the food repository for the calendar view model.
 */
package app.diary

suspend fun PlanCalendarViewModel.loadFoods() {
    foodRepository.refresh()
}
