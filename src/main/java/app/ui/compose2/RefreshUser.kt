package app.ui.compose2

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * ComposeUserAction kind 0's job: the plan reads the user again (PlannerViewModel.refreshUserData).
 * Reading: the name alone tells it; the plan view model must be set.
 */
@Suppress("RedundantSuspendModifier")
internal suspend fun refreshUser(composeParams: ComposeParams) {
    composeParams.planViewModel!!.refreshUserData()
}
