package planner

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.StreakNotificationData
import java.util.Date

/**
 * Records on today's day that the streak banner in [data] was shown, so StreakCalculator does not
 * show it again the same day: the logged-day notice, and the perfect-day one when that version
 * was shown. A null banner, or one that was not visible, changes nothing.
 */
class StreakNotificationUseCase(private val records: DailyRecordRepository2) {

    suspend operator fun invoke(data: StreakNotificationData?) {
        if (data == null || !data.showStreakNotification) return
        val today = records.getDailyRecordByDate(Date()).dataOrNull() ?: return
        today.mealProgress.didShowLoggedDayStreakNotification = true
        if (data.showInfoInitialScreenStreak) today.mealProgress.didShowPerfectDayStreakNotification = true
        records.saveDailyRecord(today)
    }
}
