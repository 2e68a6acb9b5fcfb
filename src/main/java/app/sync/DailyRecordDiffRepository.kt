package app.sync

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DailyRecordPlanItem
import java.util.Date

/**
 * Keeping the daily records of the signed-in user in step between this device (Room) and the
 * user's day documents on the server: fetching days, merging synced days into the stored ones
 * and uploading changed days. DailyRecordSyncRepository is the implementation.
 */
interface DailyRecordDiffRepository {
    /** Fetches every day from [fromDateParam] to [toDateParam] in the background (premium users). */
    fun syncDailyRecordsForRange(fromDateParam: Date, toDateParam: Date): Response<Boolean>

    /** Brings in today's document when another device wrote it last. */
    suspend fun fetchCurrentDailyRecord(): Response<Boolean>

    /** Fetches the day of [dailyDate] and stores it. */
    suspend fun fetchAndSaveDailyRecordByDate(dailyDate: Date): Response<DailyRecord>

    /** Pulls the recent days after a sign-in. */
    suspend fun fetchDailyRecordsOnLogin(): Response<Boolean>

    /** The server's days of [userId] between the two dates, without storing them. */
    suspend fun fetchDailyRecordsByRange(userId: String, fromDateParam: Date, toDateParam: Date): Response<List<DailyRecord>>

    /** The server's day of [userId] on [dateDailyRecord], or null when there is none. */
    suspend fun fetchDailyRecordByDate(userId: String, dateDailyRecord: Date): Response<DailyRecord?>

    /** The server's day document [dailyRecordID] of [userID]. */
    suspend fun fetchRemoteDailyRecord(userID: String, dailyRecordID: String): Response<DailyRecord>

    /** Deletes the stored meals and record of the newest of the given days. */
    suspend fun deleteCurrentDailyRecord(dailyRecordRemote: List<DailyRecordPlanItem>): Response<Boolean>

    /** Merges the given server days into the stored ones. */
    suspend fun insertDailyRecords(dailyRecordRemote: List<DailyRecordPlanItem>): Response<Any>

    /** Merges many server days into the stored ones, in chunks. */
    suspend fun syncDailyRecordsBatches(dailyRecordRemote: List<DailyRecordPlanItem>): Response<Any>

    /** Uploads the stored day of [dailyRecordDate] (premium users) and marks it modified. */
    suspend fun updateDailyRecordInFirebase(dailyRecordDate: Date, realTimeSync: Boolean): Response<Any>

    /** Uploads every stored day from [fromDate] to [toDate]. */
    suspend fun updateDailyRecordsBetween(fromDate: Date, toDate: Date)

    /** Writes some fields of a day's document and marks the stored day modified. */
    suspend fun updateDailyRecordField(
        dailyRecordFieldID: String?,
        firebaseHashMap: HashMap<String, Any>,
        dailyRecord: DailyRecord
    ): Response<Boolean>
}
