// Stand-in for Firestore's local persistence internals (Firestore isn't served here and its in-memory
// stand-in keeps no local store), under the readable names the decompiled dispatcher
// (app.dispatch.DispatchRunnable kinds 23 to 25) gives them.
package localstore

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import auth.UserId
import session.SessionTask

/** Runs a unit of work as one transaction of the local store. */
interface LocalPersistence {
    fun runTransaction(action: String, body: () -> Any?): Any?
}

/** A query of the local database, run either row by row or as a cursor. */
class SqlQuery(private val db: SQLiteDatabase, private val sql: String, private val args: Array<String>) {
    /** Hands every row to [consumer]; returns the number of rows. */
    fun forEachRow(consumer: (Cursor) -> Unit): Int {
        var rows = 0
        db.rawQuery(sql, args).use { cursor ->
            while (cursor.moveToNext()) {
                consumer(cursor)
                rows++
            }
        }
        return rows
    }

    fun executeQuery(): Cursor = db.rawQuery(sql, args)
}

/** The cached remote documents by key (table remote_documents(path, contents)). */
class RemoteDocuments(private val db: SQLiteDatabase) {
    fun getAll(keys: Collection<Any?>): Map<Any?, String?> {
        val result = LinkedHashMap<Any?, String?>()
        for (key in keys) {
            db.rawQuery("SELECT contents FROM remote_documents WHERE path = ?", arrayOf(key.toString())).use {
                result[key] = if (it.moveToFirst()) it.getString(0) else null
            }
        }
        return result
    }
}

/** A user's computed local views of documents (table document_overlays(uid, path, overlay)). */
class DocumentOverlays(private val db: SQLiteDatabase, @JvmField val user: UserId) {
    fun saveOverlay(key: Any?, overlay: String?) {
        val values = ContentValues().apply {
            put("uid", user.uid)
            put("path", key.toString())
            put("overlay", overlay)
        }
        db.insertWithOnConflict("document_overlays", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }
}

/** The query index entries of a user's documents (table index_entries(uid, path)). */
class IndexEntries(private val db: SQLiteDatabase, @JvmField val user: UserId) {
    fun updateEntry(key: Any?) {
        val values = ContentValues().apply {
            put("uid", user.uid)
            put("path", key.toString())
        }
        db.insertWithOnConflict("index_entries", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }
}

/** The local store's SQLite database (Firestore's SQLitePersistence). */
class SqlDatabase(@JvmField val db: SQLiteDatabase) : LocalPersistence {
    @JvmField
    val cache = RemoteDocuments(db)

    fun query(sql: String, vararg args: String): SqlQuery = SqlQuery(db, sql, arrayOf(*args))

    fun execute(sql: String, vararg args: Any?) {
        db.execSQL(sql, args)
    }

    fun outbound(user: UserId): DocumentOverlays = DocumentOverlays(db, user)

    fun inbound(user: UserId): IndexEntries = IndexEntries(db, user)

    fun mutationQueue(user: UserId, overlays: Any?): SessionTask = SessionTask(db, user, overlays)

    override fun runTransaction(action: String, body: () -> Any?): Any? {
        db.beginTransaction()
        try {
            val result = body()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}

/** Row callback of the migration check: flags[0] turns true when the overlay migration is pending. */
class MigrationFlagCallback(private val flags: Array<Boolean>, private val kind: Int) : (Cursor) -> Unit {
    override fun invoke(row: Cursor) {
        if (row.getString(0) == "BUILD_OVERLAYS") flags[0] = true
    }
}

/** Fills the query indexes from documents written before the indexes existed. */
class IndexBackfillStore(
    @JvmField val persistence: LocalPersistence,
    private val backfillBatch: () -> Int,
) {
    /** Backfills one batch of documents; returns how many were written. */
    fun backfill(): Int = backfillBatch()

    companion object {
        /** Time between two backfill runs (one minute, as Firestore's IndexBackfiller). */
        const val BACKFILL_DELAY: Long = 60_000L
    }
}

/** The cached documents and targets that garbage collection removes from. */
class CollectionStore(@JvmField val persistence: LocalPersistence)

/** Removes cached documents no query holds any longer. */
class GarbageCollector(private val collectGarbage: (CollectionStore) -> Int) {
    /** Removes what is unreferenced from [store]; returns how many documents went. */
    fun collect(store: CollectionStore): Int = collectGarbage(store)

    companion object {
        /** Time between two collections (five minutes, as Firestore's LruGarbageCollector). */
        const val COLLECT_DELAY: Long = 5 * 60_000L
    }
}
