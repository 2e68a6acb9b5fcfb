// Stand-in for Firestore's local persistence internals (Firestore isn't served here and its in-memory
// stand-in keeps no local store), under the readable names the decompiled dispatcher
// (app.dispatch.DispatchRunnable kinds 23 to 25) gives them.
package session

import android.database.sqlite.SQLiteDatabase
import auth.UserId
import mutation.MutationBatch

/**
 * A user's queue of pending write batches (Firestore's SQLite mutation queue), read from the table
 * mutations(uid, batch_id, document_key).
 */
class SessionTask(
    private val db: SQLiteDatabase,
    @JvmField val user: UserId,
    @JvmField val overlays: Any?,
) {
    /** Every queued batch of this user, oldest first. */
    fun allBatches(): ArrayList<MutationBatch> {
        val keysByBatch = LinkedHashMap<Int, MutableSet<Any?>>()
        db.rawQuery(
            "SELECT batch_id, document_key FROM mutations WHERE uid = ? ORDER BY batch_id",
            arrayOf(user.uid),
        ).use { cursor ->
            while (cursor.moveToNext()) {
                keysByBatch.getOrPut(cursor.getInt(0)) { LinkedHashSet() }.add(cursor.getString(1))
            }
        }
        return ArrayList(keysByBatch.map { (id, keys) -> MutationBatch(id, keys) })
    }
}
