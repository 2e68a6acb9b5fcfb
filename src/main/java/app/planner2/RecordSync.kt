package app.planner2

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * Syncs one day as the plan page does after a change (PlanRecordLiveData): the day is stored and
 * sent to the server (DailyRecordRepository2.updateDailyRecord, which decides whether the user
 * syncs at all), and the day is answered as it was stored.
 */
class RecordSync(private val records: DailyRecordRepository2) {
    suspend fun syncDailyRecord(record: DailyRecord): DailyRecord {
        records.updateDailyRecord(record)
        return record
    }
}
