package app.input

/**
 * A screen's view model that takes a typed text (SettingsNavigationAction's text-submit action, run
 * in the screen's coroutine scope once the keyboard is hidden). No view model in the tree is built
 * with this role yet.
 */
interface TextInputViewModel {
    /** Takes the text the user typed (never empty). */
    suspend fun submit(text: String)
}
