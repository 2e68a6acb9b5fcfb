// Parts of media3 and datatransport in the shape the minifier left them (package playback):
// PlaybackEngine marks the player engine a merged callback was created for; PlaybackStateBuilder
// accumulates the offset and length sums of loaded media and the playback parameters; QueryFunction
// is a query over the event store's database chosen by kind (kind 6: the transport contexts that
// still have events).
package playback

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import androidx.media3.common.PlaybackParameters
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping

interface PlaybackEngine

class PlaybackStateBuilder {
    @JvmField var offsetSum: Long = 0
    @JvmField var lengthSum: Long = 0
    @JvmField var settings: PlaybackParameters = PlaybackParameters.DEFAULT
}

class QueryFunction(private val kind: Int) : (SQLiteDatabase) -> Any? {
    override fun invoke(database: SQLiteDatabase): Any? {
        val contexts = ArrayList<TransportContext>()
        database.rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e " +
                "WHERE e.context_id = t._id",
            arrayOf(),
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val builder = TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                val extras = cursor.getString(3)
                if (extras != null) {
                    builder.setExtras(Base64.decode(extras, Base64.DEFAULT))
                }
                contexts.add(builder.build())
            }
        }
        if (kind != 6) {
            android.util.Log.w("QueryFunction", "query $kind read as the pending transport contexts")
        }
        return contexts
    }
}
