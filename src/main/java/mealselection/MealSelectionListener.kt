package mealselection

/** What the meal and hour choosers (app.ui.compose2.MealSelection) report. */
interface MealSelectionListener {
    fun onMealSelected(meal: Any?)

    fun onHourSelected(hour: Any?)
}
