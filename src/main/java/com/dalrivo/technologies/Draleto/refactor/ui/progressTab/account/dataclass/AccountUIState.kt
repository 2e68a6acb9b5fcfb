package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.dataclass

/**
 * What the account screen shows around the user's data: [isFromCoach] is true when the screen was
 * opened from the coach, where it has no back arrow in its header and leaving it finishes the coach's
 * activity instead of popping the navigation stack.
 */
data class AccountUIState(
    val isFromCoach: Boolean = false
)
