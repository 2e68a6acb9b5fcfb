package app.planner2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import kotlinx.coroutines.flow.MutableStateFlow

// Members the plan page's start-up (session.task.DeferredAction) and the sheets over it read on
// PlannerViewModel under other names than the view model declares them.

/** The day refresh's result: a success of true has the plan page fetch the shown day again. */
fun PlannerViewModel.loadPlannerTask(): LiveData<Response<Boolean>> = currentDayLiveData

/** Set true once the reminders' permissions were granted (notificationsEnabled); the page's banners then update. */
val PlannerViewModel.reminderSyncLive: LiveData<Boolean>
    get() = notificationsEnabled

/** The plan as loaded (planDataLive); null until a plan came back. */
val PlannerViewModel.plannerState: LiveData<PlanData?>
    get() = planDataLive

/**
 * Whether the plan page's content shows (showPlanContent, which PlanFragmentContent 0 follows): the day page
 * sets it once it has drawn its day.
 */
val PlannerViewModel.planLoaded: MutableStateFlow<Boolean>
    get() = showPlanContent

/** Whether the plan was loaded once (calendarLoaded); the plan page sets it on its first render. */
val PlannerViewModel.planReady: MutableLiveData<Boolean>
    get() = calendarLoaded

