package app.planner2

import app.util.dates.startOfDay
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import plan.ui.models.DailyRecordPlanData
import java.util.Calendar
import java.util.Date

/*
 * The user's streaks as the plan's streak cards and the widgets show them. A day counts as logged
 * when it is among the days the plan holds up to today (its daily-record id, the user's prefix and
 * the date, is in the list) or, where the records themselves are given, when something of it was
 * eaten; it is perfect when its calories are completed (DailyRecord.isCaloriesCompleted), as the
 * streak banner counts them (streak.StreakCalculator).
 */

/** The logged days in a row up to today. */
data class LoggedDaysStreak(val currentStreak: Int)

/**
 * The logged days in a row among [dayIds], counted back from today (from yesterday while today is
 * not among them yet).
 */
fun User.fetchStreakLoggedDays(dayIds: List<String>): LoggedDaysStreak {
    val ids = dayIds.toHashSet()
    val calendar = Calendar.getInstance()
    calendar.time = startOfDay(Date())
    if (DailyRecordModel.generateDailyRecordIDModel(calendar.time, userID) !in ids) calendar.add(Calendar.DAY_OF_MONTH, -1)
    var streak = 0
    while (DailyRecordModel.generateDailyRecordIDModel(calendar.time, userID) in ids) {
        streak++
        calendar.add(Calendar.DAY_OF_MONTH, -1)
    }
    return LoggedDaysStreak(streak)
}

/**
 * The longest run of logged days among [records] (keyed by daily-record id) from [startDate] (else
 * the earliest of them) up to [today]; the days' ids are built from [userID].
 */
fun User.fetchBestLoggedStreak(
    records: Map<String, DailyRecordPlanData>?,
    today: Date,
    userID: String,
    startDate: Date? = null
): Int {
    if (records.isNullOrEmpty()) return 0
    val first = startDate ?: records.values.minOf { it.dailyRecord.realRegistrationDate }
    val calendar = Calendar.getInstance()
    calendar.time = startOfDay(first)
    val end = startOfDay(today)
    var best = 0
    var run = 0
    while (!calendar.time.after(end)) {
        val record = records[DailyRecordModel.generateDailyRecordIDModel(calendar.time, userID)]?.dailyRecord
        run = if (record != null && record.mealProgress.progressCalories > 0.0) run + 1 else 0
        if (run > best) best = run
        calendar.add(Calendar.DAY_OF_MONTH, 1)
    }
    return best
}

/** The longest run of perfect days in a row among [records]; a day missing from them ends a run. */
fun User.getBestPerfectStreak(records: List<DailyRecord>): Int {
    val perfectDays = records.filter { it.isCaloriesCompleted }
        .map { startOfDay(it.realRegistrationDate).time }
        .toSortedSet()
    var best = 0
    var run = 0
    var previous: Long? = null
    val calendar = Calendar.getInstance()
    for (day in perfectDays) {
        val expected = previous?.let {
            calendar.timeInMillis = it
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            calendar.timeInMillis
        }
        run = if (expected == day) run + 1 else 1
        if (run > best) best = run
        previous = day
    }
    return best
}
