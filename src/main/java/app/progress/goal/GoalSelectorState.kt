package app.progress.goal

/** One goal period of the weight screen's goal list: its start and end day ("yyyy-MM-dd"). */
data class WeightGoalProgressUia(val startDate: String, val endDate: String)

/** The weight screen's goal list; an empty list shows the empty state. */
data class GoalSelectorState(val items: List<WeightGoalProgressUia> = emptyList())

/** The states the goal list is compared against. */
enum class GoalSelectorStateHolder { Empty }
