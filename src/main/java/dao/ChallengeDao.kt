package dao

import androidx.room.RoomDatabase

/**
 * DAO object of DraletoDatabase behind AppComponent's groupDao (the group repository of the team facade); no compiled code runs a query
 * through it yet, so it holds the database only. DraletoDatabase_Impl builds it once with the database.
 */
class ChallengeDao(@JvmField val database: RoomDatabase)
