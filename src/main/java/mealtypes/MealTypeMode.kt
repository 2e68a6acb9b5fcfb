package mealtypes

/**
 * What a change of a meal type's percentage does to the meal: a percentage of zero turns an active
 * meal off (DEACTIVATE), a positive one turns an inactive meal on (ACTIVATE).
 */
enum class MealTypeMode {
    ACTIVATE,
    DEACTIVATE,
}
