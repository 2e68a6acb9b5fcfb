/*
 * Collects popup events; each non-null message shows a banner, and then the event is cleared.
 */
package app.coach

import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment

suspend fun DraletoCoachFragment.observePopupEvents() {
    coachViewModel.eventState.collect(
        CoachEventCollector(
            fragment = this,
            kind = 2
        )
    )
}
