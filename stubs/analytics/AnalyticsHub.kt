// media3's DefaultAnalyticsCollector and AnalyticsListener.EventTime under the names the minifier left
// (analytics.AnalyticsHub, analytics.EventStamp): the collector keeps the time of the last event of
// each kind, by event flag.
package analytics

import android.util.SparseArray

typealias EventStamp = androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime

class AnalyticsHub {
    @JvmField val eventTimes = SparseArray<EventStamp>()
}
