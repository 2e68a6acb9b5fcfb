package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood

import androidx.lifecycle.MutableLiveData
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData

/** The loaded plan (planDataLive) under the name the text-to-food results observe it by. */
val PlannerViewModel.planLiveData: MutableLiveData<PlanData?>
    get() = planDataLive
