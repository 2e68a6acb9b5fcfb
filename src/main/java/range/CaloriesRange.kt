package range

/**
 * The calorie range of the meal suggestions' filter, from [min] to [max] kcal (both included), as the
 * suggestions view model keeps it (`RechangeViewModel.rangeFilter`).
 */
fun CaloriesRange(min: Float, max: Float): ClosedFloatingPointRange<Float> = min..max
