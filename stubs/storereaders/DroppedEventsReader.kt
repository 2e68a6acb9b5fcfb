// Datatransport's reader of the log_event_dropped rows (a lambda of SQLiteEventStore.loadClientMetrics)
// in the shape the minifier left it (storereaders.DroppedEventsReader): rows of (log_source, reason,
// events_dropped_count) become the dropped events per log source of a metrics report, with the time
// window since the last upload and the storage size.
package storereaders

import android.database.Cursor
import clientmetrics.MetricsBuilder
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import eventstore.EventStore

/**
 * Turns each cursor row of log source, reason number and dropped count into an entry in
 * dropCounts, grouped by source, with unmatched reason numbers becoming REASON_UNKNOWN; it then
 * fills the builder's time window and storage metrics from store and returns the built report, and
 * never reads kind.
 */
class DroppedEventsReader(
    private val store: EventStore,
    private val dropCounts: HashMap<Any?, Any?>,
    private val builder: MetricsBuilder,
    @Suppress("unused") private val kind: Int,
) : (Cursor) -> Any? {
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            val logSource = cursor.getString(0)
            val reasonNumber = cursor.getInt(1)
            val count = cursor.getLong(2)
            val reason = LogEventDropped.Reason.entries.firstOrNull { it.number == reasonNumber }
                ?: LogEventDropped.Reason.REASON_UNKNOWN
            @Suppress("UNCHECKED_CAST")
            val events = dropCounts.getOrPut(logSource) { ArrayList<LogEventDropped>() } as MutableList<LogEventDropped>
            events.add(LogEventDropped.newBuilder().setEventsDroppedCount(count).setReason(reason).build())
        }
        for ((logSource, events) in dropCounts) {
            @Suppress("UNCHECKED_CAST")
            builder.sourceMetrics.add(
                LogSourceMetrics.newBuilder()
                    .setLogSource(logSource as String)
                    .setLogEventDroppedList(events as List<LogEventDropped>)
                    .build(),
            )
        }
        val now = store.clock.now()
        builder.timeWindow = TimeWindow.newBuilder().setStartMs(store.lastMetricsUploadMs()).setEndMs(now).build()
        builder.globalMetrics = GlobalMetrics.newBuilder()
            .setStorageMetrics(
                StorageMetrics.newBuilder()
                    .setCurrentCacheSizeBytes(store.databaseSizeBytes())
                    .setMaxCacheSizeBytes(store.config.maxStorageBytes)
                    .build(),
            )
            .build()
        return builder.build()
    }
}
