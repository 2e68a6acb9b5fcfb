package app.diary

/**
 * The meal plan builder's handlers name MealPlanSetupLambda so: kind 2 ends the day-switch
 * animation (shows the day again), kinds 3 and 4 are the paste dialog's buttons (refresh the plan
 * with the pasted day, or refresh and sync), kinds 0 and 1 finish the builder.
 */
typealias MealPlanBuilderCallback = MealPlanSetupLambda
