package app.locale

/**
 * The exercise configuration stored as "ejercicioConfig" (ExercisePreferences.setting); EASY is the
 * value a user without one has (Preferences reads "Fácil" as the default).
 */
enum class ExerciseLevel(val value: String) {
    EASY("F\u00e1cil"),
}
