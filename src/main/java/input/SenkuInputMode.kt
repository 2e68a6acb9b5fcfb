package input

/** How the user gives the foods to log with text-to-food: by voice or by typing them. */
enum class SenkuInputMode {
    TALLARIA_VOICE,
    TALLARIA_LOG_TEXT
}
