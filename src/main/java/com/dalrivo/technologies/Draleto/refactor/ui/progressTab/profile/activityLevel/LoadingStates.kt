package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel

/**
 * Whether a loading flag of the plan view model (`ConfigurationPlanViewModel.isLoading`) asks for
 * the spinner: true while the plan is being saved.
 */
val Boolean?.shouldShowLoading: Boolean
    get() = this == true
