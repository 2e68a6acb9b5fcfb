package app.ui.filter

/**
 * The calorie range the suggestions for a meal should fall in: a suggestion request built with it
 * asks for the middle of the range (MealSuggestionRequest.customBuilder,
 * FoodSuggestionRequest.customBuilder).
 */
class FoodFilter(override val start: Double, override val endInclusive: Double) : ClosedFloatingPointRange<Double> {
    override fun lessThanOrEquals(a: Double, b: Double) = a <= b
}
