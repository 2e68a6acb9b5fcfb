package app.callbacks3

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * Runs when the plan screen's week pager comes to rest after the user scrolled it
 * ([PageChangeDispatcher] kind 6): the days of the plan are synced through the planner's week sync
 * (a unique background job that waits for a connection).
 */
fun PlanFragment.syncPlanAfterScroll() {
    planViewModel.syncWeek()
}
