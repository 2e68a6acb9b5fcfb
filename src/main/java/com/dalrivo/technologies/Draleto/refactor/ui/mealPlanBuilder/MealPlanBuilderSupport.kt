package com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder

import android.os.Bundle
import android.util.Log
import app.data.preferences.AppPreferences
import app.planner2.PlannerViewModel
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import dates.DateUtils
import java.util.Calendar
import java.util.Date

// What the meal plan builder screens use of the analytics logger, the preferences, the plan view
// model and the date helpers, beside what those classes offer themselves.

/** The "next week" tap of the meal plan builder (it moves the builder one day on). */
fun DraletoEventLogger.logNextWeekTapped() {
    Log.d("LogEvent", "=========== tapMPBNextWeek ===============")
    firebaseAnalytics.logEvent("tapMPBNextWeek", Bundle())
}

/** The finish tap of the meal plan builder: how many days were selected and how many are planned. */
fun DraletoEventLogger.setTapMPBFinish(totalDays: Int, daysPlanned: Int) {
    val bundle = Bundle()
    bundle.putInt("totalDays", totalDays)
    bundle.putInt("daysPlanned", daysPlanned)
    Log.d("LogEvent", "=========== setTapMPBFinish $bundle ===============")
    firebaseAnalytics.logEvent("tapMPBFinish", bundle)
}

private const val KEY_MEAL_PLAN_CONFIG = "MEAL_PLAN_CONFIG"
private const val KEY_LAST_MEAL_PLAN_CONFIG = "LAST_MEAL_PLAN_CONFIG"

/** The meal plan configuration (as stored, JSON) the builder works with; null before one is set. */
fun AppPreferences.getMealPlanConfig(): String? =
    sharedPreferences.getString(KEY_MEAL_PLAN_CONFIG, null)

/**
 * The plan the builder was left at before it was finished (its configuration as stored, JSON), so
 * the start can take the user back to it; null when none is in progress.
 */
fun AppPreferences.getMealPlanDraft(): String? = getMealPlanConfig()

/** Keeps [config] as the configuration of the last plan the builder finished. */
fun AppPreferences.setLastMealPlanConfig(config: String?) {
    sharedPreferences.edit().putString(KEY_LAST_MEAL_PLAN_CONFIG, config).apply()
}

/** Whether the plan tab still has its tutorial to show (the plan view model was told to show it). */
val PlannerViewModel.isPlannerTutorialPending: Boolean
    get() = showTutorialLive.value == true

/** [isPlannerTutorialPending], as the builder's last step asks whether to go to the planner tutorial. */
val PlannerViewModel.shouldForcePlannerTutorial: Boolean
    get() = isPlannerTutorialPending

/**
 * Writes the unused-feature flags as they stand when [user] finishes a plan, so the plan tab reads
 * stored flags from then on (flags not stored yet read as unused).
 */
fun PlannerViewModel.saveUnusedFeatures(user: User) {
    Log.d("UnusedFeatures", "saving the unused features of ${user.userID}")
    saveUnusedFeatures(fetchUnusedFeaturesParameter())
}

/**
 * The week of [date]: its first day (the locale's first day of the week) at the start of the day,
 * and its last day at the end of the day.
 */
fun DateUtils.getWeekRange(date: Date): Pair<Date, Date> {
    val calendar = Calendar.getInstance()
    calendar.time = date
    val offset = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7
    calendar.add(Calendar.DAY_OF_YEAR, -offset)
    val first = startOfDay(calendar.time)
    calendar.add(Calendar.DAY_OF_YEAR, 6)
    val last = endOfDay(calendar.time)
    return Pair(first, last)
}
