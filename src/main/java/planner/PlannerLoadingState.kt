package planner

/** The planner's loading state before the first plan arrives: the plan tab shows its loading view. */
object PlannerLoadingState
