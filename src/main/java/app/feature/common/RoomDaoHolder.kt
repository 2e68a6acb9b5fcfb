package app.feature.common

import androidx.room.RoomDatabase
import local.DailyRecordRows

/**
 * The database and the day-record tables ReplaceListsAction writes in its transactions: [recordDao]
 * the DailyRecordModel rows, [mealDao] the MealModel rows (local.DailyRecordRows).
 */
class RoomDaoHolder(@JvmField val database: RoomDatabase) {
    @JvmField
    val recordDao = DailyRecordRows.of(database).dailyRecords

    @JvmField
    val mealDao = DailyRecordRows.of(database).meals
}
