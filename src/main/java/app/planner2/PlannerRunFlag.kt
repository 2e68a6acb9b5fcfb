package app.planner2

import app.data.preferences.AppPreferences

/**
 * Whether the planner is to generate the shown day's plan (preference SHOULD_RUN_PLANNER); the plan
 * page clears it once a selected day answered REQUIRE_RUN_PLANNER and was opened.
 */
fun AppPreferences.setShouldRunPlanner(shouldRun: Boolean) {
    preferences.edit().putBoolean("SHOULD_RUN_PLANNER", shouldRun).apply()
}
