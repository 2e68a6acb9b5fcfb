package app.sync

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.DailyRecordsWithRelations

/**
 * One stored day's record out of its Room rows (DailyRecordsAwaiter loads the days of a sync this
 * way, one task a day): the record the rows make ([DailyRecordsWithRelations.toDailyRecord]). Written
 * from that caller; [owner] is the sync repository the loads run for, which the plain
 * conversion doesn't need (reading).
 */
class DailyRecordLoader(
    val owner: DailyRecordSyncRepository,
    private val relations: DailyRecordsWithRelations,
) {
    operator fun invoke(): DailyRecord = relations.toDailyRecord()
}
