package app.planner2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

// PlannerViewModel's members under the names and parameters the plan screen's dispatchers call.

/**
 * Makes [dailyRecord] the day the plan shows, as the copy-meal observer (ObserverCallback case 0)
 * applies a day it changed: with [updateAll] its slot in the loaded plan is replaced too, and with
 * [calculateResources] the pages waiting for a day are told it is there (the two flags of
 * setDailyRecordDefaults(dailyRecord, updatePlanData, notifyDailyRecordLoaded)).
 */
fun PlannerViewModel.setDailyRecordDefaults(dailyRecord: DailyRecord, calculateResources: Boolean, updateAll: Boolean) =
    setDailyRecordDefaults(dailyRecord, updatePlanData = updateAll, notifyDailyRecordLoaded = calculateResources)

/**
 * Empties the day the plan shows (the three-dots menu's "clear the day"): every meal loses its
 * items and the day its exercises; the day is then stored. Nothing happens before a day is loaded.
 */
fun PlannerViewModel.deleteAllExercisesAndMeals() {
    val record = dailyRecordLive.value ?: return
    record.mealProgress.meals.forEach { it.clearMealItems() }
    record.exercises.clear()
    updateDailyRecord(record)
}
