package dao

import androidx.room.RoomDatabase

/**
 * DAO object of DraletoDatabase behind AppComponent's dailyDao (the daily logger); no compiled code runs a query
 * through it yet, so it holds the database only. DraletoDatabase_Impl builds it once with the database.
 */
class DailyDao(@JvmField val database: RoomDatabase)
