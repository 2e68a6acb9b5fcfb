package app.mealselection

/**
 * The meal item the food database's search was opened for; NONE: the search was opened on its
 * own (nothing to replace or add to), as the database view model's selection is reset to.
 */
enum class SelectedMealItem {
    NONE,
}
