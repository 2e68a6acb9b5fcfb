package app.feature.common

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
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

    /** The shared plan the stored user belongs to ("" for none). */
    fun updatePlanSyncReference(planSyncId: String) =
        executeUpdate("UPDATE UserModel SET planSyncId = ?", planSyncId)

    /** Runs the update [sql] with [values] bound in order, in a transaction. */
    @Suppress("DEPRECATION")
    fun executeUpdate(sql: String, vararg values: String) {
        __db.assertNotSuspendingTransaction()
        val statement = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = sql
        }
        val compiled = statement.acquire()
        values.forEachIndexed { index, value -> compiled.bindString(index + 1, value) }
        try {
            __db.beginTransaction()
            try {
                compiled.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            statement.release(compiled)
        }
    }
}
