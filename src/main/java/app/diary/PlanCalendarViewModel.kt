package app.diary

/**
 * The plan calendar's view model is the meal plan builder's (ActionLambda kind 3 casts the one the
 * multiple-days sheet hands it to the builder): one class under both names.
 */
typealias PlanCalendarViewModel = MealPlanBuilderViewModel
