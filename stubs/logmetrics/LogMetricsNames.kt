// Datatransport's ClientMetrics and LogEventDropped.Reason under the names the minifier left.
package logmetrics

typealias MetricsReport = com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
typealias DropReason = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
