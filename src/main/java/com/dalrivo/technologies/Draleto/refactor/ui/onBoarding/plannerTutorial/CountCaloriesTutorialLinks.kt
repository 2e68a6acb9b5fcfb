package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

// The names the calorie tutorial gives the plan view model's user and daily record streams.

/**
 * Merges [userLiveData] with the daily record of the selected day (today when none is selected):
 * the view model's observeUserData, whose mediator is then [mergedRecordLive].
 */
fun PlannerViewModel.linkData(userLiveData: LiveData<*>) {
    observeUserData(userLiveData, _selectedDateLive.value ?: Date())
}

/** The user together with the selected day's record, once [linkData] has built it (else null). */
val PlannerViewModel.mergedRecordLive: MediatorLiveData<Pair<Any?, DailyRecord?>>?
    get() = userDataLive
