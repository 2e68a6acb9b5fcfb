package app.planner

/**
 * The planner state of the meal the suggestions screen works on (RechangeViewModel keeps one in
 * plannerMealState); no recovered code reads a member of it, so it declares none.
 */
class PlannerMealState
