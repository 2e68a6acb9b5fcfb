package app.coroutines

import local.DailyRecordRepository

/**
 * Room writes of the day's streak notification flags (UpdateLoggedDayStreakUseCase,
 * UpdatePerfectDayStreakUseCase): the stored row of [dailyRecordID] gets the flag; no row, no write.
 */
fun DailyRecordRepository.setDidShowLoggedDayStreakNotification(dailyRecordID: String, value: Boolean) {
    val stored = rows.dailyRecords.byKeys(listOf(dailyRecordID))
    stored.forEach { it.mealProgress.didShowLoggedDayStreakNotification = value }
    rows.dailyRecords.updateAll(stored)
}

fun DailyRecordRepository.setDidShowPerfectDayStreakNotification(dailyRecordID: String, value: Boolean) {
    val stored = rows.dailyRecords.byKeys(listOf(dailyRecordID))
    stored.forEach { it.mealProgress.didShowPerfectDayStreakNotification = value }
    rows.dailyRecords.updateAll(stored)
}
