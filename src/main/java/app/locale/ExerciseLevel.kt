package app.locale

/**
 * The exercise settings a user's document keeps as "ejercicioConfig" (ExercisePreferencesModel's
 * setting): EASY, "Fácil", the one a document without it gets (as Preferences reads it).
 */
enum class ExerciseLevel(val value: String) {
    EASY("Fácil"),
}
