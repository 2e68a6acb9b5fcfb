package app.locale

/**
 * The diet goals as stored in Diet.goal (Spanish texts, e.g. "Perder Peso"), which the support
 * chat receives as the user's objective.
 */
enum class DietGoal(val value: String) {
    LOSE_WEIGHT("Perder Peso"),
    MAINTAIN_WEIGHT("Mantener Peso"),
    GAIN_WEIGHT("Ganar Peso")
}
