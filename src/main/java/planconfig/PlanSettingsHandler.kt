package planconfig

/**
 * What handles a choice of the plan day's drop-down menu (MealDayContent branch 1 hands it to the
 * menu's rows through ComposeContentLambda 1, which gives it to DropDownItemClick with the chosen
 * item). No written file calls a member of it yet, so it has none.
 */
interface PlanSettingsHandler
