package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.priveRia

/** What the family-plan screen tells its view model. */
sealed class PriveRiaEvent {
    /** The screen is left (its session is over): editing and errors are dropped. */
    data object SessionExpired : PriveRiaEvent()

    /** Fetch the plan again. */
    data object Refresh : PriveRiaEvent()
}
