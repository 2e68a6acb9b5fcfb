package app.callbacks3

import app.observers.DispatchCollector
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.NPSOnboardingFragment

/**
 * Collects the planner view model's NPS flow; this never returns normally.
 */
internal suspend fun NPSOnboardingFragment.collectNpsFlow() {
    plannerViewModel.npsStateFlow.collect(DispatchCollector(this, 16))
}
