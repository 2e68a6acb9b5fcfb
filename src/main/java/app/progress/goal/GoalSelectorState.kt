package app.progress.goal

/** One goal period of the weight screen's goal list: its start and end day ("yyyy-MM-dd"). */
data class WeightGoalProgressUia(val startDate: String, val endDate: String)

/**
 * The weight screen's goal list; an empty list shows the empty state. [showProgress]: the goals are
 * still being loaded (the compiled list content, HealthSyncLambda kind 6, shows the loading card then).
 */
data class GoalSelectorState(val items: List<WeightGoalProgressUia> = emptyList(), val showProgress: Boolean = false) {
    /** The goal periods under the name the compiled list content reads. */
    val goals: List<WeightGoalProgressUia> get() = items
}

/** The states the goal list is compared against. */
enum class GoalSelectorStateHolder { Empty }
