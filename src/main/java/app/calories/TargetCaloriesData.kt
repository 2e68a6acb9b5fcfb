package app.calories

import app.text.AnnotatedText

/**
 * Preformatted texts, one for each target calories field.
 */
data class TargetCaloriesData(
    val baseCaloriesTextFieldFormat: AnnotatedText,
    val eatCaloriesTextFieldFormat: AnnotatedText,
    val deficitPercentageTextFieldFormat: AnnotatedText,
    val maintenanceTextFieldFormat: AnnotatedText,
    val targetCaloriesTextFieldFormat: AnnotatedText
)
