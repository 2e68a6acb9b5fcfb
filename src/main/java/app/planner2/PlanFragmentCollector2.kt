/*
 * Collects the view model's coach state for the lifetime of the calling coroutine and passes each
 * value to the fast slider when one exists.
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

suspend fun collectFastingState(fragment: PlanFragment) {
    with(fragment) {
        planViewModel.coachState.collect { coachState ->
            fastSlider?.updateFastState(coachState)
        }
    }
}
