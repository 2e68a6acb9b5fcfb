package app.animation3

import app.data.preferences.NpsData
import app.planner2.PlannerViewModel

/**
 * The NPS survey's stored state as MultiActionLambda (case 1) reads and writes it on the plan's view
 * model: the one kept in the user's preferences (AppPreferences.getNpsData/setNpsData).
 */
var PlannerViewModel.npsData: NpsData?
    get() = appPreferences.npsData
    set(value) {
        appPreferences.npsData = value
    }
