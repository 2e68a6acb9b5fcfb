package streak.widget

import app.data.preferences.AppPreferences
import app.di.AppComponent
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import generated.ComponentInjectable
import java.util.Calendar
import planner.dataOrNull

/*
 * What the streak widget's recalculation (streakRecalcAction) reads, written from that caller:
 * the signed-in user and the logged-days streaks of the stored days. A day is logged
 * when something of it was eaten (its progress calories are above zero), as streak.StreakCalculator
 * counts the plan's streak banner.
 */

/** The signed-in user of the local store (null when nobody is signed in). */
suspend fun UserRepository.fetchUser(): User? = getCurrentUser()

/**
 * Counts the user's logged days and hands [onResult] three values: `lastDays`, the length of the
 * streak that broke when yesterday went unlogged (the days in a row up to the day before yesterday;
 * -1 while a streak is still running or none broke), which today's log can still recover;
 * `currentPlan`, whether today is still to be logged (the widget reminds of it in the afternoon and
 * evening); `days`, the running streak (the logged days in a row up to yesterday, plus today once
 * logged). The days are the stored daily records of the last year, read through the application's
 * component. [streakRepository] is the widget's preferences: the recount needs nothing from them
 * (reading).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun calculateStreak(
    streakRepository: AppPreferences,
    onResult: (lastDays: Int, currentPlan: Boolean, days: Int) -> Unit,
) {
    val component = (DraletoApplication.getAppContext() as ComponentInjectable).generatedComponent() as AppComponent
    val calendar = Calendar.getInstance()
    val today = calendar.time
    calendar.add(Calendar.DAY_OF_MONTH, -MAX_DAYS)
    val records = component.createDailyRecordRepository2()
        .getDailyRecords(false, calendar.time, today).dataOrNull().orEmpty()
    val loggedDays = records.filter { isLogged(it) }.map { dayKey(it.realRegistrationDate) }.toHashSet()

    val todayLogged = dayKey(today) in loggedDays
    val upToYesterday = countBack(loggedDays, 1)
    val days = upToYesterday + if (todayLogged) 1 else 0
    val lastDays = if (days == 0) countBack(loggedDays, 2).takeIf { it > 0 } ?: -1 else -1
    onResult(lastDays, !todayLogged, days)
}

private const val MAX_DAYS = 366

private fun isLogged(record: DailyRecord): Boolean = record.mealProgress.progressCalories > 0.0

/** The logged days in a row going back from [skip] days before today. */
private fun countBack(loggedDays: Set<String>, skip: Int): Int {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_MONTH, -skip)
    var count = 0
    while (count < MAX_DAYS && dayKey(calendar.time) in loggedDays) {
        count++
        calendar.add(Calendar.DAY_OF_MONTH, -1)
    }
    return count
}

private fun dayKey(date: java.util.Date): String {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.DAY_OF_YEAR)}"
}
