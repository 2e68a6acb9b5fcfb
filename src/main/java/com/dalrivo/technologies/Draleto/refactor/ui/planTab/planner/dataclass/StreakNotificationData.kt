package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass

import androidx.annotation.Keep

/**
 * The streak banner over the plan: whether it shows, whether it is the perfect-day version (or the
 * one the first screen shows), the logged-days streak before (streak) and after (new) today's log,
 * and the perfect-days streak (challengeDays).
 */
@Keep
data class StreakNotificationData(
    val showStreakNotification: Boolean,
    val showInfoInitialScreenStreak: Boolean,
    val streak: Int,
    val new: Int,
    val challengeDays: Int
) {
    // The names the banner reads.
    val isNotificationStreakVisible: Boolean get() = showStreakNotification
    val showPerfectDayBanner: Boolean get() = showInfoInitialScreenStreak
    val oldLoggedDaysStreak: Int get() = streak
    val newLoggedDaysStreak: Int get() = new
    val perfectDaysStreak: Int get() = challengeDays
}
