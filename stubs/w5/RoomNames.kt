// Names the minifier left for Room runtime types (package w5), for the Kotlin files that still use
// them: u_2 is RoomSQLiteQuery. Each renamed member hands on to the real Room member;
// Kotlin files that call a renamed member import it from this package.
package w5

import androidx.lifecycle.LiveData
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** androidx.room.RoomSQLiteQuery */
typealias u_2 = RoomSQLiteQuery

/** RoomDatabase.assertNotMainThread() */
fun RoomDatabase.b() = assertNotMainThread()

/** RoomDatabase.beginTransaction() */
@Suppress("DEPRECATION")
fun RoomDatabase.c() = beginTransaction()

/** RoomDatabase.setTransactionSuccessful() */
@Suppress("DEPRECATION")
fun RoomDatabase.n() = setTransactionSuccessful()

/** RoomDatabase.endTransaction() */
@Suppress("DEPRECATION")
fun RoomDatabase.k() = endTransaction()

/** RoomDatabase.invalidationTracker */
val RoomDatabase.e: InvalidationTracker
    get() = invalidationTracker

/** InvalidationTracker.createLiveData(tableNames, inTransaction, computeFunction) */
fun <T> InvalidationTracker.b(tableNames: Array<String>, inTransaction: Boolean, computeFunction: Callable<T?>): LiveData<T> =
    createLiveData(tableNames, inTransaction, computeFunction)

/** RoomSQLiteQuery.acquire(query, argumentCount): the minifier put the argument count first. */
fun RoomSQLiteQuery.Companion.h(argumentCount: Int, query: String): RoomSQLiteQuery =
    RoomSQLiteQuery.acquire(query, argumentCount)

/** RoomSQLiteQuery.bindString(index, value); a null value binds SQL NULL, as Room's generated code does. */
fun RoomSQLiteQuery.i(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindString(index, value)
}

/** RoomSQLiteQuery.bindNull(index) */
fun RoomSQLiteQuery.z(index: Int) = bindNull(index)

/** RoomSQLiteQuery.release() */
fun RoomSQLiteQuery.k() = release()

/** SharedSQLiteStatement.acquire(): the compiled statement, bound afresh by the caller. */
fun androidx.room.SharedSQLiteStatement.a(): androidx.sqlite.db.SupportSQLiteStatement = acquire()

/** SharedSQLiteStatement.release(statement): hands the compiled statement back for reuse. */
fun androidx.room.SharedSQLiteStatement.d(statement: androidx.sqlite.db.SupportSQLiteStatement) = release(statement)

/** SupportSQLiteStatement.bindLong(index, value) */
fun androidx.sqlite.db.SupportSQLiteStatement.m(index: Int, value: Long) = bindLong(index, value)

/** SupportSQLiteStatement.bindString(index, value); a null value binds SQL NULL. */
fun androidx.sqlite.db.SupportSQLiteStatement.i(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindString(index, value)
}

/** SupportSQLiteStatement.bindNull(index) */
fun androidx.sqlite.db.SupportSQLiteStatement.z(index: Int) = bindNull(index)

/** SupportSQLiteStatement.executeUpdateDelete(): the number of rows changed. */
fun androidx.sqlite.db.SupportSQLiteStatement.g(): Int = executeUpdateDelete()
