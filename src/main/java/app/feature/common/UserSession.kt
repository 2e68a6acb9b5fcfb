package app.feature.common

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

/**
 * DAO object of DraletoDatabase that answers the signed-in user's id. The local UserModel table
 * holds the one signed-in user, so the id is the id of its first row; an empty table (nobody
 * signed in yet) gives "".
 */
class UserSession(@JvmField val __db: RoomDatabase) {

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
}
