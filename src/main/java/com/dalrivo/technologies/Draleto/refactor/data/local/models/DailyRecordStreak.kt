package com.dalrivo.technologies.Draleto.refactor.data.local.models

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import java.io.Serializable
import java.util.Date

/**
 * A day's streak notice settings: whether the live streak notice (StreakAlertLiveService) is shown
 * for the day. Nothing in the tree turns it on yet, so the notice stays off.
 */
data class DailyRecordStreak(
    var showLiveActivityStreakAlert: Boolean = false
) : Serializable

/**
 * Stores for [userId]'s day of [date] whether the live streak notice shows (the notice's dismissal
 * turns it off); a day without a stored record is left alone and answers Success(false).
 */
suspend fun DailyRecordRepository2.updateShowLiveActivityStreakAlert(date: Date, userId: String, show: Boolean): Response<Boolean> {
    val record = getDailyRecord(date, userId) ?: return Response.Success(false)
    val streak = record.streak ?: DailyRecordStreak()
    streak.showLiveActivityStreakAlert = show
    record.streak = streak
    return saveDailyRecord(record)
}
