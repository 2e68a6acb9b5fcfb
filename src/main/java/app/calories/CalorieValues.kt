package app.calories

import androidx.compose.ui.text.input.TextFieldValue

/**
 * The calorie fields as calculateCalorieValues rebuilds them: base, eaten, the deficit percentage,
 * maintenance and the target, each as the text field shows it. The calorie screens' other callers
 * read the same fields under TargetCaloriesData's names (…TextFieldFormat).
 */
data class CalorieValues(
    val baseCalorieValue: TextFieldValue,
    val eatCalorieValue: TextFieldValue,
    val calorieDeficitPercentageValue: TextFieldValue,
    val maintenanceCaloriesValue: TextFieldValue,
    val caloriesGoalValue: TextFieldValue,
) {
    val baseCaloriesTextFieldFormat: TextFieldValue get() = baseCalorieValue
    val eatCaloriesTextFieldFormat: TextFieldValue get() = eatCalorieValue
    val deficitPercentageTextFieldFormat: TextFieldValue get() = calorieDeficitPercentageValue
    val maintenanceTextFieldFormat: TextFieldValue get() = maintenanceCaloriesValue
    val targetCaloriesTextFieldFormat: TextFieldValue get() = caloriesGoalValue
}
