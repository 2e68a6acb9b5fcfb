package app.zalretec

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel

/**
 * The signed-in user's stored daily records as the start route and the meal-proportion change read
 * them: the latest stored day, through [records] (the Room store of the records).
 */
class DailyRecordRepository(private val records: RecordCache) {

    /**
     * The stored record of the signed-in user with the latest day; throws when no one is signed
     * in or nothing is stored (its callers catch it).
     */
    fun getLastRecord(): DailyRecordModel =
        records.rows.dailyRecords.lastOfOwner(records.requireUserId())
            ?: throw NoSuchElementException("No stored daily record")
}
