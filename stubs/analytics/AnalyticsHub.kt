// media3's DefaultAnalyticsCollector under the name the minifier left (analytics.AnalyticsHub): the
// collector keeps the time (AnalyticsListener.EventTime) of the last event of each kind, by event flag.
package analytics

import android.util.SparseArray
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime

class AnalyticsHub {
    @JvmField val eventTimes = SparseArray<EventTime>()
}
