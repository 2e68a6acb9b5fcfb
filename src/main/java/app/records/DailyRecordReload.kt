package app.records

import app.sync.DailyRecordSyncRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

/**
 * Reloads the day of [date] after a local correction (DailyRecordValidator): the server's record
 * fetched and stored again (fetchAndSaveDailyRecordByDate).
 */
suspend fun DailyRecordSyncRepository.loadDailyRecord(date: Date): Response<DailyRecord> =
    fetchAndSaveDailyRecordByDate(date)
