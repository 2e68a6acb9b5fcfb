package app.sync

import app.util.dates.addWeekDays
import app.util.dates.endOfDay
import app.util.dates.startOfDay
import local.DailyRecordRepository as RecordCache
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's daily records as the screens read and write them: Room through [dailyRecordDao] (the
 * same RecordCache DailyRecordSyncRepository uses), the server through syncRepository. A record's
 * id is the one DailyRecordModel.generateDailyRecordIDModel builds from the day and the user id, so
 * a day is looked up by that id. Reads and writes are local; only [updateDailyRecord],
 * [updateRecordInBackground] and a read with isSync go to the server, and those only for the users
 * DailyRecordSyncRepository syncs.
 */
class DailyRecordRepository2(
    val dailyRecordDao: RecordCache,
    private val userLocalDataSource: UserLocalDataSource,
    private val syncRepository: DailyRecordSyncRepository,
) {

    /** The stored record of the day of [date], or Success(null) when that day has none. */
    suspend fun getDailyRecordByDate(date: Date): Response<DailyRecord?> = withContext(Dispatchers.IO) {
        try {
            Response.Success(dailyRecordDao.getRecordWithRelationsByDate(date)?.toDailyRecord())
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
        }
    }

    suspend fun getDailyRecord(date: Date): Response<DailyRecord?> = getDailyRecordByDate(date)

    suspend fun fetchDailyRecord(date: Date): Response<DailyRecord?> = getDailyRecordByDate(date)

    /** The stored record of [userId] for the day of [date], or null. */
    suspend fun getDailyRecord(date: Date, userId: String): DailyRecord? = withContext(Dispatchers.IO) {
        val id = DailyRecordModel.generateDailyRecordIDModel(date, userId)
        dailyRecordDao.getRecordsWithRelationsByIds(listOf(id)).firstOrNull()?.toDailyRecord()
    }

    /** The stored record with this id, or Success(null). */
    suspend fun getDailyRecordById(dailyRecordID: String): Response<DailyRecord?> = withContext(Dispatchers.IO) {
        try {
            Response.Success(
                dailyRecordDao.getRecordsWithRelationsByIds(listOf(dailyRecordID)).firstOrNull()?.toDailyRecord()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
        }
    }

    /**
     * The stored records from the day of [since] to the day of [end], oldest first; days without a
     * record are left out. With [isSync] the remote records of the range are brought in first
     * (DailyRecordSyncRepository.fetchDailyRecordsByRange stores what it fetches), and a failed
     * fetch still answers with the local records.
     */
    suspend fun getDailyRecords(isSync: Boolean, since: Date, end: Date): Response<List<DailyRecord>> {
        val user = withContext(Dispatchers.IO) { userLocalDataSource.loadUser() }
            ?: return Response.Error(Failure.DataNotFound())
        if (isSync) {
            syncRepository.fetchDailyRecordsByRange(user.userID, since, end)
        }
        return withContext(Dispatchers.IO) {
            try {
                val ids = mutableListOf<String>()
                var day = since.startOfDay()
                val last = end.endOfDay()
                while (day <= last) {
                    ids.add(DailyRecordModel.generateDailyRecordIDModel(day, user.userID))
                    day = addWeekDays(1, day)
                }
                val records = dailyRecordDao.getRecordsWithRelationsByIds(ids)
                    .map { it.toDailyRecord() }
                    .sortedBy { it.realRegistrationDate }
                Response.Success(records)
            } catch (e: Exception) {
                e.printStackTrace()
                Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
            }
        }
    }

    /** Every stored record of the signed-in user, oldest first (none when no one is signed in). */
    suspend fun getAllDailyRecords(): Response<List<DailyRecord>> = withContext(Dispatchers.IO) {
        try {
            val userId = dailyRecordDao.currentUserIdOrNull() ?: return@withContext Response.Success(emptyList())
            val rows = dailyRecordDao.rows
            Response.Success(
                rows.withRelations(rows.dailyRecords.byOwners(listOf(userId)))
                    .map { it.toDailyRecord() }
                    .sortedBy { it.realRegistrationDate }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
        }
    }

    suspend fun fetchDailyRecords(isSync: Boolean, since: Date, end: Date?): Response<List<DailyRecord>> =
        getDailyRecords(isSync, since, end ?: since)

    /**
     * Writes the record row to Room, stamped with the time of the change so the next sync uploads
     * it. The meals of the record are kept by the meal tables and saved by their own callers.
     */
    suspend fun saveDailyRecord(record: DailyRecord): Response<Boolean> = withContext(Dispatchers.IO) {
        try {
            val user = userLocalDataSource.loadUser() ?: return@withContext Response.Error(Failure.DataNotFound())
            record.lastModifiedDate = Date()
            dailyRecordDao.updateRecord(record.toDailyRecordModel(user.userID))
            Response.Success(true)
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
        }
    }

    /** [saveDailyRecord] for each record; the first failure stops the loop and is returned. */
    suspend fun saveDailyRecords(records: List<DailyRecord>): Response<Boolean> {
        for (record in records) {
            val response = saveDailyRecord(record)
            if (response is Response.Error) return response
        }
        return Response.Success(true)
    }

    /**
     * Writes [fields] into the server document of [record]'s day (a FieldValue.delete() removes the
     * field) and marks the stored day modified; DailyRecordSyncRepository decides whether the user
     * syncs at all.
     */
    suspend fun updateDailyRecordField(fields: HashMap<String, Any>, record: DailyRecord): Response<Boolean> =
        syncRepository.updateDailyRecordField(null, fields, record)

    /** Saves the record locally, then sends its day to the server. */
    suspend fun updateDailyRecord(record: DailyRecord): Response<Boolean> {
        val saved = saveDailyRecord(record)
        if (saved is Response.Error) return saved
        updateRecordInBackground(record)
        return Response.Success(true)
    }

    /**
     * Sends the stored day of [record] to the server; DailyRecordSyncRepository decides whether
     * the user syncs at all.
     */
    suspend fun updateRecordInBackground(record: DailyRecord): Response<Any> =
        syncRepository.updateDailyRecordInFirebase(record.realRegistrationDate, false)

    /**
     * After the user's calorie and macro goals were recalculated: stores the user, then gives the
     * record of the day of [date] the new goals (calories, protein, carbs, fat) and stores it. A
     * day without a record is left alone and answers Success(false). Nothing is sent to the server.
     */
    suspend fun updateLocalCalories(user: User, date: Date): Response<Boolean> {
        val goals = user.preferences?.caloriesAndMacrosPreference
            ?: return Response.Error(Failure.DataIsNull("user without preferences"))
        try {
            withContext(Dispatchers.IO) { userLocalDataSource.updateUser(user) }
        } catch (e: Exception) {
            e.printStackTrace()
            return Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
        }
        val record = when (val response = getDailyRecordByDate(date)) {
            is Response.Success -> response.data ?: return Response.Success(false)
            is Response.Error -> return response
        }
        record.mealProgress.apply {
            targetCalories = goals.caloriesGoal
            targetProteins = goals.proteinsGoal
            targetCarbs = goals.carbsGoal
            targetFats = goals.fatsGoal
        }
        return saveDailyRecord(record)
    }

    companion object {
        /**
         * The record of [date] completed from the server: the synced read of that day
         * ([getDailyRecords] with isSync) brings the server's copy in, and the copy with [record]'s
         * id is answered; [record] itself when none comes back. (Reading: the flow that reads a day's
         * records calls it when a food of the record lacks its custom servings.)
         */
        suspend fun completeCustomServings(repository: DailyRecordRepository2, record: DailyRecord, date: Date): DailyRecord {
            val response = repository.getDailyRecords(true, date, date)
            return (response as? Response.Success)?.data?.firstOrNull { it.dailyRecordID == record.dailyRecordID } ?: record
        }
    }
}
