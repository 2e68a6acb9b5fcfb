package app.callbacks

/**
 * Told when the foods picked on the meal suggestions screen were saved
 * (RechangeViewModel.saveFoods): [onFoodsSaved] with the foods as saved.
 */
fun interface FoodsSavedCallback {
    fun onFoodsSaved(foods: List<Any?>)
}
