package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.compose.ui.text.input.TextFieldValue as AnnotatedText

/**
 * UI state for the steps goal settings section.
 *
 * @property isVisible Whether the widget is visible.
 * @property isEditmode Whether the user is editing the steps goal.
 * @property goal Steps goal, if any.
 * @property numberSteps Number of steps represented by the selected option.
 * @property stepTextFieldState Text field state of the steps input.
 */
data class StepsGoalUIState(
    val isVisible: Boolean = false,
    val isEditmode: Boolean = false,
    val goal: Long? = null,
    val numberSteps: TypesSteps? = TypesSteps.SIX_THOUSAND_STEPS,
    val stepTextFieldState: AnnotatedText? = null
)
