/*
 * After a 100 ms pause, passes the plan view model a streak notification with both display flags
 * off, the given streak, and new and challenge days set to 0.
 */
package app.animation3

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.StreakNotificationData
import kotlinx.coroutines.delay

private suspend fun ScheduleStreakNotificationJob(params: ComposeParams, streak: Int) {
    delay(100) // Small delay
    // Throws if planViewModel is null. If the coroutine is cancelled during the delay, nothing is
    // set.
    params.planViewModel!!.setStreakNotification(
        StreakNotificationData(
            showStreakNotification = false,
            showInfoInitialScreenStreak = false,
            streak = streak,
            new = 0,
            challengeDays = 0
        )
    )
}
