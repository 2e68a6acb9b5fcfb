package app.coach

import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment

/**
 * Only asks plannerViewModel to fetch the plan; the loading-sheet caller runs it on Dispatchers.IO.
 */
@JvmName("fetchCoachSettings")
suspend fun DraletoCoachFragment.fetchCoachSettings() {
    plannerViewModel.fetchPlan()
}
