package app.menu

import androidx.lifecycle.LiveData
import app.planner2.PlannerViewModel

/**
 * Whether the streak is to be shown (the plan's streak card flag, [PlannerViewModel.showStreakLive]),
 * under the name the perfect-week animation reads it by: once true, the animation runs its steps.
 */
val PlannerViewModel.countStreakData: LiveData<Boolean>
    get() = showStreakLive
