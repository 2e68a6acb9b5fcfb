/*
 * Nullable calorie target, progress and range values the dashboard arc card displays.
 */
package app.dashboard

data class RelevantData(
    val targetCalories: Double?,
    val progressCalories: Double?,
    val caloriesMinRange: Double?,
    val caloriesMaxRange: Double?
)
