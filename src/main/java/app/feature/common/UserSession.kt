package app.feature.common

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

/**
 * The UserModel DAO of DraletoDatabase (dao.UserDao; DraletoDatabase.userRecord() and userSession()
 * build it): it answers the signed-in user's id. The local UserModel table holds the one signed-in
 * user, so the id is the id of its first row; an empty table (nobody signed in yet) gives "".
 */
class UserSession(@JvmField val __db: RoomDatabase) {

    /** The database the user queries of TypedWrapper run on. */
    val database: RoomDatabase
        get() = __db

    fun getUserId(): String {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT id FROM UserModel LIMIT 1", 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false)
        try {
            return if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getString(0) else ""
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    fun userId(): String = getUserId()

    fun currentUserId(): String = getUserId()
}
