package app.goal

/**
 * The weight goals a user can pick, with the id GoalState keeps and the value stored in
 * diet.goal (kept in Spanish, as Diet.fetchGoalPhase reads it).
 */
enum class GoalOption(val id: Int, val storedValue: String) {
    LOSE_WEIGHT(1, "Perder Peso"),
    GAIN_WEIGHT(2, "Ganar Peso"),
    MAINTAIN_WEIGHT(3, "Mantener Peso");

    companion object {
        fun fromId(id: Int): GoalOption? = entries.firstOrNull { it.id == id }
    }
}
