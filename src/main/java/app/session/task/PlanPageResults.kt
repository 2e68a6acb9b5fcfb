package app.session.task

import android.os.Bundle
import app.data.preferences.AppPreferences
import app.database.DatabaseViewModel
import app.planner2.PlanFragment2

/*
 * The plan page's answers to the fragment results it listens to once it has rendered
 * (DeferredAction mode 2). Of their keys only "ARGS_NEW_FEATURE_TRY_NOW" and "CALLBACK_IS_PLANNER_USED"
 * have a sender in the tree; the others answer as a finished edit of the shown day does: the day is
 * read again (PlanFragment2.loadDailyRecordData), which changes nothing when nothing changed.
 */

/**
 * The plan page's answer to the Geass sheet's "try now" ("ARGS_NEW_FEATURE_TRY_NOW"): with
 * openLogBottomItem set, the sheet for logging items opens on the page.
 */
fun PlanFragment2.newFeatureResultCallbackFunction(requestKey: String, bundle: Bundle) {
    if (bundle.getBoolean("openLogBottomItem", false)) {
        showLogMealSheet()
    }
}

/** The easy plan configuration finished ("CALLBACK_EASY_CONFIGURATION"): the day is read again. */
fun PlanFragment2.setupResultCallbackFunction(requestKey: String, bundle: Bundle) {
    loadDailyRecordData()
}

/** Something was inserted into the plan ("ARGS_CALLLBACK_INSERT"): the day is read again. */
fun PlanFragment2.changeResultCallback(requestKey: String, bundle: Bundle) {
    loadDailyRecordData()
}

/** The exercise level was changed ("ARGS_EXERCISE_LEVEL_CALLBACK"): the day is read again. */
fun PlanFragment2.exerciseLevelResultCallback(requestKey: String, bundle: Bundle) {
    loadDailyRecordData()
}

/** The servings were adjusted from the timer ("TIMER_ADJUST_SERVINGS"): the day is read again. */
fun PlanFragment2.timerAdjustResultCallBack(requestKey: String, bundle: Bundle) {
    loadDailyRecordData()
}

/** A meal reminder asked to log food ("OPEN_LOG_FOODS"): the sheet for logging items opens. */
fun PlanFragment2.alarmCallBack(requestKey: String, bundle: Bundle) {
    showLogMealSheet()
}

/** A check-in from the plan finished ("CALL_CHECK_IN_PLAN_VIEW"): the day is read again. */
fun PlanFragment2.checkForMealPlanResultCallback(requestKey: String, bundle: Bundle) {
    loadDailyRecordData()
}

/**
 * The shopping list closed ("CALLBACK_IS_PLANNER_USED", its flag of the same name): when it used
 * the planner, the day is read again.
 */
fun PlanFragment2.checkForPlanResultCallback(requestKey: String, bundle: Bundle) {
    if (bundle.getBoolean("CALLBACK_IS_PLANNER_USED", false)) {
        loadDailyRecordData()
    }
}

/** Preference key of [isStartupComplete]. */
const val KEY_STARTUP_COMPLETE = "IS_STARTUP_COMPLETE"

/** Whether the plan page's first start-up setup already ran ([app.planner2.DelayedAction] kind 2 marks it). */
fun AppPreferences.isStartupComplete(): Boolean = prefs.getBoolean(KEY_STARTUP_COMPLETE, false)

fun AppPreferences.setStartupComplete(value: Boolean) {
    prefs.edit().putBoolean(KEY_STARTUP_COMPLETE, value).apply()
}

/** The planner answers for the shown day (DatabaseViewModel.responseMealItemPlanner), as the plan page observes them. */
val DatabaseViewModel.trackerLive
    get() = responseMealItemPlanner
