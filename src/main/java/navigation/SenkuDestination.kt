package navigation

/**
 * The screens of the Tallaria (Senku) logging flow that its view model navigates between: the text
 * input, the voice input and the results of either.
 */
enum class SenkuDestination {
    TALLARIA_LOG_TEXT,
    TALLARIA_LOG_VOICE,
    TALLARIA_RESULTS,
}
