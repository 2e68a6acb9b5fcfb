package local

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.DailyRecordsWithRelations
import dao.DailyRecordDao
import java.util.Date

/**
 * The daily records of the signed-in user in Room: [dailyRecordDao] holds the rows and
 * [authSession] (UserDao first, SessionDao second) tells whose they are.
 */
class DailyRecordRepository(
    @JvmField val dailyRecordDao: DailyRecordDao,
    @JvmField val authSession: TypedWrapper
) {
    /** The id of the stored user, or "" when no one is signed in on this device. */
    val userId: String
        get() = authSession.getUser()?.id ?: ""

    /** The id of the stored user, or null when no one is signed in on this device. */
    fun currentUserIdOrNull(): String? = authSession.getUser()?.id?.takeIf { it.isNotEmpty() }

    /** The id of the stored user; throws IllegalStateException when no one is signed in. */
    fun requireUserId(): String = currentUserIdOrNull() ?: throw IllegalStateException("No signed-in user")

    /** The tables of the records, their meals, items and exercises (see DailyRecordRows). */
    val rows: DailyRecordRows
        get() = DailyRecordRows.of(dailyRecordDao.__db)

    /** The stored record of the signed-in user for the day of [date], with its relations. */
    fun getRecordWithRelationsByDate(date: Date): DailyRecordsWithRelations? {
        val userId = currentUserIdOrNull() ?: return null
        return getRecordsWithRelationsByIds(listOf(DailyRecordModel.generateDailyRecordIDModel(date, userId))).firstOrNull()
    }

    /**
     * The record of the day of [date] as [getRecordWithRelationsByDate] reads it, again each time one
     * of the tables it is read from is written (its row, its meals, their items, its exercises) and
     * the stored day differs from the one last given.
     */
    fun observeRecordByDate(date: Date): LiveData<DailyRecord?> =
        dailyRecordDao.__db.invalidationTracker.createLiveData<DailyRecordsWithRelations?>(RECORD_TABLES, false) { getRecordWithRelationsByDate(date) }
            .distinctUntilChanged().map { it?.toDailyRecord() }

    /** Same as [getRecordWithRelationsByDate]: the day's record as it is stored now. */
    fun fetchRecordWithRelationsByDate(date: Date): DailyRecordsWithRelations? = getRecordWithRelationsByDate(date)

    /** The stored records with these ids (ids with no row are skipped), each with its relations. */
    fun getRecordsWithRelationsByIds(ids: List<String>): List<DailyRecordsWithRelations> =
        rows.withRelations(rows.dailyRecords.byKeys(ids))

    /** The stored records of the signed-in user whose day lies between [from] and [to], oldest first. */
    fun getRecordsWithRelationsBetween(from: Date, to: Date): List<DailyRecordsWithRelations> {
        val userId = currentUserIdOrNull() ?: return emptyList()
        return rows.withRelations(rows.dailyRecords.byOwnerBetween(userId, from, to))
    }

    /** Stores the record row, replacing a stored row of the same day. */
    fun insert(dailyRecordModel: DailyRecordModel) = rows.dailyRecords.insertAll(listOf(dailyRecordModel))

    /** Writes the record row, inserting it when the day has no stored row yet. */
    fun updateRecord(dailyRecordModel: DailyRecordModel) {
        rows.dailyRecords.insertAll(listOf(dailyRecordModel))
    }

    /** Rewrites the stored row of the record (its progress parts included); no row, no write. */
    fun updateWaterProgress(dailyRecordModel: DailyRecordModel) {
        rows.dailyRecords.updateAll(listOf(dailyRecordModel))
    }

    /** Stamps lastBackupDate on the stored records with these ids. */
    fun updateLastBackupDate(lastBackupDate: Date, ids: List<String>) {
        rows.dailyRecords.updateAll(rows.dailyRecords.byKeys(ids).map { it.copy(lastBackupDate = lastBackupDate) })
    }

    /** The stored records of the signed-in user from [from] to [to], with their relations. */
    fun getRecordsWithRelationsInRange(from: Date, to: Date): ArrayList<DailyRecordsWithRelations> =
        ArrayList(getRecordsWithRelationsBetween(from, to))

    /** Writes [records] over their stored rows, stamped as modified now. */
    fun updateRecordsModified(records: List<DailyRecordModel>) {
        val now = Date()
        rows.dailyRecords.updateAll(records.map { it.copy(lastModifiedDate = now) })
    }

    /** Stamps lastModifiedDate on the stored records with these ids. */
    fun updateRecordsModified(lastModifiedDate: Date, ids: List<String>) {
        rows.dailyRecords.updateAll(rows.dailyRecords.byKeys(ids).map { it.copy(lastModifiedDate = lastModifiedDate) })
    }

    /**
     * Deletes the signed-in user's record of the day of [date] with its exercises. Its meals are
     * deleted by the caller first (MealRepository.deleteMealWithRelations).
     */
    fun deleteRecordsOnDate(date: Date) {
        val userId = currentUserIdOrNull() ?: return
        val id = DailyRecordModel.generateDailyRecordIDModel(date, userId)
        rows.singleExercises.deleteOwners(listOf(id))
        rows.defaultExercises.deleteOwners(listOf(id))
        rows.recurrentExercises.deleteOwners(listOf(id))
        rows.syncExercises.deleteOwners(listOf(id))
        rows.dailyRecords.deleteKeys(listOf(id))
    }

    /** Deletes the meals with all of their items. */
    fun deleteMeals(meals: List<MealModel>) {
        rows.deleteMeals(meals)
    }

    companion object {
        /** The tables a day's record is read from (DailyRecordRows, and the quick items' table). */
        private val RECORD_TABLES = arrayOf(
            "DailyRecordModel", "MealModel", "FoodModel", "RecipeModel", "PlannerFoodModel", "QuickItemModel",
            "SingleExerciseModel", "DefaultExerciseModel", "RecurrentExerciseModel", "SyncExerciseModel"
        )
    }
}
