package dao

import androidx.room.RoomDatabase

/**
 * DAO object of DraletoDatabase behind AppComponent's eventDao (the nutrition calculator); no compiled code runs a query
 * through it yet, so it holds the database only. DraletoDatabase_Impl builds it once with the database.
 */
class EventDao(@JvmField val database: RoomDatabase)
