package phase

/**
 * The completed-phase summary of the progress tab: which of its detail sheets (weight, exercise,
 * nutrition of the finished [phase]) is open.
 */
data class PhaseCompletedUIState(
    val phase: Phase? = null,
    val showWeightSheet: Boolean = false,
    val showExerciseSheet: Boolean = false,
    val showNutritionSheet: Boolean = false,
)
