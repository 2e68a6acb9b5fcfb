package plan.ui.models

/**
 * Sent to the planner view model when the streak sheet is due (its stored data says it has to be
 * shown), so the plan screen opens the streak modal.
 */
object StreakEvent : PlanModalEvent()
