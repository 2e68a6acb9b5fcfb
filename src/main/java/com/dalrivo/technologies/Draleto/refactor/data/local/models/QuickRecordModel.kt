package com.dalrivo.technologies.Draleto.refactor.data.local.models

import java.io.Serializable

/**
 * The stored form of a day's quick record (QuickRecord.toModel), kept with the DailyRecordModel
 * of that day: the title shown for the day, the tips, the score of the answers and the status
 * code (-1 while none is set).
 */
data class QuickRecordModel(
    val title: String,
    val tips: List<String>,
    val score: Double,
    val status: Int = -1
) : Serializable {

    fun toQuickRecord(): QuickRecord = QuickRecord(title, tips, score, status)
}
