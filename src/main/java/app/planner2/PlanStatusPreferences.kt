package app.planner2

import app.data.preferences.AppPreferences

// The generated plan's status as the food pickers read it (FoodsFragment): stored in the app's
// preferences; nothing else in the tree writes the status yet, so it reads 0.

/** The status of the user's generated plan (PLAN_STATUS); 0 when none was stored. */
fun AppPreferences.getPlanStatus(): Int = preferences.getInt("PLAN_STATUS", 0)

/** Asks for the plan to be generated again (PLAN_UPDATE_REQUESTED), after the food choices changed. */
fun AppPreferences.requestPlanUpdate() {
    preferences.edit().putBoolean("PLAN_UPDATE_REQUESTED", true).apply()
}
