package app.feature.common

import androidx.room.RoomDatabase

/**
 * DAO object of DraletoDatabase that SaveEntriesAction writes measure entries through (database, insertAdapter). DraletoDatabase_Impl builds it once with the database.
 */
class ZalreTecDao(@JvmField val database: RoomDatabase)
