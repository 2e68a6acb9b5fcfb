package constants

/**
 * The meal outside the day's five (id 998): where loose ingredients and extra calories go
 * (Meal.createDummyMealIngridients).
 */
object ExtraMealType {
    const val EXTRA_CALORIES = 998
}
