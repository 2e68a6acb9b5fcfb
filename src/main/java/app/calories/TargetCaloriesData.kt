/*
 * Groups the editable text-field states that a target-calories form keeps together, each typed as
 * a TextFieldValue under a local import alias.
 */
package app.calories

import androidx.compose.ui.text.input.TextFieldValue as AnnotatedText

data class TargetCaloriesData(
    val baseCaloriesTextFieldFormat: AnnotatedText,
    val eatCaloriesTextFieldFormat: AnnotatedText,
    val deficitPercentageTextFieldFormat: AnnotatedText,
    val maintenanceTextFieldFormat: AnnotatedText,
    val targetCaloriesTextFieldFormat: AnnotatedText
)
