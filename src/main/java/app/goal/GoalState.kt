package app.goal

/**
 * The weight goal chosen so far, by GoalOption id; a new state holds 3, maintaining the weight,
 * the goal Diet.fetchGoalPhase also falls back to.
 */
data class GoalState(val goalId: Int) {
    val option: GoalOption?
        get() = GoalOption.fromId(goalId)
}
