package exercise

/**
 * The host of the exercise search list (MultiViewAdapter, mode 2): the list's header names the
 * database language, and a tap on it asks the host to change that language.
 */
interface ExerciseMenuInteractor {
    fun onDatabaseLanguageClicked()
}
