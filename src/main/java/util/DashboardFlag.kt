package util

import androidx.lifecycle.MutableLiveData
import app.planner2.PlannerViewModel
import java.util.WeakHashMap

// The flag the second dashboard logs beside its record (AppUtils), one per plan view model. No file
// sets it, so it stays null until a writer does (a reading: a stored field with a null default).
private val dashboardFlags = WeakHashMap<PlannerViewModel, MutableLiveData<Boolean?>>()

val PlannerViewModel.dashboardFlagFlow: MutableLiveData<Boolean?>
    get() = synchronized(dashboardFlags) { dashboardFlags.getOrPut(this) { MutableLiveData<Boolean?>() } }
