// Datatransport's SQLiteEventStore (its members are private or package-private in the library) in the
// shape the minifier left it (eventstore.EventStore): the event database of the transport runtime,
// its clock and its retention, the dropped-event counts and transactions over the database.
package eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

class EventStore(
    private val helper: SQLiteOpenHelper,
    @JvmField val clock: StoreClock,
    @JvmField val config: StoreConfig,
) {
    /** Wall-clock time of the store, in milliseconds. */
    fun interface StoreClock {
        fun now(): Long
    }

    /** How long events are kept ([retentionMs]) and how large the cache may grow. */
    class StoreConfig(@JvmField val retentionMs: Long, @JvmField val maxStorageBytes: Long)

    fun openDatabase(): SQLiteDatabase = helper.writableDatabase

    /** Adds [count] to the events of [logSource] dropped for [reason]. */
    fun recordDroppedEvents(count: Int, reason: LogEventDropped.Reason, logSource: String?) {
        val database = openDatabase()
        val args = arrayOf(logSource ?: "", reason.number.toString())
        database.rawQuery(
            "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
            args,
        ).use { cursor ->
            if (cursor.count > 0) {
                database.execSQL(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? " +
                        "WHERE log_source = ? AND reason = ?",
                    arrayOf<Any>(count, logSource ?: "", reason.number),
                )
            } else {
                database.execSQL(
                    "INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                    arrayOf<Any>(logSource ?: "", reason.number, count),
                )
            }
        }
    }

    /** Runs [block] on the database in one transaction and returns what it returns. */
    fun runInTransaction(block: (SQLiteDatabase) -> Any?): Any? {
        val database = openDatabase()
        database.beginTransaction()
        try {
            val result = block(database)
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    /** The database size in bytes (page count times page size). */
    fun databaseSizeBytes(): Long {
        val database = openDatabase()
        val pages = database.compileStatement("PRAGMA page_count").simpleQueryForLong()
        return pages * database.pageSize
    }

    /** The time of the last metrics upload, or the store's creation when none happened. */
    fun lastMetricsUploadMs(): Long =
        openDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", arrayOf()).use {
            if (it.moveToNext()) it.getLong(0) else clock.now()
        }

    companion object {
        /** Reads [cursor] with [reader], closing the cursor afterwards. */
        @JvmStatic
        fun readCursor(cursor: Cursor, reader: (Cursor) -> Any?): Any? =
            try {
                reader(cursor)
            } finally {
                cursor.close()
            }
    }
}
