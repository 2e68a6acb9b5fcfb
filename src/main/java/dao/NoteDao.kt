package dao

import androidx.room.RoomDatabase

/**
 * DAO object of DraletoDatabase behind AppComponent's noteDao (the note pair of PlanSyncRepository); no compiled code runs a query
 * through it yet, so it holds the database only. DraletoDatabase_Impl builds it once with the database.
 */
class NoteDao(@JvmField val database: RoomDatabase)
