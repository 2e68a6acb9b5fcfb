package app.ui.compose2

import androidx.lifecycle.MutableLiveData
import app.planner2.PlannerViewModel

/**
 * The flag RecordObserver (kind 1) raises once the automatic meal plan's records are loaded: the
 * planner view model's plan-refresh signal (a reading; no other file names loadingFlag).
 */
val PlannerViewModel.loadingFlag: MutableLiveData<Boolean>
    get() = refreshPlanLive
