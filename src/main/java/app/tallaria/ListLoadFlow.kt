/*
 * Reloads meals from the repository, then posts that loading has finished.
 */
package app.tallaria

internal suspend fun TallariaViewModel.loadItems() {
    meals.value = mealRepo.getMeals()
    isLoading.postValue(false)
}
