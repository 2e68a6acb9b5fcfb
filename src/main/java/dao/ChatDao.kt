package dao

import androidx.room.RoomDatabase

/**
 * DAO object of DraletoDatabase behind AppComponent's chatDao (the chat wrappers of the auth repository and the team facade); no compiled code runs a query
 * through it yet, so it holds the database only. DraletoDatabase_Impl builds it once with the database.
 */
class ChatDao(@JvmField val database: RoomDatabase)
