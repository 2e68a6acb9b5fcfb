package streak

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.StreakNotificationData
import java.util.Calendar
import java.util.Date
import planner.dataOrNull

/**
 * Computes the streak banner from the stored days. A day is logged when something of it was eaten
 * (its meals' progress calories are above zero) and perfect when its calories are completed
 * (DailyRecord.isCaloriesCompleted). The logged-days streak counts the logged days in a row up to
 * yesterday; with today logged the new streak is one more. The perfect-days streak counts the
 * perfect days in a row up to today (or yesterday, while today is not perfect yet). The banner
 * shows once per day: when today is logged and its notice was not shown yet.
 */
class StreakCalculator(private val records: DailyRecordRepository2) {

    suspend fun calculate(): StreakNotificationData {
        val calendar = Calendar.getInstance()
        val today = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, -MAX_DAYS)
        val days = records.getDailyRecords(false, calendar.time, today).dataOrNull().orEmpty()
        val byDay = days.associateBy { dayKey(it.realRegistrationDate) }

        val todayRecord = byDay[dayKey(today)]
        val todayLogged = todayRecord?.let { isLogged(it) } ?: false
        val todayPerfect = todayRecord?.isCaloriesCompleted ?: false

        val streak = countBack(byDay, today, 1) { isLogged(it) }
        val perfect = countBack(byDay, today, if (todayPerfect) 0 else 1) { it.isCaloriesCompleted }

        val progress = todayRecord?.mealProgress
        val showStreak = todayLogged && progress?.didShowLoggedDayStreakNotification != true
        val showPerfect = todayPerfect && progress?.didShowPerfectDayStreakNotification != true
        return StreakNotificationData(
            showStreak || showPerfect,
            showPerfect,
            streak,
            if (todayLogged) streak + 1 else streak,
            perfect
        )
    }

    private fun isLogged(record: DailyRecord): Boolean = record.mealProgress.progressCalories > 0.0

    /** Days in a row, going back from [from] minus [skip] days, that pass [test]. */
    private fun countBack(
        byDay: Map<String, DailyRecord>,
        from: Date,
        skip: Int,
        test: (DailyRecord) -> Boolean
    ): Int {
        val calendar = Calendar.getInstance()
        calendar.time = from
        calendar.add(Calendar.DAY_OF_MONTH, -skip)
        var count = 0
        while (count < MAX_DAYS) {
            val record = byDay[dayKey(calendar.time)] ?: break
            if (!test(record)) break
            count++
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        return count
    }

    private fun dayKey(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.DAY_OF_YEAR)}"
    }

    companion object {
        /** How far back the streaks are counted. */
        private const val MAX_DAYS = 366
    }
}
