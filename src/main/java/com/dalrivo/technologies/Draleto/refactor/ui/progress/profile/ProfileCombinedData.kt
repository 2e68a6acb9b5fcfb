package com.dalrivo.technologies.Draleto.refactor.ui.progress.profile

import androidx.lifecycle.LiveData
import app.planner2.PlannerViewModel
import java.util.Date

/**
 * Joins [userLiveData] with the record of the selected day (today when none is selected) and the
 * plan, which it loads when none is loaded yet, so the plan view model's combinedData tells the
 * profile screen when all are there.
 */
fun PlannerViewModel.initializeCombinedData(userLiveData: LiveData<*>) {
    combineData(userLiveData, _selectedDateLive.value ?: Date())
    loadDataIfEmpty()
}
