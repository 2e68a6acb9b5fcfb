package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.domain

/** The user's logged-day and perfect-day streaks, as the plan tab's streak cards show them. */
class FetchDailyRecordStreaksDataUseCase {

    /**
     * The four streak counts. The profile's stats cards read them under shorter names: the
     * logged-days card reads [streakLoggedDays] and [bestLogged], the perfect-days card
     * [streakDays] and [bestStreak].
     */
    data class StreaksDataResponse(
        val currentLoggedStreak: Int = 0,
        val currentPerfectStreak: Int = 0,
        val bestLoggedStreak: Int = 0,
        val bestPerfectStreak: Int = 0
    ) {
        val streakLoggedDays: Int get() = currentLoggedStreak
        val bestLogged: Int get() = bestLoggedStreak
        val streakDays: Int get() = currentPerfectStreak
        val bestStreak: Int get() = bestPerfectStreak
    }
}
