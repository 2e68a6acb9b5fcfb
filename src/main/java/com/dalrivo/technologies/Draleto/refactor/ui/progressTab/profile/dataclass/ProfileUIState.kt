package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass

import androidx.annotation.Keep

/**
 * Data-class equality includes onDismiss, and lambdas compare by reference.
 */
@Keep
data class ProfileUIState(
    val openDraletoCoachData: OpenDraletoCoachData? = null,
    val openFromDraletoCoach: Boolean = false,
    val onDismiss: () -> Unit = {},
    /** True when the calories and macros settings were opened for the goal (the FITI_COACH extra says so). */
    val isGoalSettings: Boolean = false
) {
    companion object {
        /** The dismissal a state gets when none is given: does nothing. */
        val defaultOnDismiss: () -> Unit = {}
    }
}
